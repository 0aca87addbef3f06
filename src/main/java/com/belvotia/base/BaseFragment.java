/*
 * Binds ButterKnife views for each view lifetime, routes network requests through an
 * HttpPresenterDelegate that is given this fragment as its callback, and turns lifecycle callbacks
 * into hooks for subclasses. The data hook runs once per fragment instance, after its first view
 * exists. The visibility hooks follow resume and pause, and the hosting BaseActivity asks
 * onBackPressed before popping. When the view is destroyed, the delegate's calls are cancelled and
 * the bindings released, so each new view starts with fresh bindings.
 */
package com.belvotia.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvotia.base.net.BaseHttpBody;
import com.belvotia.base.net.HttpPresenterDelegate;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import retrofit2.Call;

/**
 * Base of the app's fragments: binds ButterKnife views, sends requests whose results arrive while
 * the view lives, and reports visibility, first data load and back presses.
 */
public abstract class BaseFragment extends Fragment implements HttpPresenterDelegate.INetCallback {
    /**
     * Set from requireActivity() on attach and not cleared here, so finishFragment can still
     * finish that activity.
     */
    protected FragmentActivity mActivity;

    /**
     * Created with the fragment, not with its view, so the same delegate serves every view this
     * instance creates.
     */
    private final HttpPresenterDelegate httpDelegate = new HttpPresenterDelegate(this);
    private Unbinder unbinder;
    /**
     * Kept in the instance and not saved in the Bundle: a fragment returning from the back stack
     * keeps true and skips onLoadData, while a newly built instance starts at false.
     */
    private boolean dataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Runs after the subclass's onViewCreated, so onLoadData sees its views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!dataLoaded) {
            dataLoaded = true;
            onLoadData();
        }
    }

    /** Called once, when the view is first created. */
    public void onLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        httpDelegate.cancelAllCalls();
        // The unbinder is nulled after unbind because ButterKnife refuses to unbind the same
        // binding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * @return true when the fragment handled the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Leaves this fragment: pops the back stack, or finishes the activity when this is the root.
     */
    public void finishFragment() {
        FragmentManager manager = getParentFragmentManager();
        // This pops the top entry of the manager that holds this fragment; with no entries the
        // fragment is the root, and the whole activity finishes instead.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    public View findCachedViewById(int id) {
        // No cache is kept: each call searches the current view, and the result is null before
        // onCreateView and after onDestroyView.
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public void clearViewCache() {
    }

    public void request(Call<?> call, int requestCode) {
        sendRequest(call, requestCode, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void sendRequest(Call<?> call, int requestCode, Map<String, Object> params) {
        // The cast is unchecked; generics are erased, so it costs nothing at runtime and the
        // delegate gets the same Call object.
        httpDelegate.sendRequest((Call<Object>) call, requestCode, params);
    }

    @Override
    public void onSuccess(int requestCode, Object data, Map<String, Object> params) {
    }

    @Override
    public boolean onError(int requestCode, BaseHttpBody<Object> body, Throwable t, Map<String, Object> params) {
        return false;
    }

    @Override
    public void startLoading(int requestCode) {
    }

    @Override
    public void stopLoading(int requestCode) {
    }

    @Override
    public boolean isAlive() {
        // True only while the fragment is attached and has a view.
        return isAdded() && getView() != null;
    }
}
