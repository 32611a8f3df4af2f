/*
 * Holds a mutable tree of plain data: a BlockGroup owns two lists of Block, each Block owns a list
 * of Layout, and each Layout owns a list of Measure plus labels. Value equality, hashing and text
 * output cascade down this tree, because ArrayList.equals, hashCode and toString call the same
 * methods on each element in order. Setters store the references they are given, so lists stay
 * shared with whoever passed them in. The timing wrapper described below wraps each timed method's
 * work but never changes what it returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/*
 * Every accessor measures its own run time and prints it together with a
 * decoded message once it exceeds a fixed threshold.
 */
@SuppressWarnings("unused")
public class BlockGroup {

    public static final int DEFAULT_DEPTH = 2;

    public static final int MAX_DEPTH = 5;
    /**
     * Null until setPrimaryBlocks is called; equals, hashCode and toString all accept null here
     * and treat it as a value of its own rather than failing.
     */
    private ArrayList<Block> primaryBlocks;
    /**
     * Compared before primaryBlocks in equals and hashed first in hashCode, so the two lists are
     * not interchangeable: swapping them between groups generally yields a different hash.
     */
    private ArrayList<Block> secondaryBlocks;

    /**
     * Value equality over both block lists, using the same null rules as hashCode so equal groups
     * hash alike. Calling canEqual on the other object lets a subclass that narrows canEqual
     * refuse equality with a plain BlockGroup, keeping equals symmetric. Each list compares
     * element by element through Block.equals, so the cost grows with the whole nested tree.
     */
    @Override
    public boolean equals(final Object o) {
        // Start time for the elapsed check; every exit path below repeats the same check, so the
        // print can happen however the method ends.
        final long l = System.currentTimeMillis();
        // Identity shortcut: the same instance is equal without reading either list.
        if (o == this) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039567L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        } else if (!(o instanceof BlockGroup)) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039567L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final BlockGroup other = (BlockGroup) o;
        if (!other.canEqual(this)) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039567L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$secondaryBlocks = this.getSecondaryBlocks();
        final Object other$secondaryBlocks = other.getSecondaryBlocks();
        // Null-safe comparison: two null lists count as equal, and a null list never equals a
        // non-null one; ArrayList.equals compares sizes, then each pair of elements in order.
        if (this$secondaryBlocks == null ? other$secondaryBlocks != null : !this$secondaryBlocks.equals(other$secondaryBlocks)) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039567L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final Object this$primaryBlocks = this.getPrimaryBlocks();
        final Object other$primaryBlocks = other.getPrimaryBlocks();
        // Reached only when the secondary lists already match.
        if (this$primaryBlocks == null ? other$primaryBlocks != null : !this$primaryBlocks.equals(other$primaryBlocks)) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039567L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * Folds the two lists into a polynomial hash with multiplier 59, using 43 for a null list.
     * Example: with both lists null the result is (1*59+43)*59+43 = 102*59+43 = 6061. Any change
     * to list contents changes the hash, so a group used as a hash key must not be mutated while
     * it is stored.
     */
    @Override
    public int hashCode() {
        final long l = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $secondaryBlocks = this.getSecondaryBlocks();
        // Secondary first, the same order as equals; int overflow in the multiply wraps around as
        // Java int arithmetic does, and the result stays deterministic.
        result = result * PRIME + ($secondaryBlocks == null ? 43 : $secondaryBlocks.hashCode());
        final Object $primaryBlocks = this.getPrimaryBlocks();
        result = result * PRIME + ($primaryBlocks == null ? 43 : $primaryBlocks.hashCode());
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up in this
     * group's equality and hash.
     */
    public void setPrimaryBlocks(ArrayList<Block> primaryBlocks) {
        final long l = System.currentTimeMillis();
        this.primaryBlocks = primaryBlocks;
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the stored list itself, not a copy; editing it edits this group.
     */
    public ArrayList<Block> getSecondaryBlocks() {
        final long l = System.currentTimeMillis();
        final ArrayList<Block> secondaryBlocks1 = secondaryBlocks;
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return secondaryBlocks1;
    }

    /**
     * Null is accepted and is later returned as is by getSecondaryBlocks.
     */
    public void setSecondaryBlocks(ArrayList<Block> secondaryBlocks) {
        final long l = System.currentTimeMillis();
        this.secondaryBlocks = secondaryBlocks;
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Same live list that equals and hashCode read.
     */
    public ArrayList<Block> getPrimaryBlocks() {
        final long l = System.currentTimeMillis();
        final ArrayList<Block> primaryBlocks1 = primaryBlocks;
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return primaryBlocks1;
    }

    /**
     * True for any BlockGroup, subclasses included; equals calls it on the other object, so only a
     * subclass that overrides it can narrow equality.
     */
    public boolean canEqual(final Object other) {
        final long l = System.currentTimeMillis();
        final boolean b = other instanceof BlockGroup;
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return b;
    }

    /**
     * Joins the text returned by StringDecoder.decode around the secondary and then the primary
     * list; each list prints through ArrayList.toString and in turn Block.toString, giving nested
     * text for the whole tree. A null list appears as null.
     */
    @Override
    public String toString() {
        final long l = System.currentTimeMillis();
        final String s = (StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSecondaryBlocks() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPrimaryBlocks() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174039567L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return s;
    }

    /**
     * One layout: an index, a grid size as rows and columns, a list of labels and a list of
     * Measure. Declared final, so no subclass can exist and equals checks instanceof Layout
     * without a canEqual step.
     */
    public static final class Layout {

        /**
         * Compared first in equals as a cheap integer check before any list is walked.
         */
        private int index;
        private ArrayList<Measure> measures;
        private List<String> labels;
        private int rows;
        private int columns;

        /**
         * Compares the three int fields first and the two lists last, so most unequal layouts fail
         * before the list walks. Both lists use null-safe equals: null matches only null.
         */
        @Override
        public boolean equals(final Object o) {
            final long l = System.currentTimeMillis();
            if (o == this) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return true;
            } else if (!(o instanceof Layout)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Layout other = (Layout) o;
            if (this.getIndex() != other.getIndex()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getRows() != other.getRows()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getColumns() != other.getColumns()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Object this$measures = this.getMeasures();
            final Object other$measures = other.getMeasures();
            // Measures compare element by element through Measure.equals, which includes the
            // double ratio.
            if (this$measures == null ? other$measures != null : !this$measures.equals(other$measures)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Object this$labels = this.getLabels();
            final Object other$labels = other.getLabels();
            // Labels compare through List.equals, so any List with the same strings in the same
            // order matches, whatever its implementation.
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039565L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }

        /**
         * Mixes index, rows, columns, then measures and labels with multiplier 59; each null list
         * adds 43. Example: index 0, rows 2, columns 3, both lists null gives 59, then 59*59+2 =
         * 3483, 3483*59+3 = 205500, 205500*59+43 = 12124543, 12124543*59+43 = 715348080.
         */
        @Override
        public int hashCode() {
            final long l = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Hashes the same fields equals compares, so equal layouts always hash alike.
            result = result * PRIME + this.getIndex();
            result = result * PRIME + this.getRows();
            result = result * PRIME + this.getColumns();
            final Object $measures = this.getMeasures();
            result = result * PRIME + ($measures == null ? 43 : $measures.hashCode());
            final Object $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        public int getIndex() {
            final long l = System.currentTimeMillis();
            final int index1 = index;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return index1;
        }

        /**
         * No range check: any int, negative values included, is stored.
         */
        public void setIndex(int index) {
            final long l = System.currentTimeMillis();
            this.index = index;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        public int getRows() {
            final long l = System.currentTimeMillis();
            final int rows1 = rows;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return rows1;
        }

        /**
         * Stored as given; nothing here ties rows or columns to the size of the measures or labels
         * lists.
         */
        public void setRows(int rows) {
            final long l = System.currentTimeMillis();
            this.rows = rows;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        public int getColumns() {
            final long l = System.currentTimeMillis();
            final int columns1 = columns;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return columns1;
        }

        public void setColumns(int columns) {
            final long l = System.currentTimeMillis();
            this.columns = columns;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Returns the live list; adding a Measure through it changes this layout's equality and
         * hash.
         */
        public ArrayList<Measure> getMeasures() {
            final long l = System.currentTimeMillis();
            final ArrayList<Measure> measures1 = this.measures;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return measures1;
        }

        /**
         * Null is allowed and makes hashCode use 43 for this field.
         */
        public void setMeasures(ArrayList<Measure> measures) {
            final long l = System.currentTimeMillis();
            this.measures = measures;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        public List<String> getLabels() {
            final long l = System.currentTimeMillis();
            final List<String> labels1 = this.labels;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return labels1;
        }

        /**
         * Any List is taken and kept as is, so whether it can be modified depends on what the
         * caller passes.
         */
        public void setLabels(List<String> labels) {
            final long l = System.currentTimeMillis();
            this.labels = labels;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039565L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Prints index, rows, columns, measures and labels in that order, each between pieces of
         * text returned by StringDecoder.decode; the measures print through Measure.toString.
         */
        @Override
        public String toString() {
            final long l = System.currentTimeMillis();
            final String s = (StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getIndex() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRows() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getColumns() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getMeasures() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabels() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return s;
        }
    }

    /**
     * Three int sizes and a double ratio. Not final, so it carries canEqual to keep equals
     * symmetric when a subclass exists.
     */
    public static class Measure {
        private int depth;
        private int width;
        /**
         * Compared with Double.compare in equals, so NaN equals NaN and 0.0 differs from -0.0,
         * unlike the == operator.
         */
        private double ratio;
        private int height;

        /**
         * Checks type, canEqual, then depth, width, ratio and height; the first mismatch returns
         * false.
         */
        @Override
        public boolean equals(final Object o) {
            final long l = System.currentTimeMillis();
            if (o == this) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return true;
            } else if (!(o instanceof Measure)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Measure other = (Measure) o;
            if (!other.canEqual(this)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getDepth() != other.getDepth()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getWidth() != other.getWidth()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            // Double.compare gives a total order: two NaN ratios match, while 0.0 and -0.0 do not.
            // This agrees with hashCode, which hashes the same bit pattern.
            if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getHeight() != other.getHeight()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }

        /**
         * True for any Measure, subclasses included; a subclass may override it to refuse equality
         * with plain Measure objects.
         */
        public boolean canEqual(final Object other) {
            final long l = System.currentTimeMillis();
            final boolean b = other instanceof Measure;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return b;
        }

        /**
         * Mixes depth, width, ratio and height with multiplier 59. Example: depth 1, width 2,
         * ratio 0.0 (all bits zero), height 3 gives 60, then 60*59+2 = 3542, 3542*59+0 = 208978,
         * 208978*59+3 = 12329705.
         */
        @Override
        public int hashCode() {
            final long l = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getDepth();
            result = result * PRIME + this.getWidth();
            final long $ratio = Double.doubleToLongBits(this.getRatio());
            // The shift binds tighter than the XOR, so this is bits ^ (bits >>> 32): the high and
            // low 32-bit halves folded together, the same folding Double.hashCode uses.
            result = result * PRIME + (int) ($ratio ^ $ratio >>> 32);
            result = result * PRIME + this.getHeight();
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        public double getRatio() {
            final long l = System.currentTimeMillis();
            final double ratio1 = ratio;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return ratio1;
        }

        public int getHeight() {
            final long l = System.currentTimeMillis();
            final int height1 = height;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return height1;
        }

        /**
         * No range check; zero and negative heights are stored as given.
         */
        public void setHeight(int height) {
            final long l = System.currentTimeMillis();
            this.height = height;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Depth is stored as given; nothing here checks it against DEFAULT_DEPTH or MAX_DEPTH.
         */
        public void setDepth(int depth) {
            final long l = System.currentTimeMillis();
            this.depth = depth;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        public int getDepth() {
            final long l = System.currentTimeMillis();
            final int depth1 = depth;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return depth1;
        }

        public int getWidth() {
            final long l = System.currentTimeMillis();
            final int width1 = width;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return width1;
        }

        /**
         * Width is stored as given, with no range check.
         */
        public void setWidth(int width) {
            final long l = System.currentTimeMillis();
            this.width = width;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Any double is stored, NaN and infinities included; equals and hashCode handle these
         * through their bit patterns.
         */
        public void setRatio(double ratio) {
            final long l = System.currentTimeMillis();
            this.ratio = ratio;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Prints depth, width, ratio and height in that order; ratio uses Double's string form,
         * such as 0.5 or NaN.
         */
        @Override
        public String toString() {
            final long l = System.currentTimeMillis();
            final String s = (StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDepth() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getWidth() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRatio() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHeight() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return s;
        }
    }

    /**
     * One named block with a title, a size, an optional url and a list of Layout. Declared final,
     * so equals needs no canEqual step.
     */
    public static final class Block {

        /**
         * Read by getName, getId, getSummary, equals and hashCode.
         */
        private String name;
        private String title;
        private int size;
        private ArrayList<Layout> layouts;
        /** Address of the strategy file, for a strategy given by address only. */
        private String url;

        /** The strategy id (the block's name). */
        public String getId() {
            // Same value as getName, but read without the timing check.
            return name;
        }

        /**
         * Untimed, unlike most getters here; equals and hashCode read url through it.
         */
        public String getUrl() {
            return url;
        }

        /**
         * Null is allowed; equals then matches only a block whose url is also null.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        /** One line about the strategy: its id, position type and number of tables. */
        public String getSummary() {
            // Joins name, size and layout count with slashes; a null layout list counts as 0.
            // Example: name a, size 3 and two layouts give a/3/2, and a null name prints as null.
            return name + "/" + size + "/" + (layouts != null ? layouts.size() : 0);
        }

        /**
         * Checks size, then layouts, name, title and url; every field takes part, the same set
         * hashCode uses.
         */
        @Override
        public boolean equals(final Object o) {
            final long l = System.currentTimeMillis();
            if (o == this) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return true;
            } else if (!(o instanceof Block)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Block other = (Block) o;
            // The cheapest field is checked first.
            if (this.getSize() != other.getSize()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Object this$layouts = this.getLayouts();
            final Object other$layouts = other.getLayouts();
            // Layouts compare deeply, through Layout.equals and in turn Measure.equals.
            if (this$layouts == null ? other$layouts != null : !this$layouts.equals(other$layouts)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174039566L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            final Object this$url = this.getUrl();
            final Object other$url = other.getUrl();
            // Url takes part in equality, so two blocks that differ only in url are unequal.
            if (this$url == null ? other$url != null : !this$url.equals(other$url))
                return false;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }

        /**
         * Mixes size, layouts, name, title and url in that order with multiplier 59 and 43 for
         * each null reference. Example: size 0 with all references null gives 59, then 3524,
         * 207959, 12269624 and finally 723907859.
         */
        @Override
        public int hashCode() {
            final long l = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSize();
            final Object $layouts = this.getLayouts();
            result = result * PRIME + ($layouts == null ? 43 : $layouts.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $url = this.getUrl();
            result = result * PRIME + ($url == null ? 43 : $url.hashCode());
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        public String getTitle() {
            final long l = System.currentTimeMillis();
            final String title1 = title;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return title1;
        }

        /**
         * No range check; the value is printed as is by getSummary and toString.
         */
        public void setSize(int size) {
            final long l = System.currentTimeMillis();
            this.size = size;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        public void setTitle(String title) {
            final long l = System.currentTimeMillis();
            this.title = title;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Timed read of the same field getId returns.
         */
        public String getName() {
            final long l = System.currentTimeMillis();
            final String name1 = this.name;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return name1;
        }

        public int getSize() {
            final long l = System.currentTimeMillis();
            final int size1 = size;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return size1;
        }

        /**
         * Live list; getSummary counts its current size.
         */
        public ArrayList<Layout> getLayouts() {
            final long l = System.currentTimeMillis();
            final ArrayList<Layout> layouts1 = this.layouts;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return layouts1;
        }

        /**
         * Changes getId, getSummary, equality and hash together, since all of them read this
         * field.
         */
        public void setName(String name) {
            final long l = System.currentTimeMillis();
            this.name = name;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Null is allowed; getSummary then reports 0 layouts and hashCode uses 43.
         */
        public void setLayouts(ArrayList<Layout> layouts) {
            final long l = System.currentTimeMillis();
            this.layouts = layouts;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Prints layouts, name, size and title, in that order; url is not included, so two blocks
         * that differ only in url produce the same text.
         */
        @Override
        public String toString() {
            final long l = System.currentTimeMillis();
            final String s = (StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLayouts() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174039566L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return s;
        }
    }
}
