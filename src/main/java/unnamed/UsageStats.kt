package unnamed

/**
 * 一项计数的统计：今天的次数、累计次数、最后一次的时间（AppUsageStore 以 JSON 存取）
 */
class UsageStats {
    var dayCount: Int = 0
    var totalCount: Int = 0
    var timestamp: Long = 0L
}
