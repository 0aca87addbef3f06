package com.tencent.bugly.beta.download;

/**
 * Stand-in: progress of the upgrade download, called on the main thread.
 */
public interface DownloadListener {
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int code, String msg);
}
