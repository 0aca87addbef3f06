/*
 * Runs one worker coroutine that pulls segments from fetcher, synthesizes each to its file through
 * SpeechCache, and reports success or final failure through onDone and onGiveUp. When nothing is
 * queued the worker sleeps on a conflated channel that signal() fills, so several signals before a
 * wake-up count as one. Failed segments are retried after a short pause until they have failed a
 * fixed number of times.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TtsDownloadQueue(
    val scope: CoroutineScope,
    downloader: SpeechClient,
    val fetcher: suspend () -> SegmentRequest?,
    val onDone: (SegmentRequest) -> Unit,
    val onGiveUp: (SegmentRequest) -> Unit,
) {

    companion object {
        private const val GIVE_UP_AFTER = 3
        private const val RETRY_DELAY_MS = 500L
    }

    val downloader = SpeechCache(downloader)
    var worker: Job? = null
    val wakeChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Failure counts per segment id, removed on success or give-up, so a later request for the
     * same id starts again from zero.
     */
    val attemptCounts = mutableMapOf<String, Int>()

    @Volatile
    var currentId: String? = null

    @Volatile
    var cancelledId: String? = null

    @Volatile
    var waiting: Boolean = false

    suspend fun download(segment: SegmentRequest): Boolean {
        currentId = segment.id
        return try {
            downloader.synthesize(segment.text, segment.file)
        } finally {
            currentId = null
        }
    }

    suspend fun processQueue() {
        while (currentCoroutineContext().isActive) {
            val segment = fetcher()
            if (segment == null) {
                // Nothing queued: sleep until signal() is called.
                waiting = true
                try {
                    wakeChannel.receive()
                } finally {
                    waiting = false
                }
                continue
            }
            when {
                download(segment) -> {
                    attemptCounts.remove(segment.id)
                    onDone(segment)
                }
                else -> {
                    segment.file.delete()
                    // A failure for the segment named in cancelledId is neither counted nor
                    // delayed, and the marker is cleared once used.
                    if (cancelledId == segment.id) {
                        cancelledId = null
                    } else {
                        val attempts = (attemptCounts[segment.id] ?: 0) + 1
                        attemptCounts[segment.id] = attempts
                        // With GIVE_UP_AFTER = 3, the third failure of an id gives up; the first
                        // two wait RETRY_DELAY_MS before the next fetch.
                        if (attempts >= GIVE_UP_AFTER) {
                            Log.w("YinRssTts", "giving up on ${segment.id} after $attempts attempts")
                            attemptCounts.remove(segment.id)
                            onGiveUp(segment)
                        } else {
                            delay(RETRY_DELAY_MS)
                        }
                    }
                }
            }
        }
    }

    fun startWorker() {
        // Keeps at most one active worker; a finished or cancelled job is replaced.
        if (worker?.isActive == true) return
        worker = scope.launch { processQueue() }
    }

    fun signal() {
        wakeChannel.trySend(Unit)
    }
}
