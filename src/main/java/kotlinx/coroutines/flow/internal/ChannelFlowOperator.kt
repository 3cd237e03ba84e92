package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Channel flow built on the upstream flow [d],
 * with [j] to be implemented by subclasses to collect from it.
 */
internal abstract class ChannelFlowOperator<S : Any, T : Any>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val d: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /*
     * Collects from the upstream as this operator intends.
     * Called directly on the fast paths where no channel is needed,
     * and through a SendingCollector when producing into a channel.
     */
    abstract suspend fun j(scope: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Only OPTIONAL_CHANNEL lets collection skip the channel; any explicit capacity or
        // overflow policy must go through super.collect so the buffer is honoured.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val originalContext = currentCoroutineContext()
            val resultContext = originalContext + context // Fuse with this context
            // Fusing added nothing, so upstream is collected right in the caller's coroutine.
            if (resultContext == originalContext) { // Fast path -- no changes in the context
                j(collector)
            } else if (resultContext[ContinuationInterceptor] == originalContext[ContinuationInterceptor]) {
                // Fast path -- has additional context elements, but on the same dispatcher so run on the current dispatcher
                val safeCollector = if (collector is SendingCollector || collector is NopCollector) collector else
                    UndispatchedContextCollector(collector, coroutineContext)
                // Runs j under the fused context without dispatching, since the interceptor is
                // unchanged. Collectors other than SendingCollector and NopCollector are wrapped
                // to emit in the caller's own context.
                withContextUndispatched(resultContext, safeCollector, threadContextElements(resultContext)) {
                    j(it)
                }
            } else {
                // A different dispatcher needs a separate coroutine, and so a channel between
                // them.
                super.collect(collector)
            }
        } else {
            super.collect(collector)
        }
    }

    override suspend fun f(scope: ProducerScope<T>) {
        // Producer side: every upstream value is sent into the channel through scope.
        j(SendingCollector(scope))
    }

    override fun toString(): String = "$d -> ${super.toString()}"
}
