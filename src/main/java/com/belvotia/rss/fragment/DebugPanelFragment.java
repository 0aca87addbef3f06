/*
 * Runs a debug panel with one switch for the "key_use_debug_host" preference. Toggling the switch
 * opens a confirmation dialog. Cancelling restores the switch to the stored value. Confirming
 * stores the new value, clears the saved user token and uid, posts a LogOutEvent, resets the
 * session, removes all cookies and ends the process.
 */
package com.belvotia.rss.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import butterknife.OnClick;

import com.belvotia.base.BaseFragment;
import com.belvotia.base.utils.LogUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.model.LogOutEvent;
import com.belvotia.rss.utils.SessionUtils;
import com.belvotia.rss.view.SwitchView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

/**
 * 调试面板
 */
@SuppressWarnings("all")
public final class DebugPanelFragment extends BaseFragment {

    private SwitchView mSwitchTestServer;

    private HashMap viewCache;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.debug_panel_layout, null);
        mSwitchTestServer = view.findViewById(R.id.switch_test_host);
        // The stored value is set before the listener is attached, so restoring it cannot open the
        // dialog.
        mSwitchTestServer.setChecked(PreferenceUtils.INSTANCE.getBoolean("key_use_debug_host", false));
        mSwitchTestServer.setOnSwitchChangedListener(new Function2() {
            @Override
            public final Object invoke(Object switchView, Object checked) {
                // The second argument is the new checked state; Unit is returned to satisfy the
                // Kotlin function type.
                DebugPanelFragment.this.confirmHostSwitch((Boolean)checked);
                return Unit.INSTANCE;
            }
        });
        return view;
    }

    public final void confirmHostSwitch(final boolean isTestServer) {
        (new AlertDialog.Builder(mActivity)).setMessage(R.string.switch_test_host_prompt).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Re-reading the preference, instead of negating the flag, keeps the switch equal
                // to the value actually stored.
                mSwitchTestServer.setChecked(PreferenceUtils.INSTANCE.getBoolean("key_use_debug_host", false));
            }
        }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                PreferenceUtils.INSTANCE.putBoolean("key_use_debug_host", isTestServer);
                // The switch is set from the freshly written preference, so it shows exactly what
                // was saved before the logout steps run.
                mSwitchTestServer.setChecked(PreferenceUtils.INSTANCE.getBoolean("key_use_debug_host", false));
                // 切换服务器后清除登录状态并退出应用
                LogUtils.log("logout");
                PreferenceUtils.INSTANCE.remove("user_token");
                PreferenceUtils.INSTANCE.remove("user_uid");
                EventBus.getDefault().post(new LogOutEvent());
                SessionUtils.reset();
                CookieManager.getInstance().removeAllCookie();
                System.exit(0);
                // Reached only if System.exit returned, which it does not.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                // Back or a touch outside reverts the switch as cancel does.
                mSwitchTestServer.setChecked(PreferenceUtils.INSTANCE.getBoolean("key_use_debug_host", false));
            }
        }).create().show();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public final View findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View)viewCache.get(id);
        if (view == null) {
            // A null root, before the view exists or after it is destroyed, returns null without
            // caching anything.
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @OnClick public final void test() {
    }
}
