/*
 * Holds one label string, decoded when the object first loads.
 */
package unnamed

object Constants {
    @JvmField
    val LABEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
