/*
 * Holds two public static text markers that are not final, so any code can reassign them.
 */
package constant;

public class DanmakuConstant {

    public static String startText = "start";
    public static String endText = "end";
}
