/*
 * Maps a download key to its finished file and to its in-progress temp file.
 */
package unnamed;

import java.io.File;

/**
 * 下载文件的存放位置：下载完成的文件与下载中的临时文件
 */
public abstract class BaseFileProvider {

    public abstract File getResourceFile(CacheKey key);

    public abstract File getTempFile(CacheKey key);
}
