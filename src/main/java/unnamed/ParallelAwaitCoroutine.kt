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
    val deferreds: Array<Flow<Any?>>,
    val combiner: SuspendFunction3<Any?, Any?, Any?, Any?>,
    val combineContext: FlowCollector<Any?>,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    var channel: Channel? = null
    /**
     * One byte per slot holds the batch number at which that slot was last written; it is used to
     * spot a second value in the same batch.
     */
    var remaining: ByteArray? = null
    /**
     * Holds the count of slots still waiting for their first value.
     */
    var step: Int = 0
    /**
     * Holds the current batch number across suspension.
     */
    var state: Int = 0
    var label: Int = 0
    var results: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as ParallelAwaitCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        val l = ParallelAwaitCoroutine(deferreds, combiner, combineContext, completion as Continuation<Unit>)
        l.results = value
        return l
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Marks slots with no value yet; remaining drops only when a slot leaves this marker.
        val awaiting = FlowSymbols.UNINITIALIZED
        val label = this.label
        val coroutineState = COROUTINE_SUSPENDED
        var remaining: Int
        val bs: ByteArray
        val channel: Channel
        val outputs: Array<Any?>
        var step: Int
        var received: Any?
        if (label == 1) {
            step = this.state
            remaining = this.step
            bs = this.remaining!!
            channel = this.channel!!
            outputs = this.results as Array<Any?>
            throwOnFailure(result)
            received = (result as ChannelResult).holder
        } else {
            val previousStep: Int
            if (label != 0) {
                if (label != 2 && label != 3) {
                    Strings.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previousStep = this.state
                remaining = this.step
                bs = this.remaining!!
                channel = this.channel!!
                outputs = this.results as Array<Any?>
                throwOnFailure(result)
            } else {
                throwOnFailure(result)
                val scope = this.results as CoroutineScope
                val sources = deferreds
                remaining = sources.size
                // With no sources the combiner is never called.
                if (remaining == 0) return Unit
                outputs = arrayOfNulls(remaining)
                outputs.fill(awaiting, 0, remaining)
                // The channel is created with capacity equal to the number of sources.
                val gr = Channels.create(remaining, 6, null)
                val integer = AtomicInteger(remaining)
                for (i in 0 until remaining) {
                    Launcher.launch(
                        scope, null, null,
                        ParallelAwaitBody(sources, i, integer, gr, null),
                        3
                    )
                }
                bs = ByteArray(remaining)
                channel = gr
                previousStep = 0
            }
            // The batch number is kept in byte range to match the entries of bs. For example, 127
            // + 1 wraps to -128.
            step = (previousStep + 1).toByte().toInt()
            this.results = outputs
            this.channel = channel
            this.remaining = bs
            this.step = remaining
            this.state = step
            this.label = 1
            received = channel.receiveCatching(this)
            if (received == coroutineState) return coroutineState
        }

        while (true) {
            // A closed channel yields null here, which ends the loop and completes with Unit.
            var futureResult = ChannelResult.getOrNull(received) as IndexedValue<*>?
            if (futureResult == null) break
            // Drain everything already buffered; a second value for the same slot ends this batch
            while (futureResult != null) {
                val index = futureResult.index
                val existingResult = outputs[index]
                outputs[index] = futureResult.value
                if (existingResult === awaiting) remaining--
                if (bs[index].toInt() == step) {
                    break
                }
                bs[index] = step.toByte()
                futureResult = ChannelResult.getOrNull(channel.tryReceive()) as IndexedValue<*>?
            }

            // The combiner runs only once every slot has a value; after that it runs after each
            // batch.
            if (remaining == 0) {
                this.results = outputs
                this.channel = channel
                this.remaining = bs
                this.step = remaining
                this.state = step
                // Label 2 makes a resume after the combiner go through the else-branch, which
                // advances the batch and receives again.
                this.label = 2
                if (combiner.invoke(combineContext, outputs, this) == coroutineState) return coroutineState
            }
            step = (step + 1).toByte().toInt()
            this.results = outputs
            this.channel = channel
            this.remaining = bs
            this.step = remaining
            this.state = step
            this.label = 1
            received = channel.receiveCatching(this)
            if (received == coroutineState) return coroutineState
        }
        return Unit
    }
}
