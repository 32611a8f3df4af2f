/*
 * Measures the time between consecutive calls to log and builds a message from a running call
 * count, the caller's text and the elapsed milliseconds.
 */
package unnamed

/**
 * 记录相邻两次调用之间的时间间隔.
 */
object TimingLogger {
    @JvmField
    val encodedTag = StringDecoder.decode(
        dataList = byteArrayOf(),
        keyList = byteArrayOf()
    )

    private var callCount = 1
    private var lastTimeMillis: Long = 0

    fun log(message: String) {
        val currentTimeMillis = System.currentTimeMillis()

        // A lastTimeMillis of 0 marks the first call, which only records the time; calls at 1000
        // and 1250 ms then give callCount 2 and an interval of 250.
        if (lastTimeMillis == 0L) {
            lastTimeMillis = currentTimeMillis
            val logMsg = message + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else {
            callCount++
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount
            val separator1 = ","

            val combinedMsg = logMsg + separator1 + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (currentTimeMillis - lastTimeMillis)
        }
        // Updated on every call, so each interval runs from the immediately preceding call.
        lastTimeMillis = currentTimeMillis
    }


}
