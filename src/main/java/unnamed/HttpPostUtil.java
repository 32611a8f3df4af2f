/*
 * Sends a URL-encoded form POST and logs the response body line by line. postForm gets its
 * connection from openConnection, which puts a newly initialised TLS socket factory on HTTPS
 * connections and sets 3000 ms connect and read timeouts on every connection. postForm then builds
 * the body from the map, writes it, and reads the reply until end of stream. Nothing is kept
 * between calls, so each call opens its own connection.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPostUtil {
   private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * The timeout applies to connecting and to each blocking read separately, so a response can
    * take longer than 3000 ms in total as long as no single read stalls that long.
    */
   private static final int TIMEOUT_MS = 3000;

   public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
      URLConnection connection = openConnection(url);
      StringBuilder body = new StringBuilder();
      // Keys and values are cast to String, so a map holding any other type fails with
      // ClassCastException; an empty map yields an empty body.
      Iterator<?> iterator = params.keySet().iterator();

      while(iterator.hasNext()) {
         // The separator goes before every pair except the first, so {a=1, b=2} becomes a=1&b=2 in
         // the map's iteration order.
         if (body.length() != 0) {
            body.append('&');
         }

         String key = (String)iterator.next();
         body.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
         body.append('=');
         body.append(URLEncoder.encode((String)params.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
      }

      // This must be set before getOutputStream is called, because a URLConnection without output
      // enabled refuses to hand out an output stream.
      connection.setDoOutput(true);
      // The writer uses the platform default charset, which does not matter here because
      // URLEncoder output is plain ASCII.
      OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
      AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      writer.write(body.toString());
      writer.flush();
      writer.close();
      AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Reading the input stream completes the exchange; every response line goes to the debug
      // log, and the reader is closed once readLine returns null.
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

      while(true) {
         String line = reader.readLine();
         if (line == null) {
            reader.close();
            return;
         }

         AppLog.debug(LOG_TAG, line);
      }
   }

   private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
      URLConnection connection = url.openConnection();
      if (connection instanceof HttpsURLConnection) {
         SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Default trust managers and hostname verification stay in effect.
         sslContext.init(new KeyManager[0], null, new SecureRandom());
         SSLSocketFactory socketFactory = sslContext.getSocketFactory();
         ((HttpsURLConnection)connection).setSSLSocketFactory(socketFactory);
      }

      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      return connection;
   }
}
