/*
 * checkUpgrade reads and parses on a new thread, then posts to the main thread. There it replaces
 * upgradeInfo and strategyTask, which are null when nothing newer was found or the request failed
 * (ret -1), and tells upgradeListener. startDownload and cancelDownload act on the latest task.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Stand-in for Bugly's upgrade service (its servers can't be reached here): a check asks the app's
 * API server (GET app/upgrade, at the system property ledi.api.url or the app's api_base_url
 * string) for a version newer than the installed one, and the download fetches its file for real.
 */
public final class Beta {
    public static Context context;
    public static UpgradeListener upgradeListener;
    private static UpgradeInfo upgradeInfo;
    private static DownloadTask strategyTask;
    private static DownloadListener downloadListener;

    public static void checkUpgrade(final boolean isManual, final boolean isSilence) {
        new Thread(() -> {
            UpgradeInfo info = null;
            int ret = 0;
            try {
                int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                try (Reader reader = new InputStreamReader(new URL(baseUrl() + "app/upgrade?versionCode=" + versionCode).openStream(), "UTF-8")) {
                    JsonObject body = new Gson().fromJson(reader, JsonObject.class);
                    if (body.get("data") != null && body.get("data").isJsonObject()) {
                        info = new Gson().fromJson(body.get("data"), UpgradeInfo.class);
                    }
                }
            } catch (Exception e) {
                ret = -1;
            }
            final UpgradeInfo found = info;
            final int result = ret;
            new Handler(Looper.getMainLooper()).post(() -> {
                upgradeInfo = found;
                strategyTask = found == null ? null
                        : new DownloadTask(found.apkUrl, new File(context.getCacheDir(), "upgrade-" + found.versionName + ".apk"), found.fileSize);
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(result, found, isManual, isSilence);
                }
            });
        }).start();
    }

    private static String baseUrl() {
        String url = System.getProperty("ledi.api.url");
        if (url == null) {
            url = context.getString(context.getResources().getIdentifier("api_base_url", "string", context.getPackageName()));
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public static DownloadTask getStrategyTask() {
        return strategyTask;
    }

    /**
     * Starts (or starts again) the download, which opens the installer on its file when it
     * completes; once complete, opens the installer again.
     */
    public static void startDownload() {
        DownloadTask task = strategyTask;
        if (task == null) {
            return;
        }
        if (task.getStatus() == 1) {
            install(task);
        } else if (task.getStatus() != 2) {
            task.start(() -> downloadListener, () -> install(task));
        }
    }

    private static void install(DownloadTask task) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(task.getSaveFile()), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    public static void cancelDownload() {
        if (strategyTask != null) {
            strategyTask.stop();
        }
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void unregisterDownloadListener() {
        downloadListener = null;
    }
}
