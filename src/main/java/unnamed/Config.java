/*
 * Holds one set of settings (text, label, code, a ratio, a string-to-number weight map, a callback
 * delegate, a count, a level and an enabled flag) and offers two ways to fill it. Callers either
 * create an empty instance and assign fields through the static set methods, or chain the
 * Builder's with methods and call build, which itself goes through those same static setters. Each
 * static setter stores the value on the given instance and hands the same value back. The weight
 * queries depend on count: they only look at the map when count is exactly 1. Most methods time
 * their own body and print only when that time passes a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class Config {

    /**
     * The four mode codes that modeName recognises; any other int maps to an empty string.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;



    /**
     * Fields stay at Java defaults (null, 0, false) until a setter or build assigns them, and no
     * getter substitutes a fallback value.
     */
    private String text;
    private String label;
    private String code;
    private Double ratio;
    /**
     * Stored by reference: setWeights and build assign the caller's map itself, so later changes
     * to that map show through getWeights, hasWeights and hasNoWeights.
     */
    private Map<String, Double> weights;
    private PositionConfigCallback delegate;
    private int count;
    private int level;
    private boolean enabled;

    /**
     * Static rather than an instance setter so Builder.build can fill a new instance field by
     * field; the argument is returned unchanged so the call can be used inline. A null c throws
     * NullPointerException on the assignment.
     */
    public static String setText(Config c, String t){
        long simpleTimerStart = System.currentTimeMillis();
        c.text = t;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        // The print branch runs only when the measured time exceeds the fixed constant; the
        // assignment above is the method's only effect on state, and the same pattern recurs in
        // the methods below.
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{ })

            );
        return t;
    }

    /**
     * Leaves every field at its default, so a bare instance has count 0 and reports false from
     * isCountOne, hasWeights and hasNoWeights until setCount(c, 1) is called.
     */
    public Config() {

    }

    /**
     * The only way to get a Builder, since its constructor is private; each call returns a fresh
     * builder that no other caller holds.
     */
    public static Builder builder() {
        long simpleTimerStart = System.currentTimeMillis();
        Builder res = new Builder();
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed + StringDecoder.decode( new byte[]{ }, new byte[]{ })

            );
        return res;
    }

    /**
     * Checks MODE_ZERO through MODE_THREE in order, and the first match returns its string at
     * once. Any other value, such as 4 or -1, falls through all four checks and yields an empty
     * string rather than null.
     */
    public static String modeName(int mode) {
        long simpleTimerStart = System.currentTimeMillis();
        if (mode == MODE_ZERO) {
            String res = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                         +StringDecoder.decode(new byte[] {}, new byte[] {})

                );
            return res;
        } else if (mode == MODE_ONE) {
            String res = StringDecoder.decode( new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return res;
        } else if (mode == MODE_TWO) {
            String res = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return res;
        } else if (mode == MODE_THREE) {
            String res = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return res;
        }
        // Reached only for codes outside 0 to 3.
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return "";
    }

    /**
     * Takes a boxed Double, so null is accepted and stored as is; getRatio then returns null.
     */
    public static Double setRatio(Config c, Double r){
        long simpleTimerStart = System.currentTimeMillis();
        c.ratio = r;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            +StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return r;
    }

    public static String setLabel(Config c, String l){
        long simpleTimerStart = System.currentTimeMillis();
        c.label = l;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return l;
    }

    /**
     * No range check: any int, negatives included, is stored.
     */
    public static int setLevel(Config c, int lvl){
        long simpleTimerStart = System.currentTimeMillis();
        c.level = lvl;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return lvl;
    }

    /**
     * Static form of the test that isCountOne applies to the instance field: isOne(1) is true,
     * while isOne(0) and isOne(2) are false.
     */
    public static boolean isOne(int cnt) {
        long simpleTimerStart = System.currentTimeMillis();
        boolean res = cnt == 1;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public static boolean setEnabled(Config c, boolean e){
        long simpleTimerStart = System.currentTimeMillis();
        c.enabled = e;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return e;
    }

    /**
     * Stores the given map reference as is; passing null or an empty map makes hasNoWeights true,
     * provided count is 1.
     */
    public static Map setWeights(Config c, Map m){
        long simpleTimerStart = System.currentTimeMillis();
        c.weights = m;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return m;
    }

    /**
     * Count decides whether hasWeights and hasNoWeights can ever be true, because only a value of
     * exactly 1 lets them inspect the map.
     */
    public static int setCount(Config c, int cnt){
        long simpleTimerStart = System.currentTimeMillis();
        c.count = cnt;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return cnt;
    }

    /**
     * Stores the callback without invoking it; null is accepted and later returned by getDelegate.
     */
    public static PositionConfigCallback setDelegate(Config c, PositionConfigCallback d){
        long simpleTimerStart = System.currentTimeMillis();
        c.delegate = d;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return d;
    }

    public static String setCode(Config c, String code){
        long simpleTimerStart = System.currentTimeMillis();
        c.code = code;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode( new byte[]{}, new byte[]{})

            );
        return code;
    }

    public String getCode() {
        long simpleTimerStart = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return code;
    }

    /**
     * True only when count is exactly 1 and the map is null or empty. The null test comes first,
     * so size() is never called on null. With count 1 and weights null the result is true; with
     * count 1 and {a=0.5} it is false. Count 2 with null weights also gives false, so this is not
     * the negation of hasWeights.
     */
    public boolean hasNoWeights() {
        long simpleTimerStart = System.currentTimeMillis();
        boolean res = isCountOne() && (getWeights() == null || getWeights().size() == 0);
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public String getText() {
        long simpleTimerStart = System.currentTimeMillis();
        String res = text;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public String getLabel() {
        long simpleTimerStart = System.currentTimeMillis();
        String res = label;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public boolean isEnabled() {
        long simpleTimerStart = System.currentTimeMillis();
        boolean res = enabled;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public Double getRatio() {
        long simpleTimerStart = System.currentTimeMillis();
        Double res = ratio;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            +StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public int getCount() {
        long simpleTimerStart = System.currentTimeMillis();
        int res = count;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            +StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    /**
     * True only when count is 1 and the map holds at least one entry. With count 1, exactly one of
     * hasWeights and hasNoWeights is true; with any other count both are false, so count 0 with
     * {a=0.5} gives false here.
     */
    public boolean hasWeights() {
        long simpleTimerStart = System.currentTimeMillis();
        boolean res = isCountOne() && getWeights() != null && getWeights().size() != 0;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    /**
     * Returns the stored map itself, not a copy, so edits made through the result change this
     * Config.
     */
    public Map<String, Double> getWeights() {
        long simpleTimerStart = System.currentTimeMillis();
        Map<String, Double> res = weights;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    public PositionConfigCallback getDelegate() {
        long simpleTimerStart = System.currentTimeMillis();
        PositionConfigCallback res = delegate;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode( new byte[]{}, new byte[]{})

            );
        return res;
    }

    public int getLevel() {
        long simpleTimerStart = System.currentTimeMillis();
        int lvl = this.level;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return lvl;
    }

    /**
     * Same test as isOne, applied to this instance's count; hasWeights and hasNoWeights both start
     * with it.
     */
    public boolean isCountOne() {
        long simpleTimerStart = System.currentTimeMillis();
        boolean res = count == 1;
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039559L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }

    /**
     * Collects values in its own fields and copies them into a new Config on build. Any field it
     * never receives keeps its Java default, and enabled is explicitly false.
     */
    public static final class Builder {
        private String text;
        private String label;
        private int level;
        private int count;
        private String code;
        private Map<String, Double> weights;
        private PositionConfigCallback delegate;
        private Double ratio;
        private boolean enabled = false;

        /**
         * Private, so builders come only from Config.builder().
         */
        private Builder() {
        }

        /**
         * Each with method overwrites its field and returns this, so calls chain and a repeated
         * call keeps only the last value.
         */
        public Builder withRatio(Double r) {
            long simpleTimerStart = System.currentTimeMillis();
            this.ratio = r;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        public Builder withEnabled(boolean e) {
            long simpleTimerStart = System.currentTimeMillis();
            this.enabled = e;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        public Builder withLabel(String l) {
            long simpleTimerStart = System.currentTimeMillis();
            this.label = l;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        /**
         * Keeps the caller's map reference, and build passes that same reference on, so every
         * Config built from this builder shares one map.
         */
        public Builder withWeights(Map<String, Double> w) {
            long simpleTimerStart = System.currentTimeMillis();
            this.weights = w;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        public Builder withDelegate(PositionConfigCallback d) {
            long simpleTimerStart = System.currentTimeMillis();
            this.delegate = d;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        /**
         * Pass 1 if the built Config should report on its weights through hasWeights and
         * hasNoWeights.
         */
        public Builder withCount(int c) {
            long simpleTimerStart = System.currentTimeMillis();
            this.count = c;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        public Builder withText(String t) {
            long simpleTimerStart = System.currentTimeMillis();
            this.text = t;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        public Builder withLevel(int l) {
            long simpleTimerStart = System.currentTimeMillis();
            this.level = l;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }

        /**
         * Creates a new Config on each call and copies all nine builder fields into it through the
         * outer static setters. The builder can therefore be changed and built again without
         * affecting earlier results, apart from the weights map and delegate object, which are
         * shared. The order of the setter calls does not matter, since each one writes a separate
         * field.
         */
        public Config build() {
            long simpleTimerStart = System.currentTimeMillis();
            Config c = new Config();
            setDelegate(c, delegate);
            setRatio(c, ratio);
            setWeights(c, weights);
            setLevel(c, level);
            setText(c, text);
            setLabel(c, label);
            setCode(c, code);
            setCount(c, count);
            setEnabled(c, enabled);
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return c;
        }

        /**
         * The only builder input for code; build copies it through setCode.
         */
        public Builder withCode(String c) {
            long simpleTimerStart = System.currentTimeMillis();
            this.code = c;
            long elapsed = System.currentTimeMillis() - simpleTimerStart;
            if (elapsed > 1716174039559L)
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})

                );
            return this;
        }
    }
}
