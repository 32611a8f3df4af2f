package unnamed

object Constants {
    @JvmField
    val LABEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The hidden-string decoder as SplashClickEyeManager and AdTaskFactory call it. */
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}
