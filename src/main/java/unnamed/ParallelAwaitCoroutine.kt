/*
 * Merges several flows into one stream of combined values. The first run launches one
 * ParallelAwaitBody per flow, giving each its index, a shared AtomicInteger and a channel sized to
 * the flow count. It then reads IndexedValue items from that channel. Values are stored in outputs
 * by index, a per-slot byte array marks which slots changed in the current batch, and remaining
 * counts slots still holding the UNINITIALIZED marker. The results field first carries the
 * CoroutineScope from create and is then reused for the outputs array.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects all sources concurrently through a channel; once every slot holds a value, the combiner is invoked
// with the latest values after each received batch.
class ParallelAwaitCoroutine(
    val flows: Array<Flow<Any?>>,
    val combiner: SuspendFunction3<Any?, Any?, Any?, Any?>,
    val collector: FlowCollector<Any?>,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    var channel: Channel? = null
    /**
     * Batch number in which each slot last took a value. Entries start at 0 and batches start at
     * 1, so no slot matches before its first value.
     */
    var lastBatch: ByteArray? = null
    /**
     * Number of slots not yet filled; the combiner runs only once this reaches 0.
     */
    var remaining: Int = 0
    var batch: Int = 0
    var label: Int = 0
    var results: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as ParallelAwaitCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        val coroutine = ParallelAwaitCoroutine(flows, combiner, collector, completion as Continuation<Unit>)
        coroutine.results = value
        return coroutine
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val awaiting = FlowSymbols.UNINITIALIZED
        val label = this.label
        val coroutineState = COROUTINE_SUSPENDED
        var remaining: Int
        val lastBatch: ByteArray
        val channel: Channel
        val outputs: Array<Any?>
        var batch: Int
        var received: Any?
        if (label == 1) {
            batch = this.batch
            remaining = this.remaining
            lastBatch = this.lastBatch!!
            channel = this.channel!!
            outputs = this.results as Array<Any?>
            throwOnFailure(result)
            received = (result as ChannelResult).holder
        } else {
            val previousBatch: Int
            // Labels 2 and 3 resume after the combiner, so only the batch number advances before
            // the next receive.
            if (label != 0) {
                if (label != 2 && label != 3) {
                    Strings.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previousBatch = this.batch
                remaining = this.remaining
                lastBatch = this.lastBatch!!
                channel = this.channel!!
                outputs = this.results as Array<Any?>
                throwOnFailure(result)
            } else {
                throwOnFailure(result)
                val scope = this.results as CoroutineScope
                val sources = flows
                remaining = sources.size
                // With no flows, nothing is launched and the combiner is not called.
                if (remaining == 0) return Unit
                outputs = arrayOfNulls(remaining)
                outputs.fill(awaiting, 0, remaining)
                val newChannel = Channels.create(remaining, 6, null)
                val activeSources = AtomicInteger(remaining)
                for (i in 0 until remaining) {
                    Launcher.launch(
                        scope, null, null,
                        ParallelAwaitBody(sources, i, activeSources, newChannel, null),
                        3
                    )
                }
                lastBatch = ByteArray(remaining)
                channel = newChannel
                previousBatch = 0
            }
            // The batch number is kept in byte range to match the entries of lastBatch. For example, 127
            // + 1 wraps to -128.
            batch = (previousBatch + 1).toByte().toInt()
            this.results = outputs
            this.channel = channel
            this.lastBatch = lastBatch
            this.remaining = remaining
            this.batch = batch
            this.label = 1
            // Suspends until an item arrives or the channel closes; the ChannelResult is unwrapped
            // in the loop below.
            received = channel.receiveCatching(this)
            if (received == coroutineState) return coroutineState
        }

        while (true) {
            // A closed or failed channel yields null, which ends the loop and the coroutine with
            // Unit.
            var indexed = ChannelResult.getOrNull(received) as IndexedValue<*>?
            if (indexed == null) break
            // Drain everything already buffered; a second value for the same slot ends this batch
            while (indexed != null) {
                val index = indexed.index
                val previous = outputs[index]
                outputs[index] = indexed.value
                // Only the first value into a slot lowers remaining; later values just overwrite
                // it.
                if (previous === awaiting) remaining--
                if (lastBatch[index].toInt() == batch) {
                    break
                }
                lastBatch[index] = batch.toByte()
                indexed = ChannelResult.getOrNull(channel.tryReceive()) as IndexedValue<*>?
            }

            // Example with two flows. Batch 1 gets (0,a) then (0,b): b overwrites a and ends the
            // batch with remaining 1, so nothing is combined. Batch 2 gets (1,c), remaining drops
            // to 0 and the combiner receives [b, c].
            if (remaining == 0) {
                this.results = outputs
                this.channel = channel
                this.lastBatch = lastBatch
                this.remaining = remaining
                this.batch = batch
                this.label = 2
                // State and label 2 are saved first, so a suspending combiner resumes into the
                // branch that only advances the batch.
                if (combiner.invoke(collector, outputs, this) == coroutineState) return coroutineState
            }
            // Each batch gets a new number, so a slot marked in this batch can take a value again
            // in the next one.
            batch = (batch + 1).toByte().toInt()
            this.results = outputs
            this.channel = channel
            this.lastBatch = lastBatch
            this.remaining = remaining
            this.batch = batch
            this.label = 1
            received = channel.receiveCatching(this)
            if (received == coroutineState) return coroutineState
        }
        return Unit
    }
}
