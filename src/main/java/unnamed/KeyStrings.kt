/*
 * Decodes one private string once through StringDecoder.decode and exposes it only through getKey.
 */
package unnamed

// Encoded strings
class KeyStrings {
  companion object {
    private val key = StringDecoder.decode(
      dataList = byteArrayOf(),
      keyList = byteArrayOf()
    )

    fun getKey(): String {
      return key
    }
  }
}
