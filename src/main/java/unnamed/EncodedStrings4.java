/*
 * Groups string constants into nested member interfaces, each value produced at class
 * initialization by a StringDecoder.decode call given two byte arrays, plus one block of seven int
 * codes. No method is declared, so nothing runs until a field is read. The first read of a string
 * field from a given interface triggers that interface's static initialization, which evaluates
 * all of its decode calls top to bottom and stores the results in final fields. The outer
 * interface and every nested one initialize independently, so touching one group never evaluates
 * another group's calls, and the int codes are compile-time constants that need no initialization
 * at all.
 */
package unnamed;

/**
 * Members declared here are implicitly public, static and final, and the nested interfaces are
 * implicitly static, so callers reach every value as EncodedStrings4.Group.name without any
 * instance; a class implementing this outer interface inherits its single field and the member
 * types but must still qualify the nested fields.
 */
public interface EncodedStrings4 {

    /**
     * The one field on the outer interface, and the only thing its initializer evaluates, so
     * reading it runs exactly one decode call; inside each nested interface the same simple name
     * encodedText01 hides this field, so bare uses there get the nested value, not this one.
     */
    String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Four fields, evaluated in declaration order on first access to any of them; if one decode
     * call throws, the interface fails with ExceptionInInitializerError and every later read of
     * any field here throws NoClassDefFoundError, so one bad entry disables the whole group.
     */
    interface LabelStrings {

        /**
         * Each initializer allocates its own pair of arrays, so no two fields share an input array
         * and no decode call can see bytes changed by another.
         */
        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Eight fields, 01 through 08; because the values come from a method call rather than
     * literals, they are not constant expressions, so they cannot serve as switch case labels or
     * annotation arguments, and callers read them at run time instead of having them inlined, so a
     * change here takes effect without recompiling callers.
     */
    interface MessageStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three fields, the smallest string group, so its first read costs only three decode calls.
     */
    interface TitleStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Five fields; a class that implements this interface and another group and then writes
     * encodedText01 unqualified fails to compile as ambiguous, because every group reuses the same
     * field names, so qualify with the interface name.
     */
    interface ErrorStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Four fields; a new initializer may read an earlier field of this interface by simple name,
     * but naming a later one that way is an illegal forward reference, so place entries below any
     * fields they use.
     */
    interface HintStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Four fields; numbering restarts in each interface, so encodedText03 here and encodedText03
     * in ErrorStrings are distinct fields with separately computed values.
     */
    interface ButtonStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Seven int constants holding each value from 0 to 6 exactly once, and each name's digits
     * match its value, e.g. code04 is 4. As literal-initialized finals they are compile-time
     * constants: javac copies them into callers, they are valid switch case labels, and reading
     * one does not initialize this interface. Changing a value therefore needs callers recompiled,
     * and giving two codes the same value would make a switch over both fail with a duplicate case
     * label.
     */
    interface StatusCodes {

        /**
         * Declaration order carries no meaning for the values: code04 comes first yet is greater
         * than code01 through code03, so sorting or range checks must use the values, not the
         * textual order.
         */
        int code04 = 4;

        int code01 = 1;

        int code05 = 5;

        int code03 = 3;

        int code02 = 2;

        /**
         * The zero value; an int field of a new object or array defaults to 0, so a status field
         * that is never assigned reads as code00.
         */
        int code00 = 0;

        /**
         * The largest value, 6; a range check can use code00 <= c && c <= code06, since the seven
         * values fill that span with no gaps, e.g. 7 fails and 3 passes.
         */
        int code06 = 6;
    }

    /**
     * Sixteen fields, 01 to 16; all sixteen decode calls run together on the thread that first
     * touches the interface, and other threads reading these fields meanwhile block on the class
     * initialization lock until it finishes.
     */
    interface ConfigStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The largest group, 140 fields numbered 01 through 140; reading any one of them, even
     * encodedText140 alone, first evaluates all 140 decode calls in order, so the first access
     * here costs far more than in the smaller groups.
     */
    interface SettingStrings {

        /**
         * Names use two digits up to encodedText99 and three from encodedText100 on, so
         * alphabetical listings put encodedText100 before encodedText11; the numeric order is the
         * source order.
         */
        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText25 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText26 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText27 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText28 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText29 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText30 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText31 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText32 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText33 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText34 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText35 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText36 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText37 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText38 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText39 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText40 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText41 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText42 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText43 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText44 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText45 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText46 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText47 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText48 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText49 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * By this line fifty decode calls have run; if this one or any later one throws, those
         * earlier results are never reachable, because the interface never finishes initializing.
         */
        String encodedText50 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText51 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText52 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText53 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText54 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText55 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText56 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText57 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText58 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText59 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText60 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText61 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText62 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText63 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText64 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText65 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText66 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText67 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText68 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText69 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText70 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText71 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText72 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText73 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText74 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText75 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText76 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText77 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText78 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText79 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText80 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText81 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText82 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText83 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText84 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText85 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText86 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText87 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText88 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText89 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText90 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText91 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText92 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText93 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText94 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText95 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText96 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText97 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText98 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText99 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * First three-digit name; initialization follows the source, so this runs after
         * encodedText99 and before encodedText101 however the names sort.
         */
        String encodedText100 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText101 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText102 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText103 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText104 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText105 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText106 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText107 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText108 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText109 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText110 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText111 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText112 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText113 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText114 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText115 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText116 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText117 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText118 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText119 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText120 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText121 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText122 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText123 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText124 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText125 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText126 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText127 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText128 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText129 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText130 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText131 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText132 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText133 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText134 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText135 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText136 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText137 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText138 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText139 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Last of the 140; an initializer here may read any earlier field of this interface by
         * simple name, since all of them are already assigned when this line runs.
         */
        String encodedText140 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-seven fields, 01 to 27; like every nested group it compiles to its own class, so its
     * decode calls run only when one of these fields is read or the interface is initialized some
     * other way, such as through reflection.
     */
    interface ResourceStrings {

        /**
         * Importing EncodedStrings4.ResourceStrings has no effect at run time; the first read of a
         * field like this one is what starts this group's initialization.
         */
        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText25 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText26 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-five fields, 01 to 25; a new entry here takes the next number, 26, because reusing a
     * number within one interface declares a duplicate field and will not compile, while the same
     * number in another group is legal.
     */
    interface DialogStrings {

        String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedText24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Last field of the last group and the final step of this interface's initializer; once
         * any field here has been read successfully, all twenty-five, this one included, are
         * assigned.
         */
        String encodedText25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
