package unnamed;

/**
 * 雷达红包返利的结果
 */
public class FanliResult {
}
