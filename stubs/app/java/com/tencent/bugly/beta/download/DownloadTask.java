package com.tencent.bugly.beta.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in: the upgrade file's download, fetched for real from the URL the upgrade check gave.
 * Status: 0 new, 1 complete, 2 downloading, 3 stopped, 5 failed.
 */
public final class DownloadTask {
    private final String url;
    private final File file;
    private volatile int status;
    private volatile long savedLength;
    private volatile long totalLength;
    /** The thread of the current download; a stopped one sees it changed and ends. */
    private volatile Thread current;
    /** Run on the main thread when the current download completes. */
    private volatile Runnable completed;

    public DownloadTask(String url, File file, long totalLength) {
        this.url = url;
        this.file = file;
        this.totalLength = totalLength;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public File getSaveFile() {
        return file;
    }

    /** Stops a running download; the next start begins again. */
    public void stop() {
        if (status == 2) {
            status = 3;
            current = null;
        }
    }

    /**
     * Downloads on a worker thread; the listener (read on each call) hears of it on the main thread,
     * and completed runs there once the file is whole.
     */
    public void start(final ListenerSource source, Runnable completed) {
        this.completed = completed;
        status = 2;
        savedLength = 0;
        current = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getContentLengthLong() > 0) {
                    totalLength = connection.getContentLengthLong();
                }
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while (current == Thread.currentThread() && (n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        savedLength += n;
                        post(source, 0, null);
                    }
                }
                if (current == Thread.currentThread()) {
                    status = 1;
                    post(source, 1, null);
                }
            } catch (Exception e) {
                if (current == Thread.currentThread()) {
                    status = 5;
                    post(source, 5, String.valueOf(e.getMessage()));
                }
            }
        });
        current.start();
    }

    private void post(ListenerSource source, int event, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DownloadListener listener = source.listener();
            if (event == 1) {
                completed.run();
            }
            if (listener == null) {
                return;
            }
            if (event == 1) {
                listener.onCompleted(this);
            } else if (event == 5) {
                listener.onFailed(this, -1, msg);
            } else {
                listener.onReceive(this);
            }
        });
    }

    /** Where the current listener is read, so one registered later still hears of progress. */
    public interface ListenerSource {
        DownloadListener listener();
    }
}
