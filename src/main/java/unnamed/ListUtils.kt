/*
 * Splits a list into consecutive chunks of a fixed size, the last one possibly shorter.
 */
package unnamed

class ListUtils {

    companion object ChunkHelper {
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val n = list.size
            // Ceiling division: 10 items with size 3 give 4 groups, the last covering only index
            // 9; chunkSize must be positive.
            val groupCount = (n + chunkSize - 1) / chunkSize
            val result = ArrayList<List<T>>(groupCount)

            var i = 0
            while (i < groupCount) {
                val fromIndex = i * chunkSize
                val toIndex = minOf((i + 1) * chunkSize, n)
                result.add(list.subList(fromIndex, toIndex))
                i++
            }
            return result
        }
    }
}
