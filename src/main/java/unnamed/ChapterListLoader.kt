/*
 * Fetches up to pageSize articles through the owner and maps them to summaries in its message
 * state. It then clears every progress flag, and sets the failure message only when fetching
 * failed. A separate task wraps a sink in a progress callback and hands it to the polling routine
 * with the host's scheduler.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

class ChapterListLoader(
    private val pageSize: Int,
    private val owner: OfflineCacheManager,
) {

    suspend fun loadChapters() {
        // Any failure becomes null. The list is then emptied and the error message is set. A
        // cancellation is passed on instead.
        val collected = runCatching { owner.collectArticles(pageSize) }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()
        owner.messageState.value = collected.orEmpty().map {
            ArticleSummary(
                id = it.id,
                title = it.title,
                summary = it.summary,
                previewUrl = it.previewUrl,
                articleUrl = it.articleUrl,
            )
        }
        // Runs on success and failure alike, so progress never stays marked running; only message
        // depends on the outcome.
        owner.progressState.update {
            it.copy(
                running = false,
                paused = false,
                yielding = false,
                loadingPlan = 0,
                target = null,
                message = if (collected == null) "获取文章列表失败，请检查网络" else null,
            )
        }
    }
}

class ProgressPollTask(
    private val host: PollingHost,
    private val count: Int,
) {

    suspend fun run(sink: ProgressSink) {
        val callback = ProgressCallback(sink, host, 0)
        val scheduler = host.settings.scheduler
        runPolling(callback, count, 100, scheduler)
    }
}
