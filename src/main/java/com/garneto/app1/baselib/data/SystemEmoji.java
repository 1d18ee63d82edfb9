package com.garneto.app1.baselib.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The system emoji offered in the chat: the emoticon faces U+1F600 to U+1F64F, each two UTF-16 chars long.
 */
public class SystemEmoji {

    private static final List<String> EMOJIS = build();

    private static List<String> build() {
        List<String> list = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            list.add(new String(Character.toChars(codePoint)));
        }
        return Collections.unmodifiableList(list);
    }

    public static List<String> getEmojis() {
        return EMOJIS;
    }
}
