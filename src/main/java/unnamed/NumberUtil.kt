package unnamed

/**
 * Number helpers.
 */
object NumberUtil {
    /** [value], or [min] when the value is smaller. */
    @JvmStatic
    fun atLeast(value: Int, min: Int): Int = if (value < min) min else value
}
