/*
 * Builds a Flow from a suspend block, wrapping each collector in SafeCollector so that emissions
 * from another coroutine context are rejected. The finally block releases the wrapper even when
 * the block throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/** Flow that runs [block] against a context-checking wrapper of each collector. */
class FlowCollectAdapter<T>(
    private val block: suspend FlowCollector<T>.() -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.block()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
