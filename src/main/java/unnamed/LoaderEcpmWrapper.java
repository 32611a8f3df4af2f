/*
 * Wraps an AdLoader so that loaders sort by their compare ecpm, highest first, through Comparable.
 * compareTo casts its argument to LoaderEcpmWrapper, so mixing in another type throws
 * ClassCastException. toString sums up the loader's id, type, ecpm, measure height and uuid.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderEcpmWrapper implements Comparable {
    /**
     * Set once in the constructor; comparisons and toString read it directly.
     */
    public final AdLoader loader;

    public LoaderEcpmWrapper(AdLoader l) {
        loader = l;
    }

    @Override
    public int compareTo(Object obj) {
        long startTime = System.currentTimeMillis() ;
        int i = compareEcpm((LoaderEcpmWrapper) obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039801L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * The same loader instance counts as equal without reading any ecpm.
     */
    public int compareEcpm(LoaderEcpmWrapper o) {
        long startTime = System.currentTimeMillis() ;
        if (loader == o.loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039801L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // 优先根据 ECPM 降序排列
        double oldD = loader.getCompareEcpm();
        double newD = o.loader.getCompareEcpm();
        // The order is descending: wrapping 3.5 against 2.0 gives -1, so 3.5 sorts first. Equal
        // values, or a NaN on either side (every comparison false), fall through to 0, and a
        // stable sort then keeps their input order.
        if (oldD > newD) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039801L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        } else if (oldD < newD) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039801L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039801L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis() ;
        // This reads getMeasure().getHeight(), so it expects the loader to have a measure when
        // printed.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMeasure().getHeight() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUuid() + '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039801L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }
}
