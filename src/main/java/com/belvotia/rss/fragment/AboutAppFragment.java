/*
 * Runs the about screen: it shows the version name and handles four taps. These open the agreement
 * or privacy page through WebViewActivity, open the app-store page for this package, or start a
 * Bugly upgrade check. The view cache used by findCachedViewById is emptied in onDestroyView, so
 * views of a destroyed layout are not handed back.
 */
package com.belvotia.rss.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.base.BaseFragment;
import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.ToastUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.activity.WebViewActivity;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;

@SuppressWarnings("all")
public final class AboutAppFragment extends BaseFragment {

    @BindView(R.id.tv_version) public TextView mVersionView;

    private HashMap viewCache;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_app_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVersionView.setText(getString(R.string.version_is, AppInfoUtils.INSTANCE.getVersionName()));
    }

    @OnClick public final void showAgreement() {
        // launchUrl returns false for an invalid URL; the result is ignored here, so a rejected
        // link does nothing.
        WebViewActivity.Launcher.launchUrl("https://app.example/agreement.html");
    }

    @OnClick public final void showPrivacy() {
        WebViewActivity.Launcher.launchUrl("https://app.example/privacy.html");
    }

    @OnClick public final void makeScore() {
        try {
            // Builds a market URI from the package name; with no context, the text "null" is
            // appended instead.
            StringBuilder url = new StringBuilder("market://details?id=");
            Context context = getContext();
            url.append(context != null ? context.getPackageName() : null);
            Uri uri = Uri.parse(url.toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.show(R.string.no_appstore_tips);
        }
    }

    @OnClick public final void checkUpdate() {
        Beta.checkUpgrade(true, false);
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
            // Before onCreateView, or after the view is destroyed, there is no root, so null is
            // returned and nothing is cached.
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

}
