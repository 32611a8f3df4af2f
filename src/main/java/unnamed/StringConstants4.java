/*
 * Every field here is an implicitly public static final String whose value comes from one
 * StringDecoder.decode call taking two byte arrays. Because each value comes from a method call,
 * no field is a compile-time constant, and none is copied into the classes that read it. The
 * fields sit at three levels: the top interface, eight nested groups, and an inner interface
 * inside seven of those groups. Each interface is initialized on its own, the first time one of
 * its own fields is read, and its decode calls run once, in declaration order, with every reader
 * then sharing the resulting String.
 */
package unnamed;

// String constants decoded from byte data when the interface is initialized.
public interface StringConstants4 {
    /**
     * Each call builds a fresh pair of arrays, so no two fields hand decode the same array
     * objects. As these are not constant variables, they cannot be used as switch case labels or
     * annotation values, and readers pick up a changed value once this file alone is recompiled.
     */
    String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested member interface is implicitly static, so reading GroupA.valueA initializes GroupA
     * only and runs none of the three decode calls above it.
     */
    interface GroupA {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Inside GroupAInner the simple name valueA means this inner field and hides GroupA.valueA
         * and StringConstants4.valueA, so code placed here must qualify the name to reach the
         * outer ones.
         */
        interface GroupAInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * If any decode call in an interface throws, the first read of that interface fails with
     * ExceptionInInitializerError and later reads fail with NoClassDefFoundError. One failing
     * entry therefore blocks every field of that same interface, while other groups still
     * initialize normally.
     */
    interface GroupB {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface GroupBInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupC {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface GroupCInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * GroupD.valueA and the fields of GroupDInner belong to different interfaces, so each set is
     * decoded only when one of its own members is first read.
     */
    interface GroupD {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Reading any one of these eight fields decodes all eight, from valueA to valueH, because
         * initialization covers the whole interface at once.
         */
        interface GroupDInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueD = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueF = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueH = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * GroupE holds a single field at each level, so a read at either level runs exactly one decode
     * call.
     */
    interface GroupE {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface GroupEInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface GroupF {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The first read of any field in this block runs every decode call listed here before
         * returning, so each added field adds work to the first read of all its siblings.
         */
        interface GroupFInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueD = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueE = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueF = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueH = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueI = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueJ = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueK = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueL = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueM = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueN = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueO = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueP = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueQ = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueR = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueS = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueT = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueU = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueV = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueW = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueX = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueY = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueZ = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * From here the suffixes have two letters, valueAa through valueBb. A new field must
             * not reuse a name already in this interface, or the file will not compile.
             */
            String valueAa = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAb = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAc = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAd = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAe = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAf = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAg = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAh = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAi = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAj = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAk = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAl = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAm = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAn = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAo = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAp = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAq = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAr = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAs = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAt = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAu = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAv = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAw = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAx = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAy = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueAz = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueBa = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueBb = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * GroupG has the same two-level shape as the groups above, with its four inner fields
     * initialized apart from GroupG.valueA.
     */
    interface GroupG {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface GroupGInner {
            String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
            String valueD = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * GroupH is the only group with no inner interface, so its three fields are all decoded
     * together when any one of them is first read.
     */
    interface GroupH {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
