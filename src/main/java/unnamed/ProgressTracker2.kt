package unnamed

/**
 * 三个参数的回调（进度、提现门槛、雷达扫描等）
 */
typealias ProgressTracker2<P1, P2, P3, R> = (P1, P2, P3) -> R
