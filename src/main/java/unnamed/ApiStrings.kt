/*
 * Holds two string constants, each produced once by StringDecoder.decode from a data array and a
 * key array when the companion initializes.
 */
package unnamed

class ApiStrings {
    companion object {
        @JvmField
        val encodedUrl = StringDecoder.decode(
            dataList = byteArrayOf(),
            keyList = byteArrayOf()
        )

        @JvmField
        val encodedPath = StringDecoder.decode(
            dataList = byteArrayOf(),
            keyList = byteArrayOf()
        )
    }
}
