/*
 * Mutable holder for six string connection fields (username, password, host, port, protocol, path)
 * plus a session id, with value-based equals, hashCode and toString built over the six fields.
 * Setters store whatever they are given, null included, and the getters hand the stored reference
 * back. getOaid and getStoredQueryId read the password and host fields directly, so they always
 * match getPassword and getHost. Most methods also time their own body with
 * System.currentTimeMillis and print the elapsed value plus a StringDecoder result only when it
 * exceeds a fixed constant; that step never changes a field or a return value.
 */
package unnamed;

public class ConnectionSettings {
    /**
     * These six fields are the only state that equals, hashCode and toString look at; all may be
     * null.
     */
    private String username;
    private String password;
    private String host;
    private String port;
    private String protocol;
    private String path;

    /**
     * Stores the value as given, with no trimming or validation; getUsername returns the same
     * reference.
     */
    public void setUsername(String username) {
        long time = System.currentTimeMillis();
        this.username = username;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares the six fields null-safely in the order path, password, protocol, port, username,
     * host, and returns false at the first mismatch; sessionId is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        long time = System.currentTimeMillis();

        // Identity short-circuit: the same instance is equal without any field reads.
        if (o == this) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return true; }
        if (!(o instanceof ConnectionSettings)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final ConnectionSettings other = (ConnectionSettings) o;
        // The other object must also accept this one through canEqual, so equality holds in both
        // directions if a subclass overrides canEqual to narrow it.
        if (!other.canEqual(this)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        // Two nulls count as equal; a null and a non-null value are unequal, and a non-null value
        // uses String.equals.
        if (this$path == null) {
            if (other$path != null) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        } else if (!this$path.equals(other$path)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final Object this$password = this.getPassword();
        final Object other$password = other.getPassword();
        if (this$password == null) {
            if (other$password != null) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        } else if (!this$password.equals(other$password)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final Object this$protocol = this.getProtocol();
        final Object other$protocol = other.getProtocol();
        if (this$protocol == null) {
            if (other$protocol != null) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        } else if (!this$protocol.equals(other$protocol)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final Object this$port = this.getPort();
        final Object other$port = other.getPort();
        if (this$port == null) {
            if (other$port != null) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        } else if (!this$port.equals(other$port)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final Object this$username = this.getUsername();
        final Object other$username = other.getUsername();
        if (this$username == null) {
            if (other$username != null) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        } else if (!this$username.equals(other$username)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null) {
            if (other$host != null) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        } else if (!this$host.equals(other$host)) { time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
         // Reached only when all six field pairs matched.
         time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;
    }

    /**
     * Folds the same six fields used by equals, in the same order, so equal objects always get
     * equal hashes; sessionId is left out here as well.
     */
    @Override
    public int hashCode() {
        long time = System.currentTimeMillis();
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null.
        // With every field null, the first two steps give 1*59+43=102, then 102*59+43=6061, and
        // later steps overflow int and wrap silently.
        final int PRIME = 59;
        int result = 1;
        final Object $path = this.getPath();
        result = result * PRIME + (($path == null) ? 43 : $path.hashCode());
        final Object $password = this.getPassword();
        result = result * PRIME + (($password == null) ? 43 : $password.hashCode());
        final Object $protocol = this.getProtocol();
        result = result * PRIME + (($protocol == null) ? 43 : $protocol.hashCode());
        final Object $port = this.getPort();
        result = result * PRIME + (($port == null) ? 43 : $port.hashCode());
        final Object $username = this.getUsername();
        result = result * PRIME + (($username == null) ? 43 : $username.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + (($host == null) ? 43 : $host.hashCode());
        time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Stores the value as given; the same field backs both getPassword and getOaid, so this call
     * changes both.
     */
    public void setPassword(String password) {
        long time = System.currentTimeMillis();
        this.password = password;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored reference unchanged, null if it was never set.
     */
    public String getPassword() {
        long time = System.currentTimeMillis();
        String result =  password;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return result;
    }

    /**
     * Plain field with no timing step, kept outside equals, hashCode and toString, so changing it
     * does not change equality or the hash.
     */
    private String sessionId;

    /** The session id the user service was given (AccountServiceImpl.setSessionId). */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Overwrites any earlier id with no checks.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The device's OAID, stored by AppBootstrap2.setStoreValue. */
    public String getOaid() {
        // Reads the password field, so the value is whatever setPassword last stored.
        return password;
    }

    /** The query id, stored by AppBootstrap2.setSharedValue. */
    public String getStoredQueryId() {
        // Reads the host field, so the value is whatever setHost last stored.
        return host;
    }

    /**
     * The port is held as a String, so no numeric range or format is enforced.
     */
    public String getPort() {
        long time = System.currentTimeMillis();
        String result =  port;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return result;
    }

    /**
     * Path is the first field equals compares and hashCode folds in.
     */
    public String getPath() {
        long time = System.currentTimeMillis();
        String result =  path;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return result;
    }

    /**
     * Stores the protocol as given; no set of allowed values is enforced.
     */
    public void setProtocol(String protocol) {
        long time = System.currentTimeMillis();
        this.protocol = protocol;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored username reference, null if unset.
     */
    public String getUsername() {
        long time = System.currentTimeMillis();
        String result =  username;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return result;
    }

    /**
     * Changing the path after the object is placed in a hash-based collection changes its
     * hashCode, and the collection may then fail to find it.
     */
    public void setPath(String path) {
        long time = System.currentTimeMillis();
        this.path = path;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the host; the same field also backs getStoredQueryId.
     */
    public void setHost(String host) {
        long time = System.currentTimeMillis();
        this.host = host;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored host reference, the same value getStoredQueryId gives.
     */
    public String getHost() {
        long time = System.currentTimeMillis();
        String result =  host;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return result;
    }

    /**
     * Stores the port string as given, with no parsing.
     */
    public void setPort(String port) {
        long time = System.currentTimeMillis();
        this.port = port;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true for any ConnectionSettings, subclasses included; equals calls it on the other
     * object to keep the comparison symmetric.
     */
    public boolean canEqual(final Object other) {
        long time = System.currentTimeMillis();
        boolean result = other instanceof ConnectionSettings;
         time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Returns the stored protocol reference, null if unset.
     */
    public String getProtocol() {
        long time = System.currentTimeMillis();
        String result =  protocol;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return result;
    }

    /**
     * Builds the text from StringDecoder pieces placed between the six field values; sessionId is
     * not included.
     */
    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        // Fields appear in the equals order, path through host, and a null field is rendered as
        // the text null by string concatenation; the password value is included in the result.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPassword() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getProtocol() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPort() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUsername() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{});
         time = System.currentTimeMillis() - time;  if (time > 1716174039839L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

}
