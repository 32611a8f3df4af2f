package unnamed;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where the cached copy of a video lives: a finished file, or a temporary file while it is being filled.
 * The player is given the cached file when there is one, else the video's own address.
 */
public class FileStore implements UrlResolver {
    private final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public File getFile(String url) {
        return new File(root, nameOf(url));
    }

    public File getTempFile(String url) {
        return new File(root, nameOf(url) + ".download");
    }

    public String getPath(String url) {
        File file = getFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    @Override
    public String resolve(String key) {
        return key;
    }

    private static String nameOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }
}
