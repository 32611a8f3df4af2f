/*
 * Holds a log tag and a key, each decoded once when the companion object loads.
 */
package unnamed

class KeyConstants2 {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
