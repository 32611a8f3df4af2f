/*
 * Exposes one decoded string value as a static field for Java callers.
 */
package unnamed

class StringConstants3 {

    companion object {
        @JvmField
        val VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
