/*
 * Collects eight string request fields and turns each one into a derived value through the
 * PlatformKeyStore singleton. Instances can only be made through Builder: newBuilder returns an
 * empty builder, its chained setters fill the builder's fields, and build copies them into a new
 * RequestParams through the static setters. Each encode method passes one field, after two fixed
 * strings from StringDecoder, to getAppSecret, getAppPartner, getAppKey or getAppId and returns
 * that result unchanged. Fields that were never set stay null and are passed to the key store as
 * null.
 */
package unnamed;

public final class RequestParams {
    /**
     * The eight fields have no instance setters. They are written by the public static setters
     * below, which build calls once each, so outside those calls they keep the values the builder
     * held at build time.
     */
    private String nonce;
    private String timestamp;
    private String deviceId;
    private String token;
    private String appKey;
    private String signature;
    private String userId;
    private String channel;

    /**
     * Each call returns a fresh Builder with all eight fields null, so separate callers never
     * share builder state.
     */
    public static Builder newBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Writes the field on the given instance and returns the value just written, not the instance.
     * A null params argument throws NullPointerException when the field is assigned. The same
     * pattern holds for the seven static setters that follow.
     */
    public static String setNonce(RequestParams params, String nonce) {
        long start = System.currentTimeMillis();
        params.nonce = nonce;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nonce;
    }

    /**
     * Same write-and-echo pattern as setNonce, here for the timestamp that encodeTimestamp later
     * reads.
     */
    public static String setTimestamp(RequestParams params, String timestamp) {
        long start = System.currentTimeMillis();
        params.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timestamp;
    }

    /**
     * Sets the device id, the only field that encodeDeviceId passes to getAppId.
     */
    public static String setDeviceId(RequestParams params, String deviceId) {
        long start = System.currentTimeMillis();
        params.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return deviceId;
    }

    public static String setToken(RequestParams params, String token) {
        long start = System.currentTimeMillis();
        params.token = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return token;
    }

    public static String setAppKey(RequestParams params, String appKey) {
        long start = System.currentTimeMillis();
        params.appKey = appKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return appKey;
    }

    /**
     * Sets the signature, which encodeSignature passes to getAppKey.
     */
    public static String setSignature(RequestParams params, String signature) {
        long start = System.currentTimeMillis();
        params.signature = signature;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return signature;
    }

    public static String setUserId(RequestParams params, String userId) {
        long start = System.currentTimeMillis();
        params.userId = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return userId;
    }

    public static String setChannel(RequestParams params, String channel) {
        long start = System.currentTimeMillis();
        params.channel = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return channel;
    }

    /**
     * Sends only the timestamp, after the two fixed strings, to getAppSecret. getAppSecret also
     * serves channel and token, so the three encodings differ only in the field passed.
     */
    public String encodeTimestamp() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecret(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}), timestamp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The nonce is the only field sent to getAppPartner. The result depends only on the nonce and
     * the two fixed strings.
     */
    public String encodeNonce() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}), nonce);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Same key store call as encodeTimestamp and encodeToken, applied to the channel.
     */
    public String encodeChannel() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecret(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * getAppKey is shared by the app key, the user id and the signature. Each of those encode
     * methods passes just its own field.
     */
    public String encodeAppKey() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), appKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Same getAppKey call as encodeAppKey, with the user id as the third argument.
     */
    public String encodeUserId() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), userId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Same getAppKey call, with the signature as the third argument.
     */
    public String encodeSignature() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), signature);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The device id is the only field routed through getAppId.
     */
    public String encodeDeviceId() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), deviceId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Third getAppSecret user, after the timestamp and the channel.
     */
    public String encodeToken() {

        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecret(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), token);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Private and empty, so instances come only from code in this class, in practice
     * Builder.build. All fields start as null.
     */
    private RequestParams() {
    }

    /**
     * Mirrors the eight fields of RequestParams. Every setter returns this, so calls can be
     * chained in any order. Setting the same field twice keeps the last value, and an unset field
     * stays null.
     */
    public static final class Builder {
        private String nonce;
        private String timestamp;
        private String deviceId;
        private String token;
        private String appKey;
        private String signature;
        private String userId;
        private String channel;

        /**
         * Stores the signature until build copies it across.
         */
        public Builder setSignature(String signature) {
            long start = System.currentTimeMillis();
            this.signature = signature;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the device id; no format or null check is applied.
         */
        public Builder setDeviceId(String deviceId) {
            long start = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setUserId(String userId) {
            long start = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long start = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the timestamp as a string; nothing here parses or checks it.
         */
        public Builder setTimestamp(String timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the nonce exactly as given; uniqueness is not checked here.
         */
        public Builder setNonce(String nonce) {
            long start = System.currentTimeMillis();
            this.nonce = nonce;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setToken(String token) {
            long start = System.currentTimeMillis();
            this.token = token;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the app key for build to copy.
         */
        public Builder setAppKey(String appKey) {
            long start = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Creates a new RequestParams and copies each builder field through the matching static
         * setter. The order of the eight calls does not matter because each one writes a different
         * field. The builder stays usable: calling build again yields a separate object holding
         * the current values, and later builder changes leave objects already built untouched,
         * since only String references are copied.
         */
        public RequestParams build() {
            long start = System.currentTimeMillis();
            RequestParams params = new RequestParams();
            // The values the static setters echo back are ignored here; only their writes to
            // params matter.
            RequestParams.setUserId(params, userId);
            RequestParams.setTimestamp(params, timestamp);
            RequestParams.setAppKey(params, appKey);
            RequestParams.setToken(params, token);
            RequestParams.setNonce(params, nonce);
            RequestParams.setDeviceId(params, deviceId);
            RequestParams.setChannel(params, channel);
            RequestParams.setSignature(params, signature);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return params;
        }

        /**
         * Private, so newBuilder is the only way for outside code to obtain a Builder.
         */
        private Builder() {
        }
    }
}
