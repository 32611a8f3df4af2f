package config;

/**
 * 日志文件配置：LogUtil 的 logInfoWithFile / logErrorWithFile 把日志追加到 logFilePath 指向的文件
 */
public class LogConfig {
    /** 日志文件路径，未设置时为 null（不写文件） */
    public static String logFilePath;
}
