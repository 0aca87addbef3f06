/*
 * Reconciles a login result with the local store for three id sets (media subscriptions, keyword
 * subscriptions and collections), running the three concurrently. Non-empty server ids overwrite
 * the local ones. When the server ids are empty but the local ones are not, the local ids are
 * posted back through postWithMutex. After all three finish, pending updates are cleared.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class SyncAction(
    private val repo: AccountRepository,
    private val update: LoginResult,
) {
    suspend fun run() {
        coroutineScope {
            // Each task wraps its work in runCatching, so one failure neither cancels its siblings
            // nor makes awaitAll throw, and the pending set is cleared even if all three fail.
            awaitAll(
                async { updateMedia() },
                async { updateKeywordSubscriptions() },
                async { updateCollections() },
            )
        }
        val store = repo.store
        // The check and the clear happen inside one lock on the store, so other code locking the
        // same store cannot run between them.
        synchronized(store) {
            if (store.pendingUpdates.value.isNotEmpty()) {
                store.setPendingUpdates(emptySet())
            }
        }
    }

    private suspend fun updateKeywordSubscriptions() = runCatching {
        val ids = update.keywordSubscriptions.splitCollectionIds()
        if (ids.isEmpty()) {
            val mine = repo.store.keywordSubscriptions.value
            if (mine.isNotEmpty()) {
                repo.postWithMutex("/user/updateKeyword") { UpdateBody(mine) }
            }
        } else {
            repo.store.setKeywordSubscriptions(ids)
        }
        Unit
    }

    private suspend fun updateCollections() = runCatching {
        // Unlike the other two, collections are read through readArray and may be null; null and
        // empty both take the push-back path.
        val ids = repo.store.readArray(update.collections)
        if (!ids.isNullOrEmpty()) {
            repo.store.setCollectionSourceIds(ids)
        } else {
            val mine = repo.store.collectionSourceIds.value
            if (mine.isNotEmpty()) {
                repo.postWithMutex("/user/updateCollection") { UpdateBody(mine) }
            }
        }
        Unit
    }

    private suspend fun updateMedia() = runCatching {
        val ids = update.mediaSubscriptions.splitCollectionIds()
        if (ids.isEmpty()) {
            val mine = repo.store.mediaSubscriptionIds.value
            if (mine.isNotEmpty()) {
                repo.postWithMutex("/user/updateMedia") { UpdateBody(mine) }
            }
        } else {
            repo.store.setMediaSubscriptionIds(ids)
        }
        Unit
    }
}
