package com.garneto.app1.baselib.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The live-room message types the chat handles; messages of other types are dropped.
 */
public class MsgType {

    public static final int TYPE_BT_INFO = 20;
    public static final int TYPE_BT_RESULT = 21;
    public static final int TYPE_BT_STATUS_CHANGE = 22;

    private static final List<Integer> TYPES = Collections.unmodifiableList(Arrays.asList(
            0, 1, 2, 8, 9, 10, 11, 14, 15, 16, 17, 18, TYPE_BT_INFO, TYPE_BT_RESULT, TYPE_BT_STATUS_CHANGE, 102));

    public static List<Integer> toArray() {
        return TYPES;
    }
}
