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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvotia.base.utils.DensityUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.base.view.OptionPanelDialog;
import com.belvotia.base.view.OptionPanelView;
import com.belvotia.rss.R;
import com.belvotia.rss.fragment.MediaListFragment;
import com.belvotia.rss.model.FollowEvent;
import com.belvotia.rss.model.MediaInfo;
import com.belvotia.rss.model.UnFollowEvent;
import com.belvotia.rss.utils.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaItemView extends FrameLayout {

    @BindView(R.id.icon)
    public ImageView iconView;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.iv_subscribe)
    public ImageView subscribeView;
    private MediaInfo mediaInfo;

    public MediaItemView(final Context context) {
        this(context, null);
    }

    public MediaItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.group_item_layout, this);
        ButterKnife.bind(this);
        setOnClickListener(new View.OnClickListener() {
            public final void onClick(final View v) {
                MediaInfo mediaInfo = MediaItemView.this.mediaInfo;
                if (mediaInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceId", mediaInfo.getId());
                    bundle.putString("source", mediaInfo.getName());
                    MediaListFragment fragment = new MediaListFragment();
                    fragment.setArguments(bundle);
                    ActivityNavigator.INSTANCE.openFragment(context, fragment);
                }

            }
        });
    }

    public final void bindMedia(final MediaInfo media) {
        this.mediaInfo = media;
        this.titleView.setText(media.getName());

        Glide
                .with(this).load(media.getLogo())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.INSTANCE.dpToPx(3.0F))))
                .into(this.iconView);

        if (PreferenceUtils.INSTANCE.getFollowingMedias().contains(media.getId())) {
            this.subscribeView.setImageResource(R.drawable.icon_opt_more);
        } else {
            this.subscribeView.setImageResource(R.drawable.icon_subscribe_media);
        }

        this.subscribeView
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(final View v) {
                        if (PreferenceUtils.INSTANCE.getFollowingMedias().contains(media.getId())) {
                            showUnfollowMenu(MediaItemView.this, media);
                        } else {
                            EventBus.getDefault().post(new FollowEvent(media));
                        }
                    }
                });
    }

    public static final void showUnfollowMenu(final MediaItemView view, final MediaInfo info) {
        Context context = view.getContext();
        OptionPanelDialog optionPanelDialog = new OptionPanelDialog(context);
        List options = new ArrayList();
        Function0<Unit> unfollowAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EventBus.getDefault().post(new UnFollowEvent(info));
                return Unit.INSTANCE;
            }
        };
        options.add(new OptionPanelView.Option(R.drawable.icon_delete_post, "不再订阅", null, 0, unfollowAction, 12));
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
