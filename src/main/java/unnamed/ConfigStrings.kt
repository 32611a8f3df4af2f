/*
 * Holds one string constant, encodedKey, decoded once through StringDecoder.decode.
 */
package unnamed

// Encoded strings
class ConfigStrings {
  companion object {
    @JvmField
    val encodedKey = StringDecoder.decode(
      dataList = byteArrayOf(),
      keyList = byteArrayOf()
    )
  }
}
