package unnamed

/**
 * A callback of two values.
 */
fun interface BiCallback<A, B, R> {
    operator fun invoke(a: A, b: B): R
}
