/*
 * Holds the server host and a port parsed from decoded text, plus 100000.
 */
package unnamed;

public interface ServerConfig {

    interface Server {
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Integer.parseInt throws NumberFormatException during interface initialization if the
         * decoded text is not an integer.
         */
        int port = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
