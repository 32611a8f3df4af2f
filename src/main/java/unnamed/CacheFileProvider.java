package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends BaseFileProvider {

    
	private File getCacheDir() {
        Context appContext = AppManager.getInstance().getContext();
        File cacheDir = appContext.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = appContext.getCacheDir();
        }
        return new File(cacheDir,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public File getCacheFile(CacheKey requestKey) {
        File cacheDir = getCacheDir();
        FileUtils2.deleteFile(getCacheDir().getAbsolutePath());
        
        
        cacheDir.mkdirs();
        return new File(cacheDir,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestKey.getKey());
    }

    @Override
    public File getDownloadFile(CacheKey requestKey) {
        File cacheDir = getCacheDir();
        FileUtils2.deleteFile(getCacheDir().getAbsolutePath());
        
        
        cacheDir.mkdirs();
        return new File(cacheDir,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestKey.getKey());
    }

}
