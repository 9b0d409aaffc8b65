/*
 * Runs a suspend block on a receiver as a two-state machine bound to an empty context: the first
 * resume starts the block, the second passes the result through, and any later resume fails.
 */
package coroutines.impl

import coroutines.CoroutineContext
import coroutines.EmptyCoroutineContext

internal class RestrictedCoroutine<T : Any>(
    private val block: suspend T.() -> T,
    completion: Continuation<T>,
    private val receiver: T
) : ContinuationBase<T>(completion) {

    private var label = 0

    init { require(completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext"} }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result) : Any? = when(label) {
        0 -> {
            label = 1
            // The label advances before the result is checked, so a failed first resume still
            // cannot restart the block.
            result.throwOnFailure()
            (block as Function2<T, Continuation<T>, Any?>).invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.throwOnFailure()
            result
        }
        else -> error("This coroutine had already completed")
    }
}
