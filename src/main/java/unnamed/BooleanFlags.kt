/*
 * Keeps thirteen mutable boolean flags, each false unless set in the constructor, in a data class
 * whose generated equals, hashCode and copy cover all thirteen, so a hash changes whenever a flag
 * is changed. enableDefaults switches four flags on in place, and toString builds a text form from
 * every flag.
 */
package unnamed

/**
 * Holds boolean switches.
 */
data class BooleanFlags(
    var alpha: Boolean = false,

    var beta: Boolean = false,

    var gamma: Boolean = false,

    var delta: Boolean = false,

    var epsilon: Boolean = false,

    var zeta: Boolean = false,

    var eta: Boolean = false,

    var theta: Boolean = false,

    var iota: Boolean = false,

    var kappa: Boolean = false,

    var lambda: Boolean = false,

    var mu: Boolean = false,

    var nu: Boolean = false
) {
    /**
     * Switches on [alpha], [epsilon], [zeta] and [eta].
     */
    fun enableDefaults() {
        // Only sets these four to true and never clears the others, so calling it after other
        // changes keeps those changes.
        alpha = true
        epsilon = true
        zeta = true
        eta = true
    }

    /**
     * Replaces the text form that a data class would otherwise generate.
     */
    override fun toString(): String {
        // Joins each decode result with the next flag's value, in declaration order from alpha to
        // nu, and ends the text with a closing parenthesis.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beta +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gamma +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delta +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + epsilon +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + zeta +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eta +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + theta +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + iota +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kappa +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lambda +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mu +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nu + ")"
    }
}
