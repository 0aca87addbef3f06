/*
 * Receives playback events: start, pause, resume, progress with time, seek and cancel.
 */
package unnamed;

public interface ProgressCallback {
    void onStart();

    void onPause();

    void onResume();

    void onProgress(long playbackTime, ProgressInfo progress);

    void onSeek(long playbackTime);

    void onCancel();
}
