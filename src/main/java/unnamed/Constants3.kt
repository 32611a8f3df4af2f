/*
 * Groups shared string values, each produced by a single StringDecoder.decode call over a pair of
 * byte arrays, together with two integer event-type codes. The top-level default and the
 * StringKeys entries are stored as fields computed during class initialization, so every read
 * returns the same already decoded String rather than decoding again. @JvmField lets Java code
 * read them as plain static fields without getters, while the EventTypes values are compile-time
 * constants copied into the code that uses them.
 */
package unnamed

class Constants3 {
    companion object {
        /**
         * Computed when Constants3 is first initialized, so an exception thrown inside decode
         * surfaces then, as a class initialization error, rather than where the value is later
         * read.
         */
        @JvmField
        val defaultString = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Nested rather than inner, so it needs no Constants3 instance; its thirty-one fields are all
     * initialized together the first time StringKeys is touched, even if only one of them is read.
     */
    class StringKeys {
        companion object {
            /**
             * Each entry below follows the same pattern: one decode call over two byte arrays,
             * evaluated once and exposed to Java as StringKeys.constantNN.
             */
            @JvmField
            val constant01 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant02 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant03 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant04 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant05 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant06 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant07 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant08 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant09 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant10 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant11 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant12 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant13 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant14 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant15 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            /**
             * Entries are independent of each other; none is derived from another, so one can be
             * changed or removed without affecting its neighbours.
             */
            @JvmField
            val constant16 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant17 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant18 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant19 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant20 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant21 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant22 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant23 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant24 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant25 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant26 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant27 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant28 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant29 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant30 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val constant31 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }

    /**
     * Integer codes kept apart from the decoded strings.
     */
    class EventTypes {
        companion object {
            /**
             * Because these are const val, callers have 1 and 2 compiled in, so changing a value
             * requires recompiling every user.
             */
            const val typeOne: Int = 1
            const val typeTwo: Int = 2
        }
    }
}
