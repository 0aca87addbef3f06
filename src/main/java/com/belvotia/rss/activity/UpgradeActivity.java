/*
 * Shows a pending app upgrade reported by Bugly Beta and drives its download. onCreate reads the
 * upgrade info, sets forceUpdate from the upgrade type, fills the version, size and notes views,
 * and then lets updateButtons label the buttons from the current strategy task. With forceUpdate
 * set, the cancel button is hidden and back presses are ignored. In that mode confirm registers
 * this activity as the download listener, so each download callback relabels the action button.
 * Otherwise confirm starts the download and closes the screen, and onDestroy unregisters the
 * listener.
 */
package com.belvotia.rss.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.base.BaseActivity;
import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.LogUtils;
import com.belvotia.rss.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.util.HashMap;

@SuppressWarnings("all")
public final class UpgradeActivity extends BaseActivity implements DownloadListener {

    @BindView(R.id.btn_action) public Button mActionBtn;
    @BindView(R.id.tv_version) public TextView mVersionView;
    @BindView(R.id.tv_size) public TextView mSizeView;
    @BindView(R.id.tv_content) public TextView mContentView;
    @BindView(R.id.btn_cancel) public Button mCancelBtn;

    private boolean forceUpdate;

    private HashMap viewCache;

    /**
     * Forced upgrades hide cancel and map each task status to its own label. Other upgrades keep
     * cancel visible and only tell status 1 apart, showing install for it and the download label
     * for everything else.
     */
    private final void updateButtons(DownloadTask task) {
        if (forceUpdate) {
            mCancelBtn.setVisibility(View.GONE);
            switch (task.getStatus()) {

                case 0:
                case 5:
                default:
                    mActionBtn.setText(R.string.download_update);
                    break;

                case 1: // 下载完成
                    mActionBtn.setText(R.string.install);
                    break;

                case 2: // 下载中
                    // Float math: 512 of 2048 saved bytes gives 512 * 100 / 2048 = 25.0, which is
                    // formatted into the progress string resource.
                    float percent = task.getSavedLength() * 100.0f / task.getTotalLength();
                    String progress = getResources().getString(R.string.download_progress, percent);
                    mActionBtn.setText(progress);
                    break;

                case 3: // 下载暂停
                    mActionBtn.setText(R.string.continue_download);
                    break;
            }
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
            if (task.getStatus() == 1) {
                mActionBtn.setText(R.string.install);
            } else {
                mActionBtn.setText(R.string.download_update);
            }
        }
    }

    /**
     * Back is ignored during a forced upgrade, and the cancel button is hidden in that mode too.
     */
    @Override public final void goBack() {
        if (forceUpdate)
            return;

        super.goBack();
    }

    /**
     * Stops any running download before the screen closes.
     */
    @OnClick public final void cancel() {
        Beta.cancelDownload();
        finish();
    }

    /**
     * In forced mode the listener is registered on every tap, before the status switch. A running
     * download (status 2, marked as downloading) is cancelled by the tap, while each other listed
     * status calls startDownload. In optional mode the download starts and the screen closes at
     * once, with no listener registered.
     */
    @OnClick public final void confirm() {
        if (forceUpdate) {
            final DownloadTask task = Beta.getStrategyTask();
            Beta.registerDownloadListener(this);
            switch (task.getStatus()) {

                case 0:
                case 4:
                case 5:
                case 3: // 下载暂停
                    Beta.startDownload();
                    break;

                case 2: // 下载中
                    Beta.cancelDownload();
                    break;

                case 1: // 下载完成
                    Beta.startDownload();
                    break;
            }
        } else {
            Beta.startDownload();
            finish();
        }
    }

    /**
     * Passing 0 for both animations closes the screen without a transition.
     */
    @Override public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 下载状态回调接口；可以在这里更新下载信息或者更新界面
     */

    @Override public final void onCompleted(DownloadTask task) {
        LogUtils.log("update", "onCompleted");
        // Each download callback ignores a null task and otherwise relabels the buttons.
        if (task == null)
            return;

        updateButtons(task);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upgrade_layout);

        UpgradeInfo info = Beta.getUpgradeInfo();
        // Without upgrade info there is nothing to show, so the screen closes immediately.
        if (info == null) {
            finish();
            return;
        }

        // Upgrade type 2 is the only value that turns on forced mode.
        forceUpdate = (info.upgradeType == 2);
        mVersionView.setText(info.versionName);
        mSizeView.setText(AppInfoUtils.INSTANCE.formatFileSize(info.fileSize));
        mContentView.setText(info.newFeature);

        DownloadTask task = Beta.getStrategyTask();
        updateButtons(task);
    }

    @Override public final void onDestroy() {
        super.onDestroy();

        // Drops the listener that confirm registers in forced mode.
        Beta.unregisterDownloadListener();
    }

    /**
     * 下载失败
     */

    @Override public final void onFailed(DownloadTask task, int code, String msg) {
        LogUtils.warn("app-warn", "update failed, code: " + code + " msg: " + msg);
        if (task == null)
            return;

        updateButtons(task);
    }

    @Override public final void onReceive(DownloadTask task) {
        LogUtils.log("update", "onReceive");
        if (task == null)
            return;

        updateButtons(task);
    }

    @Override
    public final View findCachedViewById(int id) {
        // Lazily created map from view id to view. A lookup that returns null is stored, but null
        // reads as a miss, so the next call searches again.
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

}
