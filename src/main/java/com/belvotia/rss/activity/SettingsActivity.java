/*
 * Settings screen with WeChat login or logout, an app-store rating link, a feedback page, a
 * read-mode switch and the version label. Clicks arrive through the view binding. The activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy, so a WxUserInfo
 * event reaches onWxUserInfo only in between. That handler stores the account, merges the cloud
 * and local media and keyword lists, and posts RefreshEvent. Logout clears the same preferences
 * and also posts RefreshEvent, and refreshLoginState rebuilds the login area on each resume and
 * after each change.
 */
package com.belvotia.rss.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belvotia.base.BaseActivity;
import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.LogUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.base.utils.ToastUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.model.RefreshEvent;
import com.belvotia.rss.model.WxUserInfo;
import com.belvotia.rss.utils.AvatarTransform;
import com.belvotia.rss.utils.ShareHelper;
import com.belvotia.rss.view.SwitchView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SettingsActivity extends BaseActivity {
    /**
     * Lazily created map from view id to found view, used only by findCachedViewById.
     */
    private HashMap viewCache;
    @BindView(R.id.iv_avatar)
    public ImageView mAvatar;
    @BindView(R.id.btn_login)
    public TextView mLoginBtn;
    @BindView(R.id.switch_read_mode)
    public SwitchView mSwitchReadMode;

    @OnClick(R.id.btn_login)
    public final void loginByWeixin() {
        // When logged in, the same button logs out. It drops the stored user info, id and the
        // token the login stored, then clears the local media and keyword lists, so no synced
        // data outlives the account.
        if (PreferenceUtils.isLoggedIn()) {
            PreferenceUtils.remove("key_wx_user_info");
            PreferenceUtils.remove("key_weixin_user_id");
            PreferenceUtils.remove("user_token");
            PreferenceUtils.remove("user_uid");
            PreferenceUtils.clearMedias();
            PreferenceUtils.clearKeywords();
            this.refreshLoginState();
            EventBus.getDefault().post(new RefreshEvent());
        } else {
            // Sending only starts the WeChat authorization with profile-info scope; this method
            // neither waits for nor receives its result.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // unpredictable value guarding the OAuth round trip
            req.state = UUID.randomUUID().toString();
            ShareHelper.getWxApi().sendReq(req);
        }

    }

    @OnClick(R.id.set_score)
    public final void makeScore() {
        try {
            // The market: URI opens the store listing for this app's own package. With no app to
            // handle it, startActivity throws ActivityNotFoundException, which is caught below to
            // show a toast.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(R.string.no_appstore_tips);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rss_settings_layout);
        // onWxUserInfo is delivered only while the screen is registered, and registration lasts
        // until onDestroy.
        EventBus.getDefault().register(this);
        TextView versionView = this.findViewById(R.id.tv_version);
        versionView.setText(this.getString(R.string.version_is, AppInfoUtils.getVersionName()));
        mSwitchReadMode.setOnSwitchChangedListener(ReadModeListener.INSTANCE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.set_feed)
    public final void onFeed() {
        WebViewActivity.Launcher.launchUrl("https://support.qq.com/products/YOUR_PRODUCT_ID");
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.refreshLoginState();
        // The switch shows the inverse of the stored flag, and an unset flag reads as true. With
        // nothing stored, the switch is unchecked; once false has been stored, it is checked.
        boolean checked = false;
        if (!PreferenceUtils.getBoolean("key_read_mode_enable", true)) {
            checked = true;
        }

        mSwitchReadMode.setChecked(checked);
    }

    /**
     * Stores the user info, the unionid as user id and the cloud config time before calling
     * refreshLoginState, which reads the info back from preferences to show the logged-in state.
     */
    @Subscribe
    public final void onWxUserInfo(WxUserInfo info) {
        LogUtils.log("wx uid " + info.getUnionid());
        PreferenceUtils.put("key_wx_user_info", info);
        PreferenceUtils.put("key_weixin_user_id", info.getUnionid());
        PreferenceUtils.put("key_last_cloud_config_time", info.getLastModifyTime());
        this.refreshLoginState();
        CharSequence media = info.getMedia();
        if (media == null || media.length() == 0) {
            // nothing stored in the cloud yet: upload the local list
            List<String> localMedias = PreferenceUtils.getFollowingMedias();
            // The upload runs only when there is a local list. The items are joined with commas,
            // so [a, b] is sent as "a,b".
            if (localMedias != null && !localMedias.isEmpty()) {
                String medias = TextUtils.join(",", localMedias);
                ApiHolder.getInstance().uploadMedias(info.getUnionid(), medias)
                        .enqueue(new MediaUpdateCallback());
            }
        } else {
            // The cloud list wins: the local list is replaced by the comma-split cloud string, so
            // "a,b" becomes [a, b]. A limit of 0 puts no cap on the number of pieces.
            PreferenceUtils.clearMedias();
            List mediaList = StringsKt.split(info.getMedia(), new String[]{","}, false, 0);
            PreferenceUtils.saveMedias(mediaList);
        }

        CharSequence keyword = info.getKeyword();
        // Keywords follow the same rule as media: an empty cloud value uploads the local keywords,
        // and anything else replaces them.
        if (keyword == null || keyword.length() == 0) {
            List<String> localKeywords = PreferenceUtils.getKeywords();
            if (localKeywords != null && !localKeywords.isEmpty()) {
                String keywords = TextUtils.join(",", localKeywords);
                ApiHolder.getInstance().uploadKeywords(info.getUnionid(), keywords)
                        .enqueue(new KeywordUpdateCallback());
            }
        } else {
            PreferenceUtils.clearKeywords();
            List keywordList = StringsKt.split(info.getKeyword(), new String[]{","}, false, 0);
            PreferenceUtils.saveKeywords(keywordList);
        }

        // Posted after both lists are saved, so listeners see the merged data.
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Looks up a view once and caches it by id. A missing view is stored as null, which reads as a
     * miss, so it is looked up again on every call.
     */
    @Override
    public final View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    /**
     * With no parsed user info, this hides the avatar and shows the login label and tip. Otherwise
     * it loads the avatar through Glide with AvatarTransform, hides the tip and turns the button
     * into a red logout button.
     */
    private final void refreshLoginState() {
        WxUserInfo info = JsonUtils.Companion.fromJson(PreferenceUtils.getString("key_wx_user_info"), WxUserInfo.class);
        if (info == null) {
            mAvatar.setVisibility(View.GONE);
            mLoginBtn.setTextColor(this.getResources().getColor(R.color.main_color));
            mLoginBtn.setText("微信登录");
            TextView tipsView = (TextView) this.findCachedViewById(R.id.tips_login);
            tipsView.setVisibility(View.VISIBLE);
        } else {
            mAvatar.setVisibility(View.VISIBLE);
            TextView tipsView = (TextView) this.findCachedViewById(R.id.tips_login);
            tipsView.setVisibility(View.GONE);
            mLoginBtn.setTextColor(Color.parseColor("#F54A45"));
            RequestBuilder<Drawable> avatarRequest = Glide.with(this).load(info.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new AvatarTransform()));
            avatarRequest.into(mAvatar);
            mLoginBtn.setText("退出登录");
        }

    }
}
