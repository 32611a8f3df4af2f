package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/** Opens the stream of an ad image url (Universal-Image-Loader's downloader); a subclass may wrap the stream. */
public class UrlStreamLoader extends BaseImageDownloader {

    public UrlStreamLoader(Context context) {
        super(context);
    }

    public InputStream load(String url, Object extra) throws IOException {
        return super.getStream(url, extra);
    }

    @Override
    public InputStream getStream(String url, Object extra) throws IOException {
        return load(url, extra);
    }
}
