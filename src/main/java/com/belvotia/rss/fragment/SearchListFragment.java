/*
 * Shows feed results for one keyword, taken from the fragment arguments, and lets the user
 * subscribe to or unsubscribe from that keyword. onViewCreated reads the keyword, loads the first
 * page and then sets the subscribe button from preferences. With no keyword, subscribing and the
 * button update do nothing.
 */
package com.belvotia.rss.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.utils.FeedCacheUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 按关键词搜索的列表.
 */
public final class SearchListFragment extends BaseListFragment {

    private String keyword;

    private HashMap<Integer, View> viewCache;

    @BindView(R.id.tv_action)
    public TextView mSubscribeBtn;

    @Override
    public final View findCachedViewById(int id) {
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

    @OnClick(R.id.tv_action)
    public final void onSubscribeClick() {
        if (keyword == null) {
            return;
        }

        // updateSubscribeState sets the button's selected state from the stored subscription. That
        // state decides whether this click removes or adds the keyword.
        if (mSubscribeBtn.isSelected()) {
            PreferenceUtils.removeSubscribe(keyword);
        } else {
            List<String> keywords = PreferenceUtils.getKeywords();
            // A keyword already in the list is not added twice, and the whole list is then saved
            // back as JSON.
            if (!keywords.contains(keyword)) {
                keywords.add(keyword);
            }
            PreferenceUtils.put("key_subscribe_keyword_list", JsonUtils.Companion.toJson(keywords));
        }

        // The feed cache is cleared after either change. The button is then re-read from
        // preferences rather than simply flipped.
        FeedCacheUtils.clearCache();
        updateSubscribeState();
    }

    @OnClick(R.id.iv_back)
    public final void onBack() {
        finishFragment();
    }

    private void updateSubscribeState() {
        if (this.keyword == null) {
            return;
        }

        // The state is read back from preferences, so the button matches what was actually stored.
        final boolean isSubscribed = PreferenceUtils.isSubscribed(keyword);
        mSubscribeBtn.setSelected(isSubscribed);
        mSubscribeBtn.setText(isSubscribed ? "已订阅" : "订阅");
    }

    @Override
    public final Call<? extends Object> createFeedCall(String nextPageToken) {
        // Every page request reuses the same keyword along with the token that the base list
        // passes in.
        return ApiHolder.getInstance().searchGroup(this.keyword, nextPageToken, 20);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.search_list_layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(view);
        getRefreshLayout().setRefreshing(true);
        // Without arguments the keyword stays null, so the title is left empty and subscribing
        // does nothing.
        this.keyword = getArguments() != null ? getArguments().getString("keyword") : null;

        final TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(this.keyword);
        refreshData();
        updateSubscribeState();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
