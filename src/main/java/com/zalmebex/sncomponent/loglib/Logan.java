/*
 * Static logging facade over android.util.Log: every public method picks a level and a tag, then
 * passes the value through logPre, which prefixes the calling class's simple name and an optional
 * label, and then through log, which drops the message when output is switched off or its level is
 * below the configured limit. State is shared class-wide: init sets the on/off switch and the
 * minimum level, and may overwrite entries of the eight-slot tag table that the numbered methods
 * index into. Calling init is optional; before it runs, output is on and the limit is 0, so every
 * level is printed.
 */
package com.zalmebex.sncomponent.loglib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

public class Logan {
    /**
     * Used by log whenever the tag it receives is null or empty. That is the case for the
     * one-argument d, e, i, v and w methods and for any null slot copied into tagArr.
     */
    private static final String TAG_DEFAULT = "LOGAN";
    /**
     * The five level codes rise from 0 to 4, and log compares them numerically against
     * LEVEL_LIMIT, so their order must stay verbose, debug, info, warn, error.
     */
    public final static int TYPE_V = 0;//最低
    public final static int TYPE_D = 1;
    public final static int TYPE_I = 2;
    public final static int TYPE_W = 3;
    public final static int TYPE_E = 4;
    /**
     * Eight shared tag slots; a method named with a digit n, such as w5, always logs under
     * tagArr[n]. init replaces entries in place, and the change affects every later call from any
     * caller.
     */
    private static String[] tagArr = {"t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7"};
    private static boolean isShowLog = true;
    /**
     * Minimum level that log lets through; it is 0 (verbose) until init sets it, and any value
     * above 4 silences every level.
     */
    private static int LEVEL_LIMIT;
    /**
     * Passes a null tag array, so the tag table keeps whatever names an earlier three-argument
     * call stored.
     */
    public static void init(boolean show_log, int level_limit) {
        init(show_log, level_limit, null);
    }

    public static void init(boolean show_log, int level_limit, String[] tag_arr) {
        LEVEL_LIMIT = level_limit;
        isShowLog = show_log;
        // A null array leaves the tag table untouched, while the switch and the limit set above
        // still apply.
        if (tag_arr == null) {
            return;
        }
        // Copies element by element into the existing table, so later changes to the caller's
        // array do not reach it. Entries past the eighth are ignored, and a shorter array only
        // replaces the leading slots: {"net", "db"} sets tagArr[0] and tagArr[1] and keeps "t2"
        // through "t7".
        for (int i = 0; i < tag_arr.length; i++) {
            if (i < tagArr.length) {
                tagArr[i] = tag_arr[i];
            }
        }
    }

    /**
     * Returns true only when a context is given, its application info is present and
     * FLAG_DEBUGGABLE is set in that info's flags; a null context counts as not debuggable.
     */
    private static boolean isDebug(Context context) {
        if (context == null) {
            return false;
        }
        return !(context.getApplicationInfo() == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
    }

    private static void log(String tag, String obj, int level) {
        if (!isShowLog) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = TAG_DEFAULT;
        }
        // Each branch needs both an exact level match and level >= LEVEL_LIMIT, so a level code
        // outside 0 to 4 prints nothing. Example: with LEVEL_LIMIT 3, TYPE_W (3) and TYPE_E (4)
        // reach Log.w and Log.e, while TYPE_I (2) falls through every branch.
        if (level == TYPE_E && level >= LEVEL_LIMIT) {
            Log.e(tag, obj);
        } else if (level == TYPE_W && level >= LEVEL_LIMIT) {
            Log.w(tag, obj);
        } else if (level == TYPE_I && level >= LEVEL_LIMIT) {
            Log.i(tag, obj);
        } else if (level == TYPE_D && level >= LEVEL_LIMIT) {
            Log.d(tag, obj);
        } else if (level == TYPE_V && level >= LEVEL_LIMIT) {
            Log.v(tag, obj);
        }
    }

