/*
 * Holds one string, decoded once at class initialization and exposed as a static field.
 */
package unnamed

class TextConstants {
    companion object {
        @JvmField
        val defaultText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
