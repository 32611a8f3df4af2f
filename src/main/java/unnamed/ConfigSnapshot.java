/*
 * Holds one mutable record of settings and counters: a level, a label, a last-update value, an
 * index, a count, a byte count, an AdPositionStrategy target and four flags. Each method times
 * itself except isMarked, setMarked and getReportInfo, which delegates to the timed getTarget. A
 * method stores the start from System.currentTimeMillis, does its work and subtracts again. Only
 * if that difference exceeds a fixed constant does it print the difference plus a
 * StringDecoder.decode result. equals, hashCode and toString read fields only through these timed
 * getters. Only running is volatile, and nothing here synchronizes.
 */
package unnamed;

public class ConfigSnapshot {
    private int level;
    private String label;
    private long lastUpdate;
    /**
     * May be null; equals and hashCode treat null as its own case, and getReportInfo returns this
     * same reference.
     */
    private AdPositionStrategy target;
    private int index;
    private int count;
    private long byteCount;
    private boolean enabled;
    private boolean active;
    /**
     * Volatile, so a value written by setRunning on one thread is seen by a later isRunning on
     * another. The other fields have no such guarantee when shared across threads without outside
     * locking.
     */
    private volatile boolean running;
    /**
     * Left out of equals, hashCode and toString, so two snapshots that differ only in this flag
     * compare equal and hash alike.
     */
    private boolean marked;
    /**
     * Stores any int, negative or zero included, with no range check. The timing steps around the
     * write follow the same pattern as every other timed accessor here.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        // The test is strict, so an elapsed value exactly equal to the constant prints nothing.
        // Because System.currentTimeMillis follows the wall clock, a clock set backwards gives a
        // negative elapsed that fails the test too.
        if (elapsed > 1716174039827L) {
            // Goes to standard output, not a logger. decode is only called inside this branch, so
            // its cost is paid only when the threshold is passed.
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                              new byte[] {}));
        }
    }

    public boolean isRunning() {
        long start = System.currentTimeMillis();
        // Reads the volatile field once into a local, so the value returned is the one read before
        // the timing check and is not re-read afterwards.
        boolean value = this.running;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
        }
        return value;
    }

    /**
     * Accepts null; equals and hashCode both handle a null label without throwing.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    /**
     * No check against the other flags: active, enabled and running can be set in any combination.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    /**
     * Returns true only when every field except marked matches, comparing the same fields hashCode
     * mixes so equal snapshots hash alike. Each return path runs the timing check before it
     * returns.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // Identity shortcut: a snapshot always equals itself without any field reads.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof ConfigSnapshot)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        ConfigSnapshot other = (ConfigSnapshot)o;
        // Asks the other object, not this one, whether it accepts the comparison. A subclass that
        // overrides canEqual can then refuse both a.equals(b) and b.equals(a), keeping equality
        // symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        // Primitive fields are compared first, the two longs, then the ints and flags. The object
        // fields, which need null checks and an equals call, come last.
        if (this.getLastUpdate() != other.getLastUpdate()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.getByteCount() != other.getByteCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.isRunning() != other.isRunning()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        // Null-safe: two null labels count as equal, and a null against a non-null label is
        // unequal. Otherwise String.equals decides.
        Object this$label = this.getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        // Same null-safe rule as the label; for two non-null targets the result is whatever
        // AdPositionStrategy.equals returns.
        Object this$target = this.getTarget();
        Object other$target = other.getTarget();
        if (this$target == null ? other$target != null : !this$target.equals(other$target)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                   new byte[] {}));
            }
            return false;
        }
        // Reached only when every compared field matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        long $lastUpdate = this.getLastUpdate();
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For
        // lastUpdate 0x100000002, the high half is 1, the XOR is 0x100000003, and the int cast
        // keeps 3. result becomes 1 * 59 + 3 = 62.
        result = result * PRIME + (int)($lastUpdate >>> 32 ^ $lastUpdate);
        long $byteCount = this.getByteCount();
        result = result * PRIME + (int)($byteCount >>> 32 ^ $byteCount);
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getIndex();
        // Each flag adds one of two fixed odd numbers, 79 for true and 97 for false, so flipping
        // any flag changes the hash.
        result = result * PRIME + (this.isRunning() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        Object $label = this.getLabel();
        // A null label contributes 43 instead of calling hashCode, so a null field cannot throw
        // here.
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        Object $target = this.getTarget();
        // A non-null target contributes its own hashCode, so a target whose hash changes after
        // insertion shifts this snapshot's hash as well.
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return result;
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        // Plain non-volatile read; without outside synchronization another thread's setActive may
        // not be visible yet.
        boolean value = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
        }
        return value;
    }

    public long getLastUpdate() {
        long start = System.currentTimeMillis();
        // Returns the stored long unchanged; nothing here sets it automatically, so it only
        // changes through setLastUpdate.
        long value = this.lastUpdate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    /**
     * Like the other setters, it stores the flag as given and returns nothing, so callers get no
     * sign of the timing outcome.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        // No bounds are kept between count and index; either can hold any int, negative included.
        int value = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    public long getByteCount() {
        long start = System.currentTimeMillis();
        // A long, so it can hold values past the int range; hashCode folds it the same way as
        // lastUpdate.
        long value = this.byteCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    /**
     * Accepts null; the reference is stored as is, so later changes made through that strategy
     * object show through getTarget and getReportInfo.
     */
    public void setTarget(AdPositionStrategy target) {
        long start = System.currentTimeMillis();
        this.target = target;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        // Returns whatever setLevel last stored, or 0 for a fresh instance since int fields start
        // at zero.
        int value = this.level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        // Overwrites the count outright; there is no increment here, so callers must read, add and
        // set themselves, with no atomicity between the steps.
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        // Stored without comparison to count, so an index at or past count is kept as given.
        this.index = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Defaults to false for a new instance, as do active, running and marked.
        boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    public void setRunning(boolean running) {
        long start = System.currentTimeMillis();
        // The volatile write is the only publishing step in this class; fields written before it
        // are not covered by a matching read unless the reader reads running first.
        this.running = running;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    public AdPositionStrategy getTarget() {
        long start = System.currentTimeMillis();
        // Returns the stored reference, null included, with no defensive copy.
        AdPositionStrategy value = this.target;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    /** The report info of this slot: the strategy it reports with. */
    public AdPositionStrategy getReportInfo() {
        // Going through getTarget rather than the field means this call also passes through the
        // timing check.
        return getTarget();
    }

    public boolean isMarked() {
        // Reads the field directly with no timing, unlike the other getters.
        return marked;
    }

    public void setMarked(boolean marked) {
        // Writes the field directly; since marked is outside equals and hashCode, changing it
        // never alters equality or the hash.
        this.marked = marked;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        // Accepts any ConfigSnapshot, subclasses included. A subclass can override this to narrow
        // which objects equals accepts, and equals calls it on the other object.
        boolean value = other instanceof ConfigSnapshot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    public void setLastUpdate(long lastUpdate) {
        long start = System.currentTimeMillis();
        // Any long is stored; nothing checks that it increases or relates to the clock used for
        // timing.
        this.lastUpdate = lastUpdate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        // Plain read of the stored index, defaulting to 0.
        int value = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                               new byte[] {}));
        }
        return value;
    }

    public void setByteCount(long byteCount) {
        long start = System.currentTimeMillis();
        // Any long, negative included, is stored without checks.
        this.byteCount = byteCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // String concatenation turns a null label or target into "null" and otherwise calls the
        // target's own toString.
        String text =
                StringDecoder.decode(new byte[] {},
                                    new byte[] {}) + this.getLastUpdate() + StringDecoder.decode(new byte[] {},
                                                                                                 new byte[] {}) +
            this.getByteCount() + StringDecoder.decode(new byte[] {},
                                                          new byte[] {}) +
            this.getCount() + StringDecoder.decode(new byte[] {},
                                                      new byte[] {}) +
            this.getIndex() + StringDecoder.decode(new byte[] {},
                                                      new byte[] {}) +
            this.getLabel() + StringDecoder.decode(new byte[] {},
                                                      new byte[] {}) +
            this.getTarget() + StringDecoder.decode(new byte[] {},
                                                       new byte[] {}) +
            this.isRunning() + StringDecoder.decode(new byte[] {},
                                                       new byte[] {}) +
            this.isActive() + StringDecoder.decode(new byte[] {},
                                                      new byte[] {}) +
            this.isEnabled() + StringDecoder.decode(new byte[] {},
                                                      new byte[] {}) +
            this.getLevel() + StringDecoder.decode(new byte[] {},
                                                      new byte[] {});
        // Timing covers the whole string build, including every decode and getter call above.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
        }
        return text;
    }
}