    /**
     * Returns the simple class name of the code that called the public logging method, or an empty
     * string when it cannot be found.
     */
    private static String getCurrentClassName() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length <= 3) {
            return "";
        }
        // Index 3 counts frames: 0 is this method, 1 is logPre, 2 is the public method such as d0,
        // and 3 is its caller. Adding or removing a call layer between the public methods and this
        // one would make it read the wrong frame.
        StackTraceElement targetElement = stackTrace[3];
        String className = targetElement.getClassName();
        if (TextUtils.isEmpty(className)) {
            return "";
        }
        // With "com.example.MainActivity" the last dot is at 11, so index becomes 12 and
        // "MainActivity" is returned. A name without a dot gives -1 + 1 = 0, and a trailing dot
        // gives the full length; both return an empty string. Nested classes keep their "$" part,
        // as in "Outer$Inner".
        int index = className.lastIndexOf(".");
        index++;
        if (index <= 0 || index >= className.length()) {
            return "";
        }
        return className.substring(index);
    }

    private static final String STR_PREFIX = "--x--";

    private static void logPre(String tag, String label, Object obj, int level) {
        // Builds "--x--" plus the class name plus "--:", then the label and a colon when the label
        // is non-empty, then obj by string concatenation, so a null obj prints as "null". Example:
        // label "size" and obj 5 from MainActivity give "--x--MainActivity--:size:5". The stack
        // walk and the string are built before log checks isShowLog, so they run even when output
        // is off.
        String str = TextUtils.isEmpty(label) ? STR_PREFIX + getCurrentClassName() + "--:" + obj : STR_PREFIX + getCurrentClassName() + "--:" + label + ":" + obj;
        log(tag, str, level);
    }

    /**
     * Info level with tag slot 3. The methods that follow repeat this pattern: the letter chooses
     * the level, the digit chooses the tagArr slot, and the label is empty.
     */
    public static void i3(Object obj) {
        logPre(tagArr[3], "", obj, TYPE_I);
    }

    public static void i4(Object obj) {
        logPre(tagArr[4], "", obj, TYPE_I);
    }

    public static void i5(Object obj) {
        logPre(tagArr[5], "", obj, TYPE_I);
    }

    public static void i6(Object obj) {
        logPre(tagArr[6], "", obj, TYPE_I);
    }

    public static void i7(Object obj) {
        logPre(tagArr[7], "", obj, TYPE_I);
    }

    /**
     * Verbose level over slots 0 to 7. With the default limit of 0 these print, but any limit
     * above 0 drops them.
     */
    public static void v0(Object obj) {
        logPre(tagArr[0], "", obj, TYPE_V);
    }

    public static void v1(Object obj) {
        logPre(tagArr[1], "", obj, TYPE_V);
    }

    public static void v2(Object obj) {
        logPre(tagArr[2], "", obj, TYPE_V);
    }

    public static void v3(Object obj) {
        logPre(tagArr[3], "", obj, TYPE_V);
    }

    public static void v4(Object obj) {
        logPre(tagArr[4], "", obj, TYPE_V);
    }

    public static void v5(Object obj) {
        logPre(tagArr[5], "", obj, TYPE_V);
    }

    public static void v6(Object obj) {
        logPre(tagArr[6], "", obj, TYPE_V);
    }

    public static void v7(Object obj) {
        logPre(tagArr[7], "", obj, TYPE_V);
    }

    /**
     * Warning level over slots 0 to 7; these print while LEVEL_LIMIT is 3 or lower.
     */
    public static void w0(Object obj) {
        logPre(tagArr[0], "", obj, TYPE_W);
    }

    public static void w1(Object obj) {
        logPre(tagArr[1], "", obj, TYPE_W);
    }

    public static void w2(Object obj) {
        logPre(tagArr[2], "", obj, TYPE_W);
    }

    public static void w3(Object obj) {
        logPre(tagArr[3], "", obj, TYPE_W);
    }

    public static void w4(Object obj) {
        logPre(tagArr[4], "", obj, TYPE_W);
    }

    public static void w5(Object obj) {
        logPre(tagArr[5], "", obj, TYPE_W);
    }

    public static void w6(Object obj) {
        logPre(tagArr[6], "", obj, TYPE_W);
    }

    public static void w7(Object obj) {
        logPre(tagArr[7], "", obj, TYPE_W);
    }

    /**
     * Debug level over slots 0 to 7; these print while LEVEL_LIMIT is 1 or lower.
     */
    public static void d0(Object obj) {
        logPre(tagArr[0], "", obj, TYPE_D);
    }

    public static void d1(Object obj) {
        logPre(tagArr[1], "", obj, TYPE_D);
    }

    public static void d2(Object obj) {
        logPre(tagArr[2], "", obj, TYPE_D);
    }

    public static void d3(Object obj) {
        logPre(tagArr[3], "", obj, TYPE_D);
    }

    public static void d4(Object obj) {
        logPre(tagArr[4], "", obj, TYPE_D);
    }

    public static void d5(Object obj) {
        logPre(tagArr[5], "", obj, TYPE_D);
    }

    public static void d6(Object obj) {
        logPre(tagArr[6], "", obj, TYPE_D);
    }

    public static void d7(Object obj) {
        logPre(tagArr[7], "", obj, TYPE_D);
    }

    /**
     * Error level, the highest code, so these print under every limit from 0 to 4 as long as
     * output is on.
     */
    public static void e0(Object obj) {
        logPre(tagArr[0], "", obj, TYPE_E);
    }

    public static void e1(Object obj) {
        logPre(tagArr[1], "", obj, TYPE_E);
    }

    public static void e2(Object obj) {
        logPre(tagArr[2], "", obj, TYPE_E);
    }

    public static void e3(Object obj) {
        logPre(tagArr[3], "", obj, TYPE_E);
    }

    public static void e4(Object obj) {
        logPre(tagArr[4], "", obj, TYPE_E);
    }

    public static void e5(Object obj) {
        logPre(tagArr[5], "", obj, TYPE_E);
    }

    public static void e6(Object obj) {
        logPre(tagArr[6], "", obj, TYPE_E);
    }

    public static void e7(Object obj) {
        logPre(tagArr[7], "", obj, TYPE_E);
    }

    /**
     * Info level for slots 0 to 2, completing the set that i3 to i7 begin.
     */
    public static void i0(Object obj) {
        logPre(tagArr[0], "", obj, TYPE_I);
    }

    public static void i1(Object obj) {
        logPre(tagArr[1], "", obj, TYPE_I);
    }

    public static void i2(Object obj) {
        logPre(tagArr[2], "", obj, TYPE_I);
    }

    /**
     * Labeled overloads put the label between the class name and the value, so d0("id", 7) logs
     * "--x--Caller--:id:7" under tagArr[0]. An empty or null label gives the same text as the
     * one-argument form.
     */
    public static void d0(String label, Object obj) {
        logPre(tagArr[0], label, obj, TYPE_D);
    }

    public static void d1(String label, Object obj) {
        logPre(tagArr[1], label, obj, TYPE_D);
    }

    public static void d2(String label, Object obj) {
        logPre(tagArr[2], label, obj, TYPE_D);
    }

    public static void d3(String label, Object obj) {
        logPre(tagArr[3], label, obj, TYPE_D);
    }

    public static void d4(String label, Object obj) {
        logPre(tagArr[4], label, obj, TYPE_D);
    }

    public static void d5(String label, Object obj) {
        logPre(tagArr[5], label, obj, TYPE_D);
    }

    public static void d6(String label, Object obj) {
        logPre(tagArr[6], label, obj, TYPE_D);
    }

    public static void d7(String label, Object obj) {
        logPre(tagArr[7], label, obj, TYPE_D);
    }

    public static void e0(String label, Object obj) {
        logPre(tagArr[0], label, obj, TYPE_E);
    }

    public static void e1(String label, Object obj) {
        logPre(tagArr[1], label, obj, TYPE_E);
    }

    public static void e2(String label, Object obj) {
        logPre(tagArr[2], label, obj, TYPE_E);
    }

    public static void e3(String label, Object obj) {
        logPre(tagArr[3], label, obj, TYPE_E);
    }

    public static void e4(String label, Object obj) {
        logPre(tagArr[4], label, obj, TYPE_E);
    }

    public static void e5(String label, Object obj) {
        logPre(tagArr[5], label, obj, TYPE_E);
    }

    public static void e6(String label, Object obj) {
        logPre(tagArr[6], label, obj, TYPE_E);
    }

    public static void e7(String label, Object obj) {
        logPre(tagArr[7], label, obj, TYPE_E);
    }

    public static void i0(String label, Object obj) {
        logPre(tagArr[0], label, obj, TYPE_I);
    }

    public static void i1(String label, Object obj) {
        logPre(tagArr[1], label, obj, TYPE_I);
    }

    public static void i2(String label, Object obj) {
        logPre(tagArr[2], label, obj, TYPE_I);
    }

    public static void i3(String label, Object obj) {
        logPre(tagArr[3], label, obj, TYPE_I);
    }

    public static void i4(String label, Object obj) {
        logPre(tagArr[4], label, obj, TYPE_I);
    }

    public static void i5(String label, Object obj) {
        logPre(tagArr[5], label, obj, TYPE_I);
    }

    public static void i6(String label, Object obj) {
        logPre(tagArr[6], label, obj, TYPE_I);
    }

    public static void i7(String label, Object obj) {
        logPre(tagArr[7], label, obj, TYPE_I);
    }

    public static void v0(String label, Object obj) {
        logPre(tagArr[0], label, obj, TYPE_V);
    }

    public static void v1(String label, Object obj) {
        logPre(tagArr[1], label, obj, TYPE_V);
    }

    public static void v2(String label, Object obj) {
        logPre(tagArr[2], label, obj, TYPE_V);
    }

    public static void v3(String label, Object obj) {
        logPre(tagArr[3], label, obj, TYPE_V);
    }

    public static void v4(String label, Object obj) {
        logPre(tagArr[4], label, obj, TYPE_V);
    }

    public static void v5(String label, Object obj) {
        logPre(tagArr[5], label, obj, TYPE_V);
    }

    public static void v6(String label, Object obj) {
        logPre(tagArr[6], label, obj, TYPE_V);
    }

    public static void v7(String label, Object obj) {
        logPre(tagArr[7], label, obj, TYPE_V);
    }

    public static void w0(String label, Object obj) {
        logPre(tagArr[0], label, obj, TYPE_W);
    }

    public static void w1(String label, Object obj) {
        logPre(tagArr[1], label, obj, TYPE_W);
    }

    public static void w2(String label, Object obj) {
        logPre(tagArr[2], label, obj, TYPE_W);
    }

    public static void w3(String label, Object obj) {
        logPre(tagArr[3], label, obj, TYPE_W);
    }

    public static void w4(String label, Object obj) {
        logPre(tagArr[4], label, obj, TYPE_W);
    }

    public static void w5(String label, Object obj) {
        logPre(tagArr[5], label, obj, TYPE_W);
    }

    public static void w6(String label, Object obj) {
        logPre(tagArr[6], label, obj, TYPE_W);
    }

    public static void w7(String label, Object obj) {
        logPre(tagArr[7], label, obj, TYPE_W);
    }

    ////default

    public static void d(Object obj) {
        // Passes an empty tag, which log turns into "LOGAN"; the tag table is not used by these
        // methods.
        logPre("", "", obj, TYPE_D);
    }

    public static void e(Object obj) {
        logPre("", "", obj, TYPE_E);
    }

    public static void i(Object obj) {
        logPre("", "", obj, TYPE_I);
    }

    public static void v(Object obj) {
        logPre("", "", obj, TYPE_V);
    }

    public static void w(Object obj) {
        logPre("", "", obj, TYPE_W);
    }


    /**
     * Uses a caller-supplied tag instead of a tagArr slot; a null or empty tag still falls back to
     * "LOGAN".
     */
    public static void d(String tag, Object obj) {
        logPre(tag, "", obj, TYPE_D);
    }

    public static void e(String tag, Object obj) {
        logPre(tag, "", obj, TYPE_E);
    }

    public static void i(String tag, Object obj) {
        logPre(tag, "", obj, TYPE_I);
    }

    public static void v(String tag, Object obj) {
        logPre(tag, "", obj, TYPE_V);
    }

    public static void w(String tag, Object obj) {
        logPre(tag, "", obj, TYPE_W);
    }


    /**
     * Takes both a tag and a label, with the same tag fallback and the same prefix format as the
     * methods above.
     */
    public static void d(String tag, String label, Object obj) {
        logPre(tag, label, obj, TYPE_D);
    }

    public static void e(String tag, String label, Object obj) {
        logPre(tag, label, obj, TYPE_E);
    }

    public static void i(String tag, String label, Object obj) {
        logPre(tag, label, obj, TYPE_I);
    }

    public static void v(String tag, String label, Object obj) {
        logPre(tag, label, obj, TYPE_V);
    }

    public static void w(String tag, String label, Object obj) {
        logPre(tag, label, obj, TYPE_W);
    }
}
