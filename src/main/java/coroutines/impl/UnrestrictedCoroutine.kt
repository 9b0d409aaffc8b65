/*
 * Runs a suspend block on a receiver under a caller-supplied context, as a two-state machine: the
 * first resume starts the block, the second returns the result, and later resumes fail.
 */
package coroutines.impl

import coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
class UnrestrictedCoroutine<T : Any>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend T.() -> T,
    private val receiver: T,
) : ContextContinuationBase<T>(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Result): Any? = when (label) {
        0 -> {
            label = 1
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
