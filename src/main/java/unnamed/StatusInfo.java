/*
 * Holds a set of plain mutable fields with getter and setter pairs, plus a few methods that derive
 * values from them. getDuration and remainingTime both subtract startTime: the first from endTime,
 * the second from the nullable deadline. Set the start, end and deadline values before reading
 * those results. applyStatusCode stores a status code through setStatusCode and then picks a retry
 * level through setRetryLevel, keeping the two fields in step, while setStatusCode alone leaves
 * the level as it was. toCodeString formats any int code and handles the two negative code
 * constants specially. Fields are unsynchronized, so one instance shared across threads needs
 * outside coordination.
 */
package unnamed;

// Every accessor times itself and prints the elapsed time once it passes the threshold.
public class StatusInfo {

    /**
     * Equal to LOWEST_LEVEL and LOW_LEVEL. applyStatusCode stores this value through LOWEST_LEVEL,
     * so a comparison by value treats all three names alike.
     */
    public static final int LEVEL_FOUR = 4;

    /**
     * Retry level that applyStatusCode gives to codes 500, 505 and 509. SECOND_LEVEL_ALIAS holds
     * the same 2, so a comparison against either name matches.
     */
    public static final int SECOND_LEVEL = 2;

    private static final int MEDIUM_LEVEL = 3;

    /**
     * toCodeString checks for this code before any other and returns the StringDecoder result
     * instead of digits.
     */
    public static final int UNKNOWN_CODE = -2;

    private static final int LOW_LEVEL = 4;

    private static final int HIGH_LEVEL = 2;

    /**
     * Fallback retry level: applyStatusCode stores it for every code not matched by an earlier
     * branch, such as 200, 404 or 508.
     */
    public static final int LOWEST_LEVEL = 4;

    /**
     * Retry level applyStatusCode stores for codes of 1000 and above.
     */
    public static final int THIRD_LEVEL = 3;

    private static final int HIGHEST_LEVEL = 1;

    public static final int SECOND_LEVEL_ALIAS = 2;

    /**
     * toCodeString turns this code into the text -1, which is the same text String.valueOf gives
     * for it.
     */
    public static final int NO_CODE = -1;

    /**
     * Retry level applyStatusCode stores for codes 501 to 504, 506 and 507.
     */
    public static final int FIRST_LEVEL = 1;

    private String title;

    private boolean enabled;

    /**
     * Boxed so that null can mean no deadline. remainingTime returns -1 in that case and unboxes
     * the value only after its null check.
     */
    private Long deadline;

    private double ratio;

    private String reason;

    /**
     * Boxed, so it starts as null and getRetryable can hand back null. Unboxing the result into a
     * boolean without a check throws NullPointerException.
     */
    private Boolean retryable;

    /**
     * Base value subtracted by both getDuration and remainingTime. It is 0 until setStartTime
     * runs.
     */
    private long startTime;

    private String detail;

    private String hint;

    private int errorCode;

    private String source;

    private String path;

    private int retryCount;

    private int level;

    private double weight;

    private int priority;

    private long offset;

    private boolean ready;

    /**
     * Only getDuration reads this field. Left at 0, it makes getDuration return the negated start
     * time.
     */
    private long endTime;

    private String owner;

    private int attempts;

    /**
     * Normally derived from the status code by applyStatusCode, but setRetryLevel can store any
     * int directly. It stays 0 until either runs, a value no branch of applyStatusCode produces.
     */
    private int retryLevel;

    private int depth;

    private int count;

    private String host;

    /**
     * Written by setStatusCode on its own and by applyStatusCode, which also updates retryLevel.
     */
    private int statusCode;

    private String url;

    private String query;

    private String body;

    private String header;

    private String contentType;

    private int maxRetries;

    private String version;

    private double scale;

    private String encoding;

