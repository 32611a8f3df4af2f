/*
 * Groups decoded string constants: event and property key names in the nested EventKeys interface,
 * plus a top-level keyPrefix. Interface fields are implicitly public static final, so each value
 * is decoded once, when its interface is initialized.
 */
package unnamed;

public interface StringKeys {

    /**
     * EventKeys is a separate interface, so its fields are decoded when one of them is first read,
     * independently of keyPrefix.
     */
    interface EventKeys {

        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

        String headlineKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String subtitleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String elementContentKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String sessionIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String activityStateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String propertiesKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

}
