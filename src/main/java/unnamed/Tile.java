/*
 * Holds one tile's settings as plain mutable fields: text values, int counters, two flags, an
 * Android Context, references to AdRequestController, AdListener4 and AdSlotState objects, and a
 * nested Slot. Callers fill it through setters and read it back through getters; a new Tile starts
 * with 0, false or null in every field. equals, hashCode and toString reach the fields through the
 * getters rather than directly, so each of those calls also runs every getter's timing check. Slot
 * is a separate value type whose revision counter is the only state here touched under a lock.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Every member measures its own run time and prints it, followed by a decoded
 * suffix, when it exceeds a fixed threshold.
 */
public class Tile {
    /**
     * None of the fields is final and no member of Tile synchronizes, so a Tile shared between
     * threads relies on the caller for ordering.
     */
    private AdRequestController config;
    private int count;
    private String subtitle;
    private String title;
    /**
     * May be null, and getOverlay and setOverlay carry the same annotation; equals and hashCode
     * treat null here like any other null reference field.
     */
    @Nullable
    private AdListener4 overlay;
    private Context context;
    private AdSlotState source;
    /**
     * Backs getDescription and setDescription, while the boolean named description further down
     * backs getEnabled and setEnabled, so search by accessor, not by field name.
     */
    private String description_;
    private int index;
    private String label;
    private boolean visible;
    private String url;
    private int size;
    /**
     * This boolean is what getEnabled returns and setEnabled writes; nothing else reads it except
     * equals, hashCode, toString and copy.
     */
    private boolean description;
    private int level;
    /**
     * Held by reference; setEntry does not copy it, so changes made through Slot setters are seen
     * by every Tile that shares this Slot.
     */
    private Slot entry;

    public Slot getEntry() {
        // currentTimeMillis is wall-clock time, so the difference can be 0 for a fast read, or
        // negative if the clock is set back between the two calls.
        long start = System.currentTimeMillis();
        Slot entry = this.entry;
        long elapsed = System.currentTimeMillis() - start;
        // The suffix comes from StringDecoder with two empty arrays and is concatenated after the
        // number; the print happens only when elapsed is strictly above the constant, otherwise
        // the getter just returns.
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return entry;
    }

    public boolean getVisible() {
        long start = System.currentTimeMillis();
        boolean visible = this.visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return visible;
    }

    /**
     * Reads the boolean field named description, not description_; the value is the one last
     * passed to setEnabled, or false if setEnabled was never called.
     */
    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean description = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    public String getSubtitle() {
        long start = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return subtitle;
    }

