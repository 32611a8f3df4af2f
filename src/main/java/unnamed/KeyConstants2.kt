package unnamed

class KeyConstants2 {

    companion object {
        @JvmField
        val LOG_TAG = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
