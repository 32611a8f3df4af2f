/*
 * Builds the JSON filter that create() hands out: a ChainedResponseFilter constructed with a null
 * argument and returned as a JsonFilter.
 */
package unnamed;

public class DefaultProvider {
    public JsonFilter create() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainedResponseFilter chainedResponseFilter = new ChainedResponseFilter(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedResponseFilter;
    }
}
