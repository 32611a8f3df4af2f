/*
 * Holds three string values, each decoded once at class initialization and exposed to Java as
 * static fields.
 */
package unnamed

class KeyConstants {
    companion object {
        @JvmField
        val stringOne = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val stringTwo = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val stringThree = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
