/*
 * Drives a recomposition loop in which each pass waits under the scheduler's state lock until work
 * is pending and applies pending modifications. It then runs one frame through the frame clock,
 * using reusable working lists and sets. After the frame it empties the awaiting-insert
 * bookkeeping, pairs each reference with its released state, and resets the frame counter and
 * waiters. Companion helpers move pending inserts into a caller list, and abandon or complete
 * everything held in the working collections, all while holding the same lock.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterSet
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SyncCollectionTask(
    private val owner: CompositionScheduler,
) {

    companion object {
        /**
         * Clears the destination first, then copies and empties pendingInserts in one locked step,
         * so each pending insert is handed over exactly once.
         */
        fun drainPending(list: MutableList<ContentReference>, scheduler: CompositionScheduler) {
            list.clear()
            synchronized(scheduler.stateLock) {
                val pending = scheduler.pendingInserts
                for (i in 0 until pending.size) {
                    list.add(pending[i])
                }
                scheduler.pendingInserts.clear()
            }
        }

        fun clearPending(
            scheduler: CompositionScheduler,
            recomposeList: MutableList<*>,
            insertList: MutableList<*>,
            applyList: MutableList<ManagedComposition>,
            lateSet: MutableScatterSet<ManagedComposition>,
            completeSet: MutableScatterSet<ManagedComposition>,
            valueSet: MutableScatterSet<*>,
            composedSet: MutableScatterSet<ManagedComposition>,
        ) {
            // Compositions in the apply, late and composed collections are abandoned and dropped
            // from the scheduler, while those in completeSet are completed instead; every
            // collection ends empty.
            synchronized(scheduler.stateLock) {
                recomposeList.clear()
                insertList.clear()
                for (composition in applyList) {
                    composition.abandon()
                    scheduler.dropComposition(composition)
                }
                applyList.clear()
                lateSet.forEach { composition ->
                    composition.abandon()
                    scheduler.dropComposition(composition)
                }
                lateSet.clear()
                completeSet.forEach { composition ->
                    composition.complete()
                }
                completeSet.clear()
                valueSet.clear()
                composedSet.forEach { composition ->
                    composition.abandon()
                    scheduler.dropComposition(composition)
                }
                composedSet.clear()
            }
        }
    }

    suspend fun run(frameClock: FrameClock) {
        // Created once per run and reused across frames, since the same instances are handed to
        // every FrameApplier.
        val recomposeList = ArrayList<ManagedComposition>()
        val insertList = ArrayList<ContentReference>()
        val applyList = ArrayList<ManagedComposition>()
        val lateSet = MutableScatterSet<ManagedComposition>()
        val completeSet = MutableScatterSet<ManagedComposition>()
        val modifiedValues = MutableScatterSet<Any>()
        // A Set view over modifiedValues, so the applier sees the same contents through a standard
        // Set.
        val modifiedView: Set<Any> = ScatterSetView(modifiedValues)
        val composedSet = MutableScatterSet<ManagedComposition>()
        while (true) {
            synchronized(owner.stateLock) { }
            // Suspend until the scheduler reports pending work.
            if (!owner.hasPendingWork()) {
                // The pending-work check is repeated under the lock. If work arrived after the
                // first check, the continuation is resumed at once, after the lock is released;
                // otherwise it is parked in workContinuation for the scheduler to resume.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(owner.stateLock) {
                        if (owner.hasPendingWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    ready?.resume(Unit)
                }
            }
            // When applying modifications reports false, no frame runs and the loop goes back to
            // waiting.
            if (!owner.applyModifications()) continue
            frameClock.withFrame(
                FrameApplier(
                    owner,
                    modifiedValues,
                    composedSet,
                    recomposeList,
                    insertList,
                    lateSet,
                    applyList,
                    completeSet,
                    modifiedView,
                ),
            )
            // The awaiting inserts, insert maps, removed content and released states are read and
            // cleared in one locked step, so the pairs are built from a consistent view.
            val released: ObjectList<Pair<ContentReference, ContentState?>> = synchronized(owner.stateLock) {
                if (owner.awaitingInsert.isNotEmpty()) {
                    val references = owner.awaitingInsert.values()
                    owner.awaitingInsert.clear()
                    val maps = owner.insertMaps
                    maps.primary.clear()
                    maps.secondary.clear()
                    owner.removedContent.clear()
                    val pairs = MutableObjectList<Pair<ContentReference, ContentState?>>(references.size)
                    references.forEach { reference ->
                        val state = owner.releasedStates.get(reference)
                        pairs.add(Pair(reference, state))
                    }
                    owner.releasedStates.clear()
                    pairs
                } else {
                    emptyObjectList()
                }
            }
            released.forEach { (reference, state) ->
            }
            val frameState = owner.frameState
            frameState.counter.set(0)
            frameState.waiters.reset(FrameReset(16))
        }
    }
}
