package unnamed

/** A callback taking two values. */
fun interface BiCallback<P1, P2, R> {
    operator fun invoke(p1: P1, p2: P2): R

    fun call(p1: P1, p2: P2): R = invoke(p1, p2)
}
