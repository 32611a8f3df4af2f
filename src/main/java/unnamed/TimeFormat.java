/*
 * Formats a millisecond span as days, hours, minutes and seconds, each followed by a decoded unit
 * string; formatBetween subtracts the start Date from the end Date and passes the difference to
 * formatDuration.
 */
package unnamed;

import java.util.Date;

/**
 * 时间格式化工具类，提供时间计算和格式化功能
 */
public class TimeFormat {
    /**
     * 私有构造函数，防止类被实例化
     * 该类仅提供静态方法供直接调用
     */
    private TimeFormat() {
    }

    /**
     * 计算两个时间点之间的时间差并格式化为易读的字符串
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 格式化后的时间差字符串（天、小时、分钟、秒）
     */
    public static String formatBetween(Date startTime, Date endTime) {
        // 计算时间毫秒差值，调用formatDuration方法格式化
        return formatDuration(endTime.getTime() - startTime.getTime());
    }

    /**
     * 将毫秒时间差格式化为易读的时间字符串
     * @param timeMillis 毫秒时间差
     * @return 由天、小时、分钟、秒及其单位拼接而成的字符串
     */
    public static String formatDuration(long timeMillis) {
        // 定义常用时间单位的毫秒值
        long msofday = 24 * 60 * 60 * 1000;    // 一天的毫秒数
        long msofhr = 60 * 60 * 1000;          // 一小时的毫秒数
        long msofmin = 60 * 1000;              // 一分钟的毫秒数
        long msofsec = 1000;                   // 一秒的毫秒数

        // 计算天数、小时数、分钟数、秒数
        long day = timeMillis / msofday;                          // 计算天数
        // Each field takes the remainder below the next larger unit; for example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second. Leftover milliseconds are dropped, and a
        // negative span yields negative or zero parts because Java division truncates toward zero.
        long hour = (timeMillis % msofday) / msofhr;              // 计算小时数
        long minute = (timeMillis % msofhr) / msofmin;            // 计算分钟数
        long sec = (timeMillis % msofmin) / msofsec;              // 计算秒数

        // 拼接各时间单位的数值与解码后的单位字符串
        return (day + StringDecoder.decode(new byte[]{},
                new byte[]{}))
                + hour + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + minute + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + sec + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
