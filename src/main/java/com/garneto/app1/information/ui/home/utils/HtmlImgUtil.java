package com.garneto.app1.information.ui.home.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the pictures of an article's HTML.
 */
public class HtmlImgUtil {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /** The src of every img tag, in order; empty for null or picture-less HTML. */
    public static List<String> getImgPaths(String html) {
        List<String> paths = new ArrayList<>();
        if (html == null) {
            return paths;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            paths.add(matcher.group(1));
        }
        return paths;
    }
}