    /**
     * Returns end minus start with no ordering check. For example, start 1000 and end 1500 give
     * 500, while end 900 gives -100. The subtraction happens inside the timed window, and the
     * result is returned whether or not the message prints.
     */
    public long getDuration() {
        // Clock reading taken before the work, so elapsed covers only the subtraction. The same
        // start, work, compare and print sequence wraps every timed accessor below.
        long start = System.currentTimeMillis();
        long duration = endTime - startTime;
        long elapsed = System.currentTimeMillis() - start;
        // The message goes to standard output only when elapsed is strictly greater than this
        // fixed constant. Some methods compare against a constant one lower, so an elapsed value
        // equal to the higher constant prints in those methods and not in these.
        if (elapsed > 1716174039825L) {
            // The printed text is the elapsed milliseconds followed by whatever
            // StringDecoder.decode returns for its two array arguments. decode runs only when this
            // branch is taken.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Stores the reference as given, null included. Only the assignment sits between the two clock
     * readings.
     */
    public void setBody(String body) {
        long start = System.currentTimeMillis();
        this.body = body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever applyStatusCode or setRetryLevel last stored. Copying it into a local
     * before the second clock reading makes the returned value the one read inside the timed
     * window.
     */
    public int getRetryLevel() {
        long start = System.currentTimeMillis();
        int value = retryLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts null, which puts the field back in its initial unset state.
     */
    public void setRetryable(Boolean retryable) {
        long start = System.currentTimeMillis();
        this.retryable = retryable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * level is separate from retryLevel: applyStatusCode writes only retryLevel and never touches
     * this field.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null when no deadline was ever set or when setDeadline was last given null.
     */
    public Long getDeadline() {
        long start = System.currentTimeMillis();
        Long value = deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the count without comparing it to maxRetries. Nothing in this class enforces a bound
     * between the two.
     */
    public void setRetryCount(int retryCount) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getVersion() {
        long start = System.currentTimeMillis();
        String value = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReason(String reason) {
        long start = System.currentTimeMillis();
        this.reason = reason;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts a code to text, testing the special cases in order: UNKNOWN_CODE first, then
     * NO_CODE, then any other int. For example, -2 gives the StringDecoder result, -1 gives "-1"
     * and 404 gives "404". The code comes only from the argument, never from the statusCode or
     * errorCode fields.
     */
    public String toCodeString(int code) {
        long start = System.currentTimeMillis();
        if (code == UNKNOWN_CODE) {
            // Only this branch returns text that is not the decimal form of the code; its value
            // comes entirely from StringDecoder.decode.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Each early return repeats the timing check, so every exit path reports its own
            // elapsed time.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039825L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        if (code == NO_CODE) {
            // Produces the same text the general branch below would give for -1, so this branch
            // changes only which exit path is timed.
            String s = String.valueOf(-1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039825L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        // General case: the decimal form of the code, with a leading minus sign for negatives such
        // as -5.
        String s = String.valueOf(code);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getBody() {
        long start = System.currentTimeMillis();
        String value = body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setQuery(String query) {
        long start = System.currentTimeMillis();
        this.query = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw base used by getDuration and remainingTime, or 0 when it was never set.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long value = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setDetail(String detail) {
        long start = System.currentTimeMillis();
        this.detail = detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAttempts() {
        long start = System.currentTimeMillis();
        int value = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call this along with setStartTime before reading getDuration. Setting only one of the two
     * leaves the other at 0 in the subtraction.
     */
    public void setEndTime(long endTime) {
        long start = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Deadline minus start time, or -1 when no deadline is set.
    public long remainingTime() {
        // Clock read before the deadline is copied, so the timed window covers the null check and
        // the subtraction.
        long start = System.currentTimeMillis();
        // Copied to a local so that the null check and the unboxing in the subtraction read the
        // same reference.
        Long deadlineValue = deadline;
        if (deadlineValue != null) {
            // Measured from startTime rather than the current clock, so the result does not shrink
            // as time passes. Deadline 5000 with start 2000 gives 3000, and a deadline earlier
            // than the start gives a negative number.
            long remaining = deadlineValue - startTime;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039825L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when deadline is null.
        return -1L;
    }

    public String getSource() {
        long start = System.currentTimeMillis();
        String value = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setHint(String hint) {
        long start = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setOffset(long offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false until setReady(true) runs, since that is the default for a boolean field.
     */
    public boolean getReady() {
        long start = System.currentTimeMillis();
        boolean value = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSource(String source) {
        long start = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null clears the deadline, after which remainingTime returns -1.
     */
    public void setDeadline(Long deadline) {
        long start = System.currentTimeMillis();
        this.deadline = deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host) {
        long start = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int value = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 until setEndTime runs.
     */
    public long getEndTime() {
        long start = System.currentTimeMillis();
        long value = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes the results of both getDuration and remainingTime, since both subtract this value.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(String version) {
        long start = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the code and leaves retryLevel untouched. applyStatusCode calls this and then sets
     * retryLevel to match.
     */
    public void setStatusCode(int statusCode) {
        long start = System.currentTimeMillis();
        this.statusCode = statusCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEncoding() {
        long start = System.currentTimeMillis();
        String value = encoding;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String value = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Stores the status code and derives the retry level from it.
    public void applyStatusCode(final int code) {
        // The outer timing wraps both setter calls, and each setter runs its own timing check
        // inside this window.
        long start = System.currentTimeMillis();
        // Stored before the retry level is chosen. The branches test the parameter rather than the
        // field, so this order does not change which level is picked.
        setStatusCode(code);

        // Matches exact values only: 501 to 504, 506 and 507 get FIRST_LEVEL. A code such as 508,
        // outside every list, falls through to the final branch.
        if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
            setRetryLevel(FIRST_LEVEL);
        } else if (code == 500 || code == 509 || code == 505) {
            // Reached only for 500, 505 and 509.
            setRetryLevel(SECOND_LEVEL);
        } else if (code >= 1000) {
            // Reached for any code of 1000 or more, such as 1200. The exact lists above hold only
            // three-digit codes, so neither overlaps this range and the branch order does not
            // affect the result.
            setRetryLevel(THIRD_LEVEL);
        } else {
            // Everything else lands here, including 200, 404, 508, codes from 510 to 999, and
            // negatives such as NO_CODE.
            setRetryLevel(LOWEST_LEVEL);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDetail() {
        long start = System.currentTimeMillis();
        String value = detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setContentType(String contentType) {
        long start = System.currentTimeMillis();
        this.contentType = contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getScale() {
        long start = System.currentTimeMillis();
        double value = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores any int with no range check. A direct call can therefore leave a value outside 1 to 4
     * that applyStatusCode would never produce.
     */
    public void setRetryLevel(int retryLevel) {
        long start = System.currentTimeMillis();
        this.retryLevel = retryLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeader() {
        long start = System.currentTimeMillis();
        String value = header;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getQuery() {
        long start = System.currentTimeMillis();
        String value = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMaxRetries(int maxRetries) {
        long start = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getReason() {
        long start = System.currentTimeMillis();
        String value = reason;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getOffset() {
        long start = System.currentTimeMillis();
        long value = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Independent of statusCode: applyStatusCode neither reads nor writes this field.
     */
    public void setErrorCode(int errorCode) {
        long start = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever code setStatusCode or applyStatusCode stored last.
     */
    public int getStatusCode() {
        long start = System.currentTimeMillis();
        int value = statusCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getContentType() {
        long start = System.currentTimeMillis();
        String value = contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getDepth() {
        long start = System.currentTimeMillis();
        int value = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPath() {
        long start = System.currentTimeMillis();
        String value = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String value = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRatio(double ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttempts(int attempts) {
        long start = System.currentTimeMillis();
        this.attempts = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String value = hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double value = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEncoding(String encoding) {
        long start = System.currentTimeMillis();
        this.encoding = encoding;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDepth(int depth) {
        long start = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHeader(String header) {
        long start = System.currentTimeMillis();
        this.header = header;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed value, which stays null until setRetryable runs with a non-null argument.
     */
    public Boolean getRetryable() {
        long start = System.currentTimeMillis();
        Boolean value = retryable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false until setEnabled(true) runs.
     */
    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getOwner() {
        long start = System.currentTimeMillis();
        String value = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored bound only. Comparing it with getRetryCount is left to the caller.
     */
    public int getMaxRetries() {
        long start = System.currentTimeMillis();
        int value = maxRetries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The fields and accessors from here to the end read and write directly, with no timing or
     * printing around them.
     */
    private int failCode;

    private String failMessage;

    private String autoStrategyId;

    /**
     * Boxed like deadline, so it starts as null and getFirstLoadTime can return null.
     */
    private Long firstLoadTime;

    private String adSource;

    /**
     * Plain assignment with no timing. failCode is kept apart from errorCode and statusCode, and
     * applyStatusCode does not touch it.
     */
    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    /**
     * Returns null until setFirstLoadTime runs with a value.
     */
    public Long getFirstLoadTime() {
        return firstLoadTime;
    }

    public void setFirstLoadTime(Long firstLoadTime) {
        this.firstLoadTime = firstLoadTime;
    }

    /**
     * Plain assignment like the other setters in this group, with no clock readings.
     */
    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }
}
