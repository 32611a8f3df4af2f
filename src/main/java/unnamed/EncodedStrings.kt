/*
 * Groups six string constants, each computed by StringDecoder.decode once when the object first
 * initializes and then reused. @JvmField lets Java code read them as static fields without
 * getters.
 */
package unnamed

// Encoded strings
object EncodedStrings {
  @JvmField
  val encodedName = StringDecoder.decode(
    dataList = byteArrayOf(),
    keyList = byteArrayOf()
  )

  @JvmField
  val encodedValue = StringDecoder.decode(
    dataList = byteArrayOf(),
    keyList = byteArrayOf()
  )

  @JvmField
  val encodedLabel = StringDecoder.decode(
    dataList = byteArrayOf(),
    keyList = byteArrayOf()
  )

  @JvmField
  val encodedHeader = StringDecoder.decode(
    dataList = byteArrayOf(),
    keyList = byteArrayOf()
  )

  @JvmField
  val encodedPrefix = StringDecoder.decode(
    dataList = byteArrayOf(),
    keyList = byteArrayOf()
  )

  @JvmField
  val encodedSuffix = StringDecoder.decode(
    dataList = byteArrayOf(),
    keyList = byteArrayOf()
  )
}
