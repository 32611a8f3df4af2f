/*
 * Reads one number out of a split string, falling back to 1.0 on null, empty or negative-index
 * input, or when parsing or indexing throws.
 */
package unnamed

object DoubleSplitParser {
    fun parseDoubleAt(value: String?, index: Int): Double {
        if (value== null || value.isEmpty()) {
            return 1.0
        }
        try {
            if (index>=0) {

                val split = value.split(*arrayOf<String>())
                // When the split yields a single piece and index 0 is asked for, the whole string
                // is parsed instead of the piece.
                val result = if (split.size == 1 && index == 0) value.toDouble() else split[index].toDouble()

                if (result > 0) return result
                return result
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        // Also reached for a negative index, which skips the try body.
        return 1.0
    }
}