    /**
     * Returns the String field description_, which setDescription writes; it is unrelated to the
     * boolean that getEnabled reports.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description_ = this.description_;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description_;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }

    public AdSlotState getSource() {
        long start = System.currentTimeMillis();
        AdSlotState source = this.source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = this.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context;
    }

    public AdRequestController getConfig() {
        long start = System.currentTimeMillis();
        AdRequestController config = this.config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Returns null when no overlay was set or setOverlay(null) was called; callers must check
     * before use.
     */
    @Nullable
    public AdListener4 getOverlay() {
        long start = System.currentTimeMillis();
        AdListener4 overlay = this.overlay;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return overlay;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    public int getSize() {
        long start = System.currentTimeMillis();
        int size = this.size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return size;
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int level = this.level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return level;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index;
    }

    /**
     * Stores the Context reference as given; the Tile keeps it reachable for as long as the Tile
     * itself is reachable.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSize(int size) {
        long start = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setConfig(AdRequestController config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEntry(Slot entry) {
        long start = System.currentTimeMillis();
        this.entry = entry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOverlay(@Nullable AdListener4 overlay) {
        long start = System.currentTimeMillis();
        this.overlay = overlay;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The parameter is named description but goes into description_; the boolean field named
     * description is left untouched.
     */
    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description_ = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSource(AdSlotState source) {
        long start = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the boolean field named description, so setEnabled(true) makes getEnabled return true
     * and leaves getDescription unchanged.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.description = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean equals(Object o) {
        // Every return path repeats the same timing check before leaving, so the elapsed value
        // covers all comparisons made up to that exit.
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without reaching any
        // getter.
        if (!(o instanceof Tile)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Tile other = (Tile) o;
        // Asks the other object, not this one, whether it accepts a Tile; a subclass that
        // overrides canEqual to demand its own type will refuse equality with a plain Tile from
        // either side.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Primitive fields are compared first, in the order count, index, visible, size, enabled,
        // level, and the first difference returns false; size is part of this check, so two Tiles
        // that differ only in size are not equal.
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getVisible() != other.getVisible()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getEnabled() != other.getEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Reference fields are compared from here on through their own equals, with two nulls
        // counting as equal and null against non-null as different; for Context and the unshown
        // types that means whatever equality those classes define.
        final Object this$config = this.getConfig();
        final Object other$config = other.getConfig();
        // Example: this config null and other config null gives false for the condition and the
        // check moves on; this null and other non-null gives true and equals returns false.
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$subtitle = this.getSubtitle();
        final Object other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$overlay = this.getOverlay();
        final Object other$overlay = other.getOverlay();
        if (this$overlay == null ? other$overlay != null : !this$overlay.equals(other$overlay)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Slot equality compares revision, mode, stamp and payload, so two Tiles holding separate
        // Slot objects with the same values still count as equal here.
        final Object this$entry = this.getEntry();
        final Object other$entry = other.getEntry();
        if (this$entry == null ? other$entry != null : !this$entry.equals(other$entry)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Reached only when all fifteen fields matched; hashCode mixes in the same fifteen fields,
        // so equal Tiles get equal hash codes.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Plain instanceof test, true for Tile and any subclass; equals calls it on the other object
     * to keep the comparison symmetric.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof Tile;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int hashCode() {
        // Hash uses the multiply-by-59-and-add scheme over the same fields equals compares, in the
        // same order; int arithmetic wraps silently on overflow.
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        // Example for a new Tile: 1*59+0 = 59 after count, then 59*59+0 = 3481 after index, then
        // 3481*59+97 = 205476 after visible, because false contributes 97.
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getIndex();
        // Booleans map to 79 for true and 97 for false rather than 1 and 0, so a flag changes the
        // sum even when all other fields are 0.
        result = result * PRIME + (this.getVisible() ? 79 : 97);
        result = result * PRIME + this.getSize();
        result = result * PRIME + (this.getEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        final Object $config = this.getConfig();
        // A null reference adds 43; otherwise the object's own hashCode is added, which for the
        // unshown types depends on how those classes define it.
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $overlay = this.getOverlay();
        result = result * PRIME + ($overlay == null ? 43 : $overlay.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $entry = this.getEntry();
        result = result * PRIME + ($entry == null ? 43 : $entry.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039783L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from decoded separators placed around each getter result; string
        // concatenation prints a null field as null and calls toString on non-null ones, including
        // Slot's toString for entry.
        long start = System.currentTimeMillis();
        // Fields appear in this order: config, count, subtitle, title, overlay, context, source,
        // description_, index, label, visible, url, size, enabled, level, entry; the pieces around
        // them come from StringDecoder with empty arrays.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOverlay() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEntry() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039783L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * No field is set here, so ints start at 0, booleans at false and references at null until
     * setters are called.
     */
    public Tile() {
    }

    // Copies every field except size.
    public Tile copy() {
        // Writes the fields directly instead of using the setters, so no per-setter timing runs
        // for the new object; only this method's own elapsed check applies.
        long start = System.currentTimeMillis();
        // size stays at its default 0 in the copy, so copy().equals(original) is true only when
        // the original's size is also 0.
        Tile copy = new Tile();
        // Reference fields are assigned, not cloned, so the copy shares config, overlay, context,
        // source and entry with the original, and a change made through a shared Slot shows in
        // both Tiles.
        copy.config = this.config;
        copy.count = this.count;
        copy.subtitle = this.subtitle;
        copy.title = this.title;
        copy.overlay = this.overlay;
        copy.context = this.context;
        copy.source = this.source;
        copy.description_ = this.description_;
        copy.index = this.index;
        copy.label = this.label;
        copy.visible = this.visible;
        copy.url = this.url;
        copy.description = this.description;
        copy.level = this.level;
        // entry is the last field copied; after this the copy matches the original in every field
        // except size.
        copy.entry = this.entry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039782L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return copy;
    }

    /**
     * Static nested class, so a Slot holds no reference to any Tile and can be shared by several
     * Tiles at once.
     */
    public static class Slot {

        /**
         * volatile makes every write visible to all threads; the explicit 0 equals the default
         * value, and reset sets the same 0 again.
         */
        private volatile int revision = 0;
        private int mode;
        private LabelHolder payload;
        private long stamp;

        /**
         * Private writer used by setCount and reset; it assigns without taking the Slot's lock,
         * unlike increment.
         */
        private void setRevision(int revision) {
            long start = System.currentTimeMillis();
            this.revision = revision;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Reads the volatile field, so it sees the most recent write from any thread, including
         * increments made under the lock.
         */
        public int getRevision() {
            long start = System.currentTimeMillis();
            int revision = this.revision;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return revision;
        }

        public long getStamp() {
            long start = System.currentTimeMillis();
            long stamp = this.stamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return stamp;
        }

        public void setStamp(long stamp) {
            long start = System.currentTimeMillis();
            this.stamp = stamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /** The rounds loaded so far (the revision). */
        public int getCount() {
            // Returns revision directly, without the timing wrapper getRevision uses; both report
            // the same value.
            return revision;
        }

        /**
         * Delegates to setRevision, so setCount(3) followed by getCount() or getRevision() returns
         * 3.
         */
        public void setCount(int count) {
            setRevision(count);
        }

        /** The round the slot asks for (its mode). */
        public int getRequestCount() {
            return mode;
        }

        /**
         * Puts revision back to 0; mode, stamp and payload are left as they are.
         */
        public void reset() {
            setRevision(0);
        }

        /**
         * revision++ on a volatile field is a separate read and write, so the method holds the
         * Slot's monitor to keep two concurrent increments from both reading the same old value
         * and storing the same result.
         */
        public synchronized void increment() {
            long start = System.currentTimeMillis();
            // Example: revision 4 with two threads calling increment gives 6, because the second
            // thread waits for the first to release the lock.
            this.revision++;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public int getMode() {
            long start = System.currentTimeMillis();
            int mode = this.mode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mode;
        }

        /**
         * Stores mode, which getMode and getRequestCount both return; no range check is applied,
         * so any int, including negative ones, is accepted.
         */
        public void setMode(int mode) {
            long start = System.currentTimeMillis();
            this.mode = mode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public LabelHolder getPayload() {
            long start = System.currentTimeMillis();
            LabelHolder payload = this.payload;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return payload;
        }

        /**
         * Keeps the LabelHolder reference as given, without copying; equals and hashCode later
         * call that object's own equals and hashCode.
         */
        public void setPayload(LabelHolder payload) {
            long start = System.currentTimeMillis();
            this.payload = payload;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean equals(Object o) {
            // Same pattern as Tile.equals: identity shortcut, type check, then canEqual on the
            // other object, then field by field.
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if (!(o instanceof Slot)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            final Slot other = (Slot) o;
            // The other object decides whether it accepts this Slot, so a subclass with a stricter
            // canEqual is refused from either side.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // revision is read once from each object through getRevision; if another thread
            // increments between those reads, the outcome depends on which value each read saw.
            if (this.getRevision() != other.getRevision()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (this.getMode() != other.getMode()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // stamp is a long compared with !=, so all 64 bits must match.
            if (this.getStamp() != other.getStamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            final Object this$payload = this.getPayload();
            final Object other$payload = other.getPayload();
            // A null payload equals only another null payload; otherwise LabelHolder's equals
            // decides.
            if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /**
         * Plain instanceof test, true for Slot or any subclass.
         */
        public boolean canEqual(final Object other) {
            long start = System.currentTimeMillis();
            boolean result = other instanceof Slot;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        @Override
        public int hashCode() {
            // Same 59-based scheme as Tile.hashCode, over revision, mode, stamp and payload, in
            // the order equals checks them.
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getRevision();
            result = result * PRIME + this.getMode();
            final long $stamp = this.getStamp();
            // Folds the 64-bit stamp into 32 bits by XOR-ing its high half into its low half;
            // example: stamp 0x100000002 gives high 1 and low 2, so 1 ^ 2 = 3 is added.
            result = result * PRIME + (int) ($stamp >>> 32 ^ $stamp);
            final Object $payload = this.getPayload();
            result = result * PRIME + ($payload == null ? 43 : $payload.hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Concatenates decoded separators around revision, mode, payload and stamp in that
            // order; a null payload prints as null.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039781L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * A new Slot starts with revision 0, mode 0, stamp 0 and a null payload.
         */
        public Slot() {
        }
    }
}
