/*
 * Stores a coroutine context as a left-leaning chain, each node pairing an older context with its
 * newest element. Lookup walks from the newest element leftwards, fold visits elements oldest
 * first, and equality compares size and membership regardless of order.
 */
package coroutines

import java.io.Serializable

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContextElement
) : CoroutineContext, Serializable
{

    // Recursing into left first means ((A, B), C) applies the operation to A, then B, then C.
    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so with duplicate keys the rightmost one wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext {
        // Returning left drops only this node, which assumes the key occurs once in the chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When nothing else remains, the lone element stands in for the whole context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 for this node's element plus the plain element at the far left end.
        var size = 2
        while (true) {
            cur = (cur.left as? CombinedContext) ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContextElement): Boolean =
        get(element.key) == element

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost node's left is cast to an element, since the chain ends in one.
                return contains(next as CoroutineContextElement)
            }
        }
    }

    // The sum adds up every element's hash, so it ignores order just as equals does.
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[${ fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } }]"

}
