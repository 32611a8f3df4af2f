/*
 * Merges a map of query parameters into a URL string. For each key, appendParams checks the parsed
 * URL. A key that already has a non-empty value is rewritten in place by replaceQueryValue's regex
 * replacement. All other keys are collected and appended with Uri.Builder after every replacement
 * is done, so parameters that were already present keep their position.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {
    private static String replaceQueryValue(String url, String key, String value) {
        long startTime = System.currentTimeMillis();
        // If url or key is empty, the url is returned unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String regex = StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + key + StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            String replacement = key + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + value;
            url = url.replaceAll(regex, replacement);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039897L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        HashMap<String, String> newParams = new HashMap<>();
        // A null params map throws a NullPointerException here.
        for (Map.Entry<String, String> item : params.entrySet()) {
            String key = item.getKey();
            String oldValue = uri.getQueryParameter(key);
            // A parameter that is present but empty counts as missing, so it is appended again
            // rather than replaced. For example, "?a=" merged with {a=1} gives "?a=&a=1".
            if (TextUtils.isEmpty(oldValue)) {
                newParams.put(key, item.getValue());
                continue;
            }
            url = replaceQueryValue(url, key, item.getValue());
        }
        // The URL is rebuilt only when there is something to append. New parameters come from a
        // HashMap, so they are appended in no guaranteed order.
        if (newParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> item : newParams.entrySet()) {
                builder.appendQueryParameter(item.getKey(), item.getValue());
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039897L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
