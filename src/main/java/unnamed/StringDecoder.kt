package unnamed

/**
 * The app's hidden-string decoder, reached by its callers under several method names
 * (Kotlin callers also name its arguments: dataList, keyList).
 * It decodes nothing: it gives back the data bytes as they stand and never uses the key.
 */
object StringDecoder {

    /** The same decoder called with the data as text: answers the data as it stands. */
    @JvmStatic
    fun decode(data: String, key: String): String = data

    @JvmStatic
    fun decode(dataList: ByteArray, keyList: ByteArray): String = String(dataList, Charsets.UTF_8)

    @JvmStatic
    fun decodeString(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun li1llI1ll(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun my(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun prefixTag(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun stringDecodeWithParam(data: ByteArray, key: ByteArray): String = decode(data, key)

    @JvmStatic
    fun getString(data: ByteArray, key: ByteArray): String = decode(data, key)
}
