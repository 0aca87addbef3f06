package com.belvotia.rss.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvotia.base.utils.DensityUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.base.view.OptionPanelDialog;
import com.belvotia.base.view.OptionPanelView;
import com.belvotia.rss.R;
import com.belvotia.rss.fragment.SearchListFragment;
import com.belvotia.rss.model.UnSubscribeEvent;
import com.belvotia.rss.utils.ActivityNavigator;
import com.belvotia.rss.utils.FeedCacheUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeywordItemView extends FrameLayout {

    @BindView(R.id.icon)
    public ImageView iconView;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.iv_subscribe)
    public ImageView subscribeView;

    private String keyword;

    public KeywordItemView(final Context context) {
        this(context, null);
    }

    public KeywordItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeywordItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.group_item_layout, this);
        ButterKnife.bind(this);

        iconView.setBackground(null);
        iconView.setPadding(
                DensityUtils.INSTANCE.dpToPx(9.0F),
                DensityUtils.INSTANCE.dpToPx(9.0F),
                DensityUtils.INSTANCE.dpToPx(9.0F),
                DensityUtils.INSTANCE.dpToPx(9.0F));

        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                if (KeywordItemView.this.keyword == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("keyword", KeywordItemView.this.keyword);
                SearchListFragment fragment = new SearchListFragment();
                fragment.setArguments(bundle);
                ActivityNavigator.INSTANCE.openFragment(context, fragment);
            }
        });
    }

    public final void bindKeyword(String keyword) {
        this.keyword = keyword;
        titleView.setText(keyword);
        iconView.setImageResource(R.drawable.icon_search_keyword);
        subscribeView.setImageResource(R.drawable.icon_opt_more);
        subscribeView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(final View v) {
                showUnsubscribeMenu(KeywordItemView.this);
            }
        });
    }

    public static final void showUnsubscribeMenu(final KeywordItemView view) {
        Context context = view.getContext();
        OptionPanelDialog optionPanelDialog = new OptionPanelDialog(context);
        List options = new ArrayList();
        Function0<Unit> unsubscribeAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // 1. 更新取消订阅到本地缓存。
                PreferenceUtils.INSTANCE.removeSubscribe(view.keyword);
                // 2. 清除缓存
                FeedCacheUtils.INSTANCE.clearCache();
                // 3. 发出取消订阅事件
                EventBus.getDefault().post(new UnSubscribeEvent(view.keyword));
                return Unit.INSTANCE;
            }
        };
        options.add(new OptionPanelView.Option(R.drawable.icon_delete_post, "不再订阅", null, 0, unsubscribeAction, 12));
        optionPanelDialog.setOptions(options);
        optionPanelDialog.dialog.show();
    }


    public final ImageView getIconView() {
        return this.iconView;
    }

    public final void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public final ImageView getSubscribeView() {
        return this.subscribeView;
    }

    public final void setSubscribeView(ImageView subscribeView) {
        this.subscribeView = subscribeView;
    }
}
