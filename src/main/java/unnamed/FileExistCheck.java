/*
 * A null file, a directory or an empty file all count as not yet downloaded.
 */
package unnamed;

import java.io.File;

/**
 * 下载前检查：目标文件已存在且非空时不再下载
 */
public class FileExistCheck {

    public boolean isDownloaded(File resourceFile) {
        return resourceFile != null && resourceFile.isFile() && resourceFile.length() > 0;
    }
}
