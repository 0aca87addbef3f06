package com.belvotia.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvotia.base.utils.PermissionHelper;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: binds ButterKnife views after setContentView, hosts root
 * fragments and routes back presses through the top fragment first.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The pending runtime permission request, which gets the system's answer. */
    public PermissionHelper permissionHelper;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    /**
     * Shows the fragment as the content of the container, replacing any fragment there.
     */
    public void loadRootFragment(int containerId, BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * The top fragment may handle back itself; otherwise the back stack is popped, and with an
     * empty stack the activity exits.
     */
    public void goBack() {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                if (((BaseFragment) fragment).onBackPressed()) {
                    return;
                }
                break;
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            onExit();
        }
    }

    public void onExit() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper helper = permissionHelper;
        if (helper != null && requestCode == PermissionHelper.REQUEST_CODE) {
            permissionHelper = null;
            helper.onRequestPermissionsResult(permissions, grantResults);
        }
    }
}
