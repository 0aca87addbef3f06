/*
 * Shows the home feed list, built from the followed media and subscribed keywords kept in
 * preferences, and keeps those lists in step with the user's cloud configuration. Each load goes
 * through the base list's refreshData(), which asks createFeedCall for the request. Each load is
 * paired with syncUserConfig(), which may rewrite the stored lists and post a RefreshEvent.
 * Follow, unfollow and refresh events only set pendingRefresh, and the reload itself happens in
 * onResumeRefresh. A search from the search box opens a SearchListFragment for the typed keyword.
 */
package com.belvotia.rss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvotia.base.net.BaseHttpCallback2;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.activity.SettingsActivity;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.model.FollowEvent;
import com.belvotia.rss.model.RefreshEvent;
import com.belvotia.rss.model.UnFollowEvent;
import com.belvotia.rss.model.WxUserInfo;
import com.belvotia.rss.utils.ActivityNavigator;
import com.belvotia.rss.utils.SearchBoxHelper;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 首页列表.
 */
public final class HomeFeedListFragment extends BaseListFragment implements TextView.OnEditorActionListener {

    /**
     * Any of the three event handlers sets this flag and onResumeRefresh consumes it, so several
     * events before one resume cause a single reload.
     */
    private boolean pendingRefresh;

    public EditText mSearchBox;

    private HashMap<Integer, View> viewCache;

    @Override
    public final View findCachedViewById(int id) {
        // The cache is created lazily. A lookup that found nothing is stored as null, so it is
        // repeated on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final EditText getSearchBox() {
        return mSearchBox;
    }

    @OnClick(R.id.iv_menu)
    public final void onClickMenuIcon() {
        ViewPager viewPager = null;
        // The walk starts at the fragment's root view itself and climbs getParent() until it finds
        // a ViewPager or the parent is not a View. If no ViewPager is found, the click does
        // nothing.
        View parent = getView();
        while (parent != null && !(parent instanceof ViewPager)) {
            ViewParent viewParent = parent.getParent();
            parent = viewParent instanceof View ? (View) viewParent : null;
        }
        if (parent instanceof ViewPager) {
            viewPager = (ViewPager) parent;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(0, true);
        }
    }

    @OnClick(R.id.iv_profile)
    public final void onClickProfile() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        ActivityNavigator.openActivity(getActivity(), intent);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is handled. Other actions return false, so the default editor
        // handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(textView);
            String keyword = String.valueOf(textView != null ? textView.getText() : null);
            // A blank query such as "   " is ignored after the keyboard is hidden, and false is
            // returned.
            if (StringsKt.isBlank(keyword)) {
                return false;
            }
            Bundle args = new Bundle();
            // SearchListFragment reads this "keyword" argument in its onViewCreated and uses it
            // for the title and the search request.
            args.putString("keyword", keyword);
            BaseListFragment searchListFragment = new SearchListFragment();
            searchListFragment.setArguments(args);
            ActivityNavigator.openFragment(getContext(), searchListFragment);
            return true;
        }
        return false;
    }

    private static void syncUserConfig() {
        String userId = PreferenceUtils.getString("key_weixin_user_id");
        // Without a stored user id there is nothing to sync.
        if (!TextUtils.isEmpty(userId)) {
            ApiHolder.getInstance().getUserInfo(userId).enqueue(new BaseHttpCallback2() {
                @Override
                public final void onSuccess(Object result) {
                    WxUserInfo data = (WxUserInfo) result;
                    if (data == null) {
                        return;
                    }
                    String lastModifyTime = PreferenceUtils.getString("key_last_cloud_config_time");
                    String newModifyTime = data.getLastModifyTime();
                    // areEqual treats two nulls as equal. The stored data is rewritten only when
                    // the server's modify time differs from the last one saved, so repeated syncs
                    // with an unchanged config post no event.
                    if (!Intrinsics.areEqual(lastModifyTime, newModifyTime)) {
                        PreferenceUtils.put("key_wx_user_info", data);
                        PreferenceUtils.put("key_last_cloud_config_time", data.getLastModifyTime());
                        // An empty media string leaves the old list as it is. A non-empty one
                        // replaces it, so "a,b,c" becomes the three entries a, b and c.
                        if (!TextUtils.isEmpty(data.getMedia())) {
                            PreferenceUtils.clearMedias();
                            List<String> mediaList = StringsKt.split(data.getMedia(), new String[]{","}, false, 0);
                            PreferenceUtils.saveMedias(mediaList);
                        }
                        if (!TextUtils.isEmpty(data.getKeyword())) {
                            PreferenceUtils.clearKeywords();
                            List<String> keywordList = StringsKt.split(data.getKeyword(), new String[]{","}, false, 0);
                            PreferenceUtils.saveKeywords(keywordList);
                        }
                        // While the fragment is registered, this event reaches onRefreshEvent, and
                        // the next onResumeRefresh reloads the list. The new time is already
                        // saved, so that reload's sync posts again only if the time changes once
                        // more.
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                }
            });
        }
    }

    @Subscribe
    public final void onFollowEvent(FollowEvent event) {
        this.pendingRefresh = true;
    }

    @Subscribe
    public final void onUnFollowEvent(UnFollowEvent event) {
        this.pendingRefresh = true;
    }

    @Subscribe
    public final void onRefreshEvent(RefreshEvent event) {
        this.pendingRefresh = true;
    }

    @Override
    public final void onResumeRefresh() {
        super.onResumeRefresh();
        // The flag is cleared before reloading, so one batch of events triggers one reload.
        if (pendingRefresh) {
            pendingRefresh = false;
            super.refreshData();
            syncUserConfig();
        }
    }

    @Override
    public final void refreshData() {
        super.refreshData();
        syncUserConfig();
    }

    @Override
    public final Call<? extends Object> createFeedCall(String nextPageToken) {
        String mediaInfo = null;
        // Each list is joined with commas, so media [x, y] gives "x,y". An empty list sends null
        // rather than an empty string.
        List<String> media = PreferenceUtils.getFollowingMedias();
        if (!media.isEmpty()) {
            mediaInfo = TextUtils.join(",", media);
        }
        String keywordInfo = null;
        final List<String> keywords = PreferenceUtils.getKeywords();
        if (keywords != null && !keywords.isEmpty()) {
            keywordInfo = TextUtils.join(",", keywords);
        }
        return ApiHolder.getInstance().fetchFeeds(mediaInfo, keywordInfo, nextPageToken, null);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.homepage_layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(view);
        // onDestroyView undoes this registration. EventBus rejects registering the same subscriber
        // twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // The refresh indicator is shown before the first load starts.
        getRefreshLayout().setRefreshing(true);
        this.mSearchBox = view.findViewById(R.id.et_search);
        // Clearing the search box removes both its focus and its text.
        new SearchBoxHelper(mActivity).clearListener = new SearchBoxHelper.OnClearListener() {
            @Override
            public final void onClear() {
                getSearchBox().clearFocus();
                getSearchBox().setText(null);
            }
        };
        this.mSearchBox.setOnEditorActionListener(this);
        super.refreshData();
        syncUserConfig();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }
}
