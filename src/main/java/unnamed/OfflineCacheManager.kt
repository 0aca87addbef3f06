/*
 * Caches articles for offline listening. It fetches each body, splits it with TextSegmenter and
 * renders every segment into a WAV file through one lazily created TextToSpeech engine, recording
 * counts and flags in cacheStore entries. cacheAll calls cacheArticle for each article,
 * cacheArticle calls cacheSegment for each missing segment, and cacheSegment gets the engine from
 * initTextToSpeech. Before each article, segment and attempt, the work passes through
 * waitWhilePaused, which reads the _paused flag that pause, resume and stop set. Progress is
 * published on the progress flow, and stop cancels both jobs, resets that state and stops
 * OfflineCacheService.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.Log
import com.yinrss.reader.offline.OfflineCacheService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import java.io.File
import java.util.Locale
import kotlin.coroutines.coroutineContext

class OfflineCacheManager(
    private val context: Context,
    private val repository: AccountRepository,
    private val cacheStore: OfflineCache,
    private val networkMonitor: NetworkMonitor
) {

    /**
     * Cancelled and set to null by stop, together with cacheJob.
     */
    var ttsJob: Job? = null

    var cacheJob: Job? = null

    /** Synthesizes segments into their files with the current engine */
    private val synthesizer = SpeechCache { tts }

    /** Waits out a user pause, then holds off for as long as [networkMonitor] asks to */
    private suspend fun waitWhilePaused() {
        // first suspends until _paused holds false, so resume is what releases a paused caller.
        if (_paused.value) {
            _paused.first { !it }
        }
        // Polls every 2 s while offline. The flag is set only once per stretch, so collectors do
        // not see the same state repeatedly.
        while (!networkMonitor.isOnline() && coroutineContext.isActive) {
            if (!_progress.value.yielding) {
                _progress.update { it.copy(yielding = true, message = "朗读中，缓存已暂停") }
            }
            delay(2000L)
        }
        // Clears the yielding flag and message only if the offline loop set them, so an online
        // pass emits no update.
        if (_progress.value.yielding) {
            _progress.update { it.copy(yielding = false, message = null) }
        }
    }

    /**
     * SupervisorJob keeps a failing child from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val _progress = MutableStateFlow(OfflineJobState())
    val progress: StateFlow<OfflineJobState> = _progress.asStateFlow()

    private val _articles = MutableStateFlow<List<FeedItem>>(emptyList())
    val articles: StateFlow<List<FeedItem>> = _articles.asStateFlow()

    /**
     * Separate from progress.paused; only this flag is what waitWhilePaused suspends on.
     */
    private val _paused = MutableStateFlow(false)

    /**
     * Filled lazily by initTextToSpeech; the synthesizer reads it through a lambda, so it always
     * sees the current engine.
     */
    var tts: TextToSpeech? = null

    // ── public API ──

    /** Stores one article's body and synthesizes every segment that is not on disk yet */
    suspend fun cacheArticle(article: ArticleInput) {
        val existing = cacheStore.getEntry(article.id)
        // Skips finished articles: a body plus either settled, or full audio with a nonzero count,
        // e.g. 12 of 12. An entry with 0 segments is never skipped on audio alone.
        if (existing?.hasBody == true && (existing.settled ||
                    (existing.audioReady >= existing.segments && existing.segments > 0))
        ) return
        _progress.update { it.copy(currentId = article.id) }

        // Blank entry with zero counts and all flags off, used when nothing is stored yet.
        val meta = OfflineArticle(
            article.id, article.title, article.source, article.date, article.img,
            0, 0, false, false, 0L, 0L
        )

        // The local copy first; otherwise fetch it and keep it on disk
        val body = cacheStore.readBody(article.id) ?: withRetry(2, 800L) {
            repository.fetchArticleBody(article.id)
        }?.also { fetched ->
            synchronized(cacheStore) {
                cacheStore.getDirFor(meta.id).mkdirs()
                val written = runCatching {
                    File(cacheStore.getDirFor(meta.id), "body.txt").writeText(fetched)
                }
                if (written.isFailure) {
                    Log.w("YinRssOffline", "could not write body for ${meta.id}")
                    // Because also and synchronized are inline, this returns from cacheArticle
                    // itself, so a failed write abandons the article.
                    return
                }
                cacheStore.replaceEntry(meta.copy(hasBody = true))
            }
        } ?: run {
            // A body that is neither on disk nor fetchable ends this article with only a log line.
            Log.w("YinRssOffline", "no body for ${article.id}, skipping"); return
        }
        val segments = TextSegmenter.split(article.title, article.source, body)
        val stored = cacheStore.getEntry(article.id)
        // The stored segment count no longer matches the new split, so the old WAVs would not line
        // up with the new segments.
        if (stored != null && stored.segments != 0 && stored.segments != segments.size) {
            Log.i("YinRssOffline", "re-cutting ${article.id}: ${stored.segments} segments on disk, now ${segments.size}")
            var missed = 0
            var seg = 0
            // Deletes every index below the stored count, then keeps probing until five indices in
            // a row lack a file. With 3 stored and files 0 to 2 present, it stops at index 8 after
            // 3 to 7 miss.
            while (missed < 5 || seg < stored.segments) {
                val file = cacheStore.getWavFile(seg, article.id)
                if (file.exists()) { file.delete(); missed = 0 } else missed++
                seg++
            }
            cacheStore.refreshEntry(article.id)
        }
        // Saved as not settled with the new count, so an interrupted run is not skipped by the
        // early check unless all of its audio is ready.
        cacheStore.replaceEntry(
            (stored ?: meta).copy(segments = segments.size, hasBody = true, settled = false)
        )
        for ((index, text) in segments.withIndex()) {
            // Segments already on disk are skipped, so a rerun continues where the last run
            // stopped.
            if (cacheStore.getCachedFile(index, article.id) != null) continue
            waitWhilePaused()
            // A cancelled run returns before settled is set.
            if (!coroutineContext.isActive) return
            cacheSegment(article.id, index, text)
            cacheStore.refreshEntry(article.id)
        }
        cacheStore.refreshEntry(article.id)
        // Settled is set once the loop ends, whether or not every segment produced a file.
        cacheStore.getEntry(article.id)?.let { cacheStore.replaceEntry(it.copy(settled = true)) }
    }

    /** Up to [count] articles from the feed, without duplicates, reading at most 8 pages */
    suspend fun collectArticles(count: Int): List<FeedItem> {
        val collection = joinIds(repository.collectionsFlow.value)
        val source = joinIds(repository.sourcesFlow.value)
        val out = mutableListOf<FeedItem>()
        // add returns false for an id that is already present, which drops duplicates across
        // pages.
        val seen = mutableSetOf<String?>()
        var cursor: String? = null
        var page = 0
        while (page < 8) {
            val res = repository.fetchFeed(cursor, collection, source)
            for (it in res.items) if (seen.add(it.id)) out.add(it)
            if (out.size >= count || res.done) break
            // The next page starts from the last item's id; an empty page ends the loop.
            cursor = res.items.lastOrNull()?.id ?: break
            page++
        }
        // The last page can overshoot, so the list is trimmed to count.
        return out.take(count)
    }

    fun pause() {
        _paused.value = true
        _progress.update { it.copy(paused = true) }
        // Drops queued synthesis and halts the engine, so playback stops at once instead of at the
        // next check.
        synthesizer.cancelPending()
        runCatching { tts?.stop() }
    }

    fun resume() {
        _paused.value = false
        _progress.update { it.copy(paused = false) }
    }
    fun stop() {
        ttsJob?.cancel()
        ttsJob = null
        cacheJob?.cancel()
        cacheJob = null
        // Clears the pause flag so a later run does not start paused.
        _paused.value = false
        synthesizer.cancelPending()
        runCatching { tts?.apply { stop() } }
        _progress.value = OfflineJobState()
        context.stopService(Intent(context, OfflineCacheService::class.java))
    }

    /** Synthesize one segment into its WAV file, retrying a limited number of times */
    private suspend fun cacheSegment(articleId: String, segment: Int, text: String) {
        val wav = cacheStore.getWavFile(segment, articleId).also { it.parentFile?.mkdirs() }
        // Three attempts with a 500 ms wait between them and none after the last one.
        for (attemptIndex in 0 until 3) {
            if (!coroutineContext.isActive) return
            waitWhilePaused()
            // Without an engine the segment is abandoned with no further attempts.
            initTextToSpeech() ?: return
            if (synthesizer.synthesize(text, wav)) return
            // Removes whatever the failed attempt left behind before the next try.
            wav.delete()
            if (attemptIndex < 2) delay(500L)
        }
        Log.w("YinRssOffline", "gave up on segment $segment of $articleId")
    }

    /** Downloads the articles one after another, then stops the service */
    suspend fun cacheAll(list: List<ArticleInput>) {
        for (a in list) {
            if (!coroutineContext.isActive) return
            waitWhilePaused()
            cacheArticle(a)
            // Counted whether the article was cached, skipped or abandoned.
            _progress.update { it.copy(done = it.done + 1, currentId = null) }
        }
        _progress.update {
            it.copy(
                running = false, paused = false, yielding = false,
                currentId = null, message = "缓存完成"
            )
        }
        context.stopService(Intent(context, OfflineCacheService::class.java))
    }

    /**
     * Creates — or reuses — the TextToSpeech engine, failing soft when the
     * device has no usable engine instead of crashing.
     */
    private suspend fun initTextToSpeech(): TextToSpeech? {
        tts?.let { return it }
        // Null until the init callback reports, then true or false.
        val ready = MutableStateFlow<Boolean?>(null)
        val engine = TextToSpeech(context) { status ->
            ready.value = status == TextToSpeech.SUCCESS
        }
        tts = engine
        // Suspends until the init callback fires; on failure the engine is shut down and tts is
        // reset so a later call tries again.
        if (ready.first { it != null } != true) {
            Log.w("YinRssOffline", "no usable speech engine for offline caching")
            tts = null
            engine.shutdown()
            _progress.update { it.copy(message = "设备没有可用的语音引擎") }
            return null
        }
        engine.setLanguage(Locale.CHINA)
        // PlayerCallback receives this manager along with the utterance events.
        engine.setOnUtteranceProgressListener(PlayerCallback(this))
        return engine
    }
}

/** The job state with the named fields replaced, as a Kotlin data class's copy gives it */
fun OfflineJobState.copy(
    running: Boolean = this.running, paused: Boolean = this.paused, yielding: Boolean = this.yielding,
    done: Int = this.done, currentId: String? = this.currentId, message: String? = this.message
) = OfflineJobState(running, paused, yielding, loadingPlan, target, done, currentId, message)
