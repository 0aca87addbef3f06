/*
 * Fetches one feed page for a query and merges it into the shared UI state, ignoring results once
 * the state's current query differs from the target. New items are appended after the existing
 * list unless forceRefresh discards that list, and ids already present are skipped. Failures
 * become either an inline error or a shown message.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class RefreshRequestTask(
    private val repository: FeedStore,
    private val query: String,
    private val target: FeedQuery,
    private val forceRefresh: Boolean,
    private val notifyEmpty: Boolean,
    private val knownIds: Set<String>,
) {

    suspend fun refresh() {
        val state = repository
        val repo = state.remote
        val output = state.uiState
        try {
            val result = repo.fetchFeed(query, target.section, target.filter)
            // A newer query replaced this one while the fetch ran, so this result is stale and
            // dropped.
            if (output.value.query != target) return
            val fresh = mutableListOf<FeedItem>()
            val base = if (forceRefresh) emptyList() else output.value.items
            val known = base.mapTo(mutableSetOf()) { it.id }
            result.items.forEach { item ->
                if (known.add(item.id)) fresh.add(item)
            }
            // Paging ends when the server says so, or on a non-forced load when every returned id
            // was already present; e.g. 20 returned items that are all known leave fresh empty and
            // mark the end.
            val exhausted = result.isLastPage ||
                (!forceRefresh && fresh.isEmpty())
            output.value = output.value.copy(
                items = base + fresh,
                loading = false,
                refreshing = false,
                loadingMore = false,
                endReached = exhausted,
                error = null,
            )
            if (notifyEmpty) {
                when {
                    result.items.isEmpty() -> repo.showMessage("暂无新内容")
                    result.items.all { it.id in knownIds } -> repo.showMessage("暂无新内容")
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            failed(error, output)
        }
    }

    private fun failed(error: Throwable, output: MutableStateFlow<FeedState>) {
        if (output.value.query != target) return
        val message = error.userMessage("请求失败，请稍后重试")
        val listEmpty = output.value.items.isEmpty()
        output.update {
            it.copy(
                loading = false,
                refreshing = false,
                loadingMore = false,
                error = when {
                    // The error is kept inline only when the list is empty; with items showing it
                    // goes out as a message below, so the list stays visible.
                    listEmpty && message.isNotBlank() -> message
                    else -> null
                },
            )
        }
        if (!listEmpty && message.isNotBlank()) {
            repository.remote.showMessage(message)
        }
    }
}
