/*
 * Holds two lists of ecpm records that fastjson maps to and from the JSON keys named in the
 * annotations, one list per ad type and one per code id under a platform. Each nested record class
 * defines its own sort order. compareTo casts the other object and delegates to compareByFields,
 * which compares key fields first and execTime last, with newer entries first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {

    /**
     * 各种广告类型的ecpm列表
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * 各种广告平台下代码位的ecpm列表
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    /**
     * 某种广告类型的ecpm
     */
    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType;

        /**
         * ecpm is kept as text and plays no part in ordering, so two entries with the same adType
         * and execTime compare as 0 whatever their ecpm.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * Tie-breaker inside one adType: the larger execTime sorts first.
         */
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * The raw Comparable type makes the parameter an Object, so a non-SeriesEcpm argument
         * throws ClassCastException at the cast, and null throws NullPointerException once
         * compareByFields reads dst.adType.
         */
        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int returnInt = this.compareByFields((SeriesEcpm) o);
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1716174039564L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnInt;
        }

        /**
         * Example: adType 1 against 2 gives -1 and stops there; with equal adType 1, execTime 100
         * against 200 gives Long.compare(200, 100) = 1, so the 200 entry sorts ahead.
         */
        public int compareByFields(SeriesEcpm dst) {
            long startTime = System.currentTimeMillis();
            if (this == dst) {
                long elapseTime = System.currentTimeMillis() - startTime;
                if(elapseTime > 1716174039564L){
                    System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (this.adType != dst.adType) {
                long elapseTime = System.currentTimeMillis() - startTime;
                if(elapseTime > 1716174039564L){
                    System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, dst.adType);
            }
            // The arguments are swapped on purpose so that execTime sorts in descending order.
            int returnInt = Long.compare(dst.execTime, this.execTime);
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1716174039564L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnInt;
        }
    }

    /**
     * 某个广告平台下某个代码位的ecpm
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;


        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int returnInt = this.compareByFields((AdIdEcpm) o);
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1716174039564L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnInt;
        }

        /**
         * String fields are compared lexicographically, so "a" sorts before "b". A null adPlatform
         * or codeId on this object throws NullPointerException, and a null on dst only throws once
         * the values differ and compareTo receives the null.
         */
        public int compareByFields(AdIdEcpm dst) {
            long startTime = System.currentTimeMillis();
            if (this == dst) {
                long elapseTime = System.currentTimeMillis() - startTime;
                if(elapseTime > 1716174039564L){
                    System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (!this.adPlatform.equals(dst.adPlatform)) {
                long elapseTime = System.currentTimeMillis() - startTime;
                if(elapseTime > 1716174039564L){
                    System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(dst.adPlatform);
            }
            if (!this.codeId.equals(dst.codeId)) {
                long elapseTime = System.currentTimeMillis() - startTime;
                if(elapseTime > 1716174039564L){
                    System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(dst.codeId);
            }
            // Swapped arguments, as in SeriesEcpm, put larger execTime values first.
            int returnInt = Long.compare(dst.execTime, this.execTime);
            long elapseTime = System.currentTimeMillis() - startTime;
            if(elapseTime > 1716174039564L){
                System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnInt;
        }
    }

}
