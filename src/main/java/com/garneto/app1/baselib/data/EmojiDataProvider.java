package com.garneto.app1.baselib.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji, whole and cut into the pages of the emoji panels: three rows of ten upright
 * and two rows of thirteen across, each page leaving its last cell to the delete key.
 */
public class EmojiDataProvider {

    private static final int PAGE_SIZE = 3 * 10 - 1;
    private static final int LANDSCAPE_PAGE_SIZE = 2 * 13 - 1;

    public static List<String> providerEmoji() {
        return SystemEmoji.getEmojis();
    }

    private static List<EmojiData> pages(int size) {
        List<String> all = providerEmoji();
        List<EmojiData> pages = new ArrayList<>();
        for (int i = 0; i < all.size(); i += size) {
            pages.add(new EmojiData(new ArrayList<>(all.subList(i, Math.min(all.size(), i + size)))));
        }
        return pages;
    }

    public static List<EmojiData> providerEmojiData() {
        return pages(PAGE_SIZE);
    }

    public static List<EmojiData> providerLandscapeEmojiData() {
        return pages(LANDSCAPE_PAGE_SIZE);
    }
}
