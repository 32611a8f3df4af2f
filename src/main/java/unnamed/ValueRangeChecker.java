package unnamed;

import java.util.List;

/**
 * 判定一个 eCPM 是否落在配置的高价区间内
 */
public final class ValueRangeChecker {
    private ValueRangeChecker() {
    }

    /**
     * A null range list, a null value, or text that doesn't parse as a number all give false.
     */
    public static boolean isValueAllowed(List<VideoStats> ranges, RecentStats compare, String value) {
        if (ranges == null || value == null) {
            return false;
        }
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
        for (VideoStats range : ranges) {
            // Bounds are inclusive and null entries are skipped; value "2.5" with min 1 and max
            // 2.5 matches, so the first matching range returns true.
            if (range != null && number >= range.minValue && number <= range.maxValue) {
                return true;
            }
        }
        return false;
    }
}
