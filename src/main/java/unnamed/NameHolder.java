/*
 * Immutable holder for one name exposed through ContentMeta; getName returns exactly what the
 * constructor received, null included.
 */
package unnamed;

public class NameHolder implements ContentMeta {
    private final String name;

    public NameHolder(String str) {
        this.name = str;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = this.name;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039388L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }
}
