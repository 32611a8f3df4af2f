package unnamed;

/**
 * 高 eCPM 判定的一条统计
 */
public class VideoStats {
}
