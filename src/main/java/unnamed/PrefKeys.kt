/*
 * Holds two decoded string constants as static fields on the companion, for Java access.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val keyName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val keyValue: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
