/*
 * Holds four string constants, decoded once when the object is first used and exposed as static
 * fields for Java callers.
 */
package unnamed

object ConfigKeys {
    @JvmField
    val keyOne: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val keyTwo: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val keyThree: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val keyFour: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
