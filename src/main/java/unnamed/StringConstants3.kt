package unnamed

class StringConstants3 {

    companion object {
        @JvmField
        val VALUE = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
