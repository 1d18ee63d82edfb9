/*
 * Normalizes, filters and summarizes lists of MatchIndex rows, whose value fields are strings and
 * whose type ids are numbers held as text. hasType groups the ids into four families of four ids
 * each, and most other methods use it, or a fixed id list, to choose formatting or filtering.
 * getMaxmin drives the summary path: it filters rows, sorts copies by one field at a time through
 * sort, and writes the extremes into two new rows via setValue. setValue reads and writes fields
 * reflectively through invokeGet and invokeSet. Property names passed as strings must match
 * declared String fields of MatchIndex, otherwise that field is skipped after a logged exception.
 */
package com.garneto.app1.score.common.utils;

import android.text.TextUtils;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MatchIndexUtil {

    /**
     * Rewrites the row's values in place into their display form. Values that are already
     * formatted come out the same, for example "1.50" through getOZ or "-" through either helper.
     * Ids outside all four families leave the row untouched.
     */
    public static void changeIndex(MatchIndex match) {
        // In the type 3 and 9 families the X values keep their digits with trailing zeros
        // stripped, while the 1 and 2 values are fixed to two decimals.
        if (hasType(match.getTypeId(), 3) || hasType(match.getTypeId(), 9)) {
            match.setValue0ForType1(getOZ(match.getValue0ForType1()));
            match.setValue0ForType2(getOZ(match.getValue0ForType2()));
            match.setValue0ForTypeX(getDX(match.getValue0ForTypeX()));
            match.setValueForType1(getOZ(match.getValueForType1()));
            match.setValueForType2(getOZ(match.getValueForType2()));
            match.setValueForTypeX(getDX(match.getValueForTypeX()));
        } else if (hasType(match.getTypeId(), 2)) {
            match.setValue0ForType1(getOZ(match.getValue0ForType1()));
            match.setValue0ForType2(getOZ(match.getValue0ForType2()));
            match.setValue0ForTypeX(getOZ(match.getValue0ForTypeX()));
            match.setValueForType1(getOZ(match.getValueForType1()));
            match.setValueForType2(getOZ(match.getValueForType2()));
            match.setValueForTypeX(getOZ(match.getValueForTypeX()));
        } else if (hasType(match.getTypeId(), 1)) {
            match.setValue0ForType1(getOZ(match.getValue0ForType1()));
            match.setValue0ForType2(getOZ(match.getValue0ForType2()));
            match.setValueForType1(getOZ(match.getValueForType1()));
            match.setValueForType2(getOZ(match.getValueForType2()));
        }
    }

    /**
     * Builds a summary row whose six value fields are the per-field sum divided by the list size,
     * formatted to two decimals. A null or empty list gives a blank MatchIndex instead.
     */
    public static MatchIndex getAvgData(List<MatchIndex> data) {
        if (data == null || data.isEmpty()) {
            return new MatchIndex();
        }
        float value0ForType1 = 0, value0ForTypeX = 0, value0ForType2 = 0;
        float valueForType1 = 0, valueForTypeX = 0, valueForType2 = 0;
        // Null rows are skipped, and a value that fails to parse adds 0 through toFloat.
        for (MatchIndex mi : data) {
            if (mi == null) {
                continue;
            }
            value0ForType1 += toFloat(mi.getValue0ForType1());
            value0ForTypeX += toFloat(mi.getValue0ForTypeX());
            value0ForType2 += toFloat(mi.getValue0ForType2());
            valueForType1 += toFloat(mi.getValueForType1());
            valueForTypeX += toFloat(mi.getValueForTypeX());
            valueForType2 += toFloat(mi.getValueForType2());
        }
        MatchIndex matchIndex = new MatchIndex();
        matchIndex.setBookName(AppUtils.getString2(R.string.k_y6));
        matchIndex.setMajorFlag(true);
        // Example: two rows with valueForType1 "1.90" and "2.10" sum to 4.0, and 4.0 divided by 2
        // gives "2.00".
        int size = data.size();
        matchIndex.setValue0ForType1(String.format("%.2f", div(value0ForType1, size)));
        matchIndex.setValue0ForTypeX(String.format("%.2f", div(value0ForTypeX, size)));
        matchIndex.setValue0ForType2(String.format("%.2f", div(value0ForType2, size)));
        matchIndex.setValueForType1(String.format("%.2f", div(valueForType1, size)));
        matchIndex.setValueForTypeX(String.format("%.2f", div(valueForTypeX, size)));
        matchIndex.setValueForType2(String.format("%.2f", div(valueForType2, size)));
        // Marks this row as a major, averaged row; its book name comes from a string resource
        // rather than a literal.
        matchIndex.setAvgBookId(true);
        return matchIndex;
    }

    /**
     * Any parse failure, including null or "-", logs the stack trace and yields 0.
     */
    private static float toFloat(String fvalue) {
        try {
            return Float.valueOf(fvalue);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static float div(float a, int size) {
        return a / size;
    }

    /**
     * Null or empty input becomes "-". Numeric input loses trailing zeros without switching to
     * exponent notation, so "2.50" gives "2.5" and "100" stays "100". Non-numeric input such as
     * "-" is returned unchanged.
     */
    public static String getDX(String value) {
        try {
            return TextUtils.isEmpty(value) ? "-" : new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Keeps, in input order, only rows whose type id is one of the listed ids, which are the third
     * and fourth ids of each hasType family. The result is a new list and the input is not
     * modified.
     */
    public static List<MatchIndex> getHalf(List<MatchIndex> data) {
        List<MatchIndex> ret = new LinkedList<>();
        String[] halfTypes = "13,132,12,133,14,134,26,135".split(",");
        for (int i = 0; i < data.size(); i++) {
            boolean isHalf = false;
            String typeId = data.get(i).getTypeId();
            for (int x = 0; x < halfTypes.length; x++) {
                if (typeId.equals(halfTypes[x])) {
                    isHalf = true;
                    break;
                }
            }
            if (isHalf) {
                ret.add(data.get(i));
            }
        }
        return ret;
    }

    /**
     * Applies the list filter to each entry and returns a new map with the same keys.
     */
    public static Map<String, List<MatchIndex>> getHalf(Map<String, List<MatchIndex>> data) {
        Map<String, List<MatchIndex>> ret = new HashMap<>();
        for (String key : data.keySet()) {
            ret.put(key, getHalf(data.get(key)));
        }
        return ret;
    }

    /**
     * Returns the usable rows followed by a generated max row and min row for one family, plus an
     * average row for the type 2 family.
     */
    public static List<MatchIndex> getMaxmin(int type, boolean isHalf, List<MatchIndex> list) {
        List<MatchIndex> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        // Rows that already carry one of the summary labels are skipped, so a second call does not
        // compare earlier summaries. In half mode only major rows count.
        List<MatchIndex> list1 = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getBookName().contains("最低值") || list.get(j).getBookName().contains("最高值") || list.get(j).getBookName().contains("平均值")) {
                continue;
            }

            if (isHalf) {
                if (list.get(j).isMajorFlag()) list1.add(list.get(j));
            } else {
                list1.add(list.get(j));
            }
        }
        Iterator<MatchIndex> iterator = list1.iterator();
        while (iterator.hasNext()) {
            MatchIndex mi = iterator.next();
            if (mi == null) {
                iterator.remove();
            }
        }
        // With fewer than two usable rows no summary is built, and just those rows are returned.
        if (list1.size() < 2) {
            return list1;
        }
        MatchIndex max = new MatchIndex();
        MatchIndex min = new MatchIndex();
        max.setTypeId(String.valueOf(type));
        min.setTypeId(String.valueOf(type));
        max.setBookName("最高值");
        max.setMajorFlag(true);
        min.setBookName("最低值");
        min.setMajorFlag(true);
        max.setMaxBookId(true);
        min.setMinBookId(true);
        // The order matters, because setValue writes the max into index 0 and the min into index
        // 1.
        result.add(max);
        result.add(min);

        setValue(sort(list1, "value0ForType1"), result, "value0ForType1");
        setValue(sort(list1, "value0ForTypeX"), result, "value0ForTypeX");
        setValue(sort(list1, "value0ForType2"), result, "value0ForType2");

        setValue(sort(list1, "valueForType1"), result, "valueForType1");
        setValue(sort(list1, "valueForTypeX"), result, "valueForTypeX");
        setValue(sort(list1, "valueForType2"), result, "valueForType2");

        setValue(sort(list1, "retrunRate0"), result, "retrunRate0");
        setValue(sort(list1, "retrunRate"), result, "retrunRate");

        // All three ovalue0 fields are taken from the rows at the two ends of the ovalue0Num
        // ordering. This way the max row's ovalue0 and ovalue0Slash come from the same source row
        // as its ovalue0Num.
        List<MatchIndex> tmpl = sort(list1, "ovalue0Num");
        // For the type 1 family the order is flipped, so the max row receives the smallest number
        // and the min row the largest.
        if (hasType(type, 1) && tmpl != null && tmpl.size() > 1) {
            Collections.reverse(tmpl);
        }
        setValue(tmpl, result, "ovalue0Num");
        setValue(tmpl, result, "ovalue0");
        setValue(tmpl, result, "ovalue0Slash");

        tmpl = sort(list1, "ovalueNum");
        if (hasType(type, 1) && tmpl != null && tmpl.size() > 1) {
            Collections.reverse(tmpl);
        }
        setValue(tmpl, result, "ovalueNum");
        setValue(tmpl, result, "ovalue");
        setValue(tmpl, result, "ovalueSlash");

        // Averaging the max and min rows gives each field's midpoint, for example max 2.40 and min
        // 1.80 give 2.10.
        if (hasType(type, 2)) {
            result.add(getAvgData(result));
        }
        // Repeats the filtering done above and appends the summary rows after the data rows.
        List<MatchIndex> ret = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getBookName().contains("最低值") || list.get(j).getBookName().contains("最高值") || list.get(j).getBookName().contains("平均值")) {
                continue;
            }

            if (isHalf) {
                if (list.get(j).isMajorFlag()) ret.add(list.get(j));
            } else {
                ret.add(list.get(j));
            }
        }
        ret.addAll(result);
        return ret;
    }

    /**
     * Reads a declared field of the runtime class by name and formats it by the row's family. It
     * throws if the field does not exist or holds a non-String value.
     */
    private static String invokeGet(MatchIndex matchIndex, String property) throws Exception {
        Field field = matchIndex.getClass().getDeclaredField(property);
        field.setAccessible(true);
        String s = (String) field.get(matchIndex);
        if (hasType(matchIndex.getTypeId(), 3) || hasType(matchIndex.getTypeId(), 9)) {
            // Field names containing "X" or "ovalue", which include ovalue0Num and ovalueSlash,
            // get trailing zeros stripped; all other fields become two-decimal strings.
            if (property.contains("X") || property.contains("ovalue")) {
                return MatchIndexUtil.getDX(s);
            } else {
                return MatchIndexUtil.getOZ(s);
            }
        } else if (hasType(matchIndex.getTypeId(), 2)) {
            return MatchIndexUtil.getOZ(s);
        } else {
            return (String) field.get(matchIndex);
        }
    }

    /**
     * A null or empty value is stored as "-", so summary rows never hold empty strings.
     */
    private static void invokeSet(MatchIndex matchIndex, String property, String value) throws Exception {
        Field field = matchIndex.getClass().getDeclaredField(property);
        field.setAccessible(true);
        field.set(matchIndex, TextUtils.isEmpty(value) ? "-" : value);
    }

    // The sorted list's first element goes to the min entry (index 1), its last to the max entry (index 0)
    private static void setValue(List<MatchIndex> list1, List<MatchIndex> result, String property) {
        // When the sorted list is empty because no row has a numeric value, this call leaves that
        // field of both summary rows unset.
        if (!list1.isEmpty()) {
            try {
                MatchIndex min = list1.get(0);
                MatchIndex max = list1.get(list1.size() - 1);
                String minValue = invokeGet(min, property);
                String maxValue = invokeGet(max, property);
                MatchIndexUtil.invokeSet(result.get(1), property, minValue);
                MatchIndexUtil.invokeSet(result.get(0), property, maxValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new list, in ascending order, of the rows whose field holds a number; the input
     * list is not reordered.
     */
    private static List<MatchIndex> sort(List<MatchIndex> list, String property) {
        List<MatchIndex> list1 = new ArrayList<>();
        list1.addAll(list);
        Iterator<MatchIndex> iterator = list1.iterator();
        while (iterator.hasNext()) {
            MatchIndex mi = iterator.next();
            if (mi == null) {
                iterator.remove();
                continue;
            }
            try {
                String value = invokeGet(mi, property);
                if (TextUtils.isEmpty(value)) {
                    iterator.remove();
                    continue;
                }
                // Float.MIN_VALUE is passed as the fallback and then treated as "not a number", so
                // rows with a non-numeric value such as "-" are removed before sorting.
                float fvalue = StringParser.parseFloat(value, Float.MIN_VALUE);
                if (fvalue == Float.MIN_VALUE) {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
                iterator.remove();
            }
        }

        // Compares the same formatted values that invokeGet returns, and any exception makes the
        // pair compare equal.
        Collections.sort(list1, new Comparator<MatchIndex>() {
            @Override
            public int compare(MatchIndex match1, MatchIndex match2) {
                try {
                    String value1 = invokeGet(match1, property);
                    String value2 = invokeGet(match2, property);
                    float dif = StringParser.parseFloat(value1, 0f) - StringParser.parseFloat(value2, 0f);
                    if (dif > 0) {
                        return 1;
                    } else if (dif < 0) {
                        return -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return list1;
    }

    /**
     * Each family accepts exactly four ids, and any type other than 1, 2, 3 or 9 returns false.
     * Example: hasType(133, 2) is true.
     */
    public static boolean hasType(int typeId, int type) {
        if (type == 1) {
            return typeId == 1 || typeId == 121 || typeId == 13 || typeId == 132;
        }
        if (type == 2) {
            return typeId == 2 || typeId == 128 || typeId == 12 || typeId == 133;
        }
        if (type == 3) {
            return typeId == 3 || typeId == 122 || typeId == 14 || typeId == 134;
        }
        if (type == 9) {
            return typeId == 9 || typeId == 130 || typeId == 26 || typeId == 135;
        }
        return false;
    }

    /**
     * True for the first and third ids of each family, and false for 121, 128, 122, 130 and every
     * other id.
     */
    public static boolean matchBefore(int typeId) {
        return typeId == 1 || typeId == 13 || typeId == 2 || typeId == 12
                || typeId == 3 || typeId == 14 || typeId == 9 || typeId == 26;
    }

    /**
     * Works like the int overload but compares exact strings, so a padded id such as "013" matches
     * no family.
     */
    public static boolean hasType(String typeId, int type) {
        if (typeId == null) {
            return false;
        }

        if (type == 1) {
            return typeId.equals("1") || typeId.equals("121") || typeId.equals("13") || typeId.equals("132");
        }
        if (type == 2) {
            return typeId.equals("2") || typeId.equals("128") || typeId.equals("12") || typeId.equals("133");
        }
        if (type == 3) {
            return typeId.equals("3") || typeId.equals("122") || typeId.equals("14") || typeId.equals("134");
        }
        if (type == 9) {
            return typeId.equals("9") || typeId.equals("130") || typeId.equals("26") || typeId.equals("135");
        }
        return false;
    }

    /**
     * Keeps, in input order, the rows whose id is among the first two ids of any family, which is
     * the counterpart of getHalf's id list.
     */
    public static List<MatchIndex> getNotHalf(List<MatchIndex> data) {
        List<MatchIndex> ret = new LinkedList<>();
        String[] halfTypes = "1,121,2,128,3,122,9,130".split(",");
        for (int i = 0; i < data.size(); i++) {
            boolean isHalf = false;
            String typeId = data.get(i).getTypeId();
            for (int x = 0; x < halfTypes.length; x++) {
                if (typeId.equals(halfTypes[x])) {
                    isHalf = true;
                    break;
                }
            }
            if (isHalf) {
                ret.add(data.get(i));
            }
        }
        return ret;
    }

    /**
     * Maps a family number to its base id, or to its half id when isHalf is set, optionally
     * left-padded with zeros to three characters. getType(3, true, true) gives "014" and
     * getType(2, false, false) gives "2". Unknown types give "0", or "000" when padded.
     */
    public static String getType(int type, boolean isHalf, boolean prefixZero) {
        int typeId = 0;
        if (type == 1) {
            typeId = 1;
        }
        typeId = type == 9 ? 9 : typeId;
        typeId = type == 3 ? 3 : typeId;
        typeId = type == 2 ? 2 : typeId;

        if (isHalf) {
            if (type == 1) {
                typeId = 13;
            }
            if (type == 9) {
                typeId = 26;
            }
            if (type == 3) {
                typeId = 14;
            }
            if (type == 2) {
                typeId = 12;
            }
        }
        String ret = String.valueOf(typeId);
        if (prefixZero) {
            while (ret.length() < 3) {
                ret = "0" + ret;
            }
        }
        return ret;
    }

    /**
     * Maps half ids, with or without a leading zero, back to the family's base id, so "014" gives
     * "3". Any other string, base ids included, is returned unchanged, and null returns null.
     */
    public static String getTypeIdHalfToAll(String typeId) {
        Map<String, String> idMap = new HashMap<>();
        idMap.put("13", "1");
        idMap.put("013", "1");
        idMap.put("12", "2");
        idMap.put("012", "2");
        idMap.put("14", "3");
        idMap.put("014", "3");
        idMap.put("26", "9");
        idMap.put("026", "9");
        return idMap.containsKey(typeId) ? idMap.get(typeId) : typeId;
    }

    /**
     * Formats a numeric string to two decimals, so "1.5" gives "1.50". Null or empty input gives
     * "-", and an unparsable value is returned as it was.
     */
    public static String getOZ(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                value = "-";
            } else {
                value = String.format("%.2f", Float.parseFloat(value));
            }
        } catch (Exception e) {
        }
        return value;
    }

}
