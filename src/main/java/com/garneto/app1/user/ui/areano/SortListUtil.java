/*
 * Orders area rows by pinyin and inserts letter header rows for the index. addLetterHeaders calls
 * getGroupLetters on an already sorted list. sortByPinyin then sorts headers and entries together
 * with compareByPinyin. That comparison puts text starting with A to Z before anything else, and
 * puts a header before the entries it is a prefix of.
 */
package com.garneto.app1.user.ui.areano;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.promeg.pinyinhelper.Pinyin;
import com.garneto.app1.user.ui.areacode.UserAreaCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortListUtil {

    /**
     * 根据拼音比较所属的字符串大小
     * @param a 第一项
     * @param b 第二项
     * @return  a 排在 b 之前为-1，两者相同时为0，否则为1
     */
    public static int compareByPinyin(UserAreaCode a, UserAreaCode b) {
        char aLetter;
        char bLetter;
        // Whole texts are converted with no separator between syllables. A non-Chinese character
        // is kept as it is, so a header "A" stays "A".
        String aString = Pinyin.toPinyin(a.getText(), "");
        String bString = Pinyin.toPinyin(b.getText(), "");
        int aLen = aString.length();
        int bLen = bString.length();
        aLetter = aString.charAt(0);
        bLetter = bString.charAt(0);
        // Only the first converted character decides the A to Z split: "A..." versus "#" gives -1,
        // and "#" versus "B..." gives 1. When both or neither start with a letter, the strings are
        // compared character by character.
        if (aLetter <= 'Z' && aLetter >= 'A' && (bLetter > 'Z' || bLetter < 'A')) {
            return -1;
        } else if (!(aLetter <= 'Z' && aLetter >= 'A') && (bLetter <= 'Z' && bLetter >= 'A')) {
            return 1;
        } else {
            int result = 0;
            for (int i = 0,j = 0; i < aLen && j < bLen; i++,j++) {
                if (aString.charAt(i) < bString.charAt(j)) {
                    result = -1;
                    break;
                } else if (aString.charAt(i) > bString.charAt(j)) {
                    result = 1;
                    break;
                } else { //两个字符相同，则需比较下一个字符
                    // When one string is a prefix of the other, the shorter one sorts first. For
                    // example, "AB" vs "ABC" gives -1 at i = 1. Equal strings reach the end of
                    // both at once and give 0.
                    if (i + 1 == aLen && j + 1 == bLen) {
                        result = 0;
                    } else if (j + 1 == bLen) {
                        result = 1;
                    } else if (i + 1 == aLen) {
                        result = -1;
                    }
                }
            }
            return result;
        }
    }

    /**
     * 获取分组字母列表，相邻的相同字母只保留一个
     *
     * @param set 原始数据列表
     * @return 分组字母列表
     */
    public static List<String> getGroupLetters(@NonNull List<UserAreaCode> set) {
        List<String> data = new ArrayList<>();

        int size = set.size();
        String oldLetter = null;
        for (int i=0; i<size; i++) {
            UserAreaCode organizer = set.get(i);
            String currentLetter;
            // The group letter is the first pinyin letter of a leading Chinese character;
            // otherwise it is the text's first character.
            if (Pinyin.isChinese(organizer.getText().charAt(0))) {
                currentLetter = String.valueOf(Pinyin.toPinyin(organizer.getText().charAt(0)).charAt(0));
            } else {
                currentLetter = organizer.getText().substring(0, 1);
            }
            // Only adjacent repeats collapse, so the list must be sorted: A, A, B, A yields A, B,
            // A.
            if (!TextUtils.equals(currentLetter, oldLetter)) {
                data.add(currentLetter);
            }
            oldLetter = currentLetter;

        }
        return data;
    }

    /**
     * 添加分组题头到原始数据列表中
     * @param result 目标数据列表（已分组）
     * @param set 原始数据列表
     * @return 带分组题头的处理之后的格式，同一组的题头相同
     */
    public static List<UserAreaCode> addLetterHeaders(List<UserAreaCode> result, List<UserAreaCode> set) {
        char groupLetter;

        // Adds one header per group letter, at the first entry whose converted text starts with
        // that letter. Headers are appended in group order, and their final place in the list
        // comes from the later sort.
        List<String> groupLetters = getGroupLetters(set);
        boolean hasSymbol = false;
        for (int i=0; i<groupLetters.size(); i++) {
            // 遍历查找这个字母出现的第一个地方，遇到符号时，存在符号都合并成一个#字符
            for (int j=0; j<set.size(); j++) {
                UserAreaCode contact = set.get(j);
                String pinyin = contact.getText();
                groupLetter = Pinyin.toPinyin(pinyin, "").charAt(0);

                if (groupLetter == groupLetters.get(i).charAt(0)) {
                    //该组字母的数据头加入字母标识头
                    UserAreaCode userAreaCode = new UserAreaCode();
                    userAreaCode.setText(String.valueOf(groupLetter));
                    // Type 0 makes AreaNoAdapter draw this row as a letter header. Its flag stays
                    // 0, so a tap on it is ignored.
                    userAreaCode.setItemType(0);
                    result.add(userAreaCode);
                    break;
                } else {
                    // Characters outside 'A'–'Z' add a "#" header only once per call, tracked by
                    // hasSymbol.
                    if ((groupLetter > 'Z' || groupLetter < 'A') && !hasSymbol) {
                        //该字母不属于自定义字母范围内的所有特殊符号
                        UserAreaCode userAreaCode = new UserAreaCode();
                        userAreaCode.setText("#");
                        userAreaCode.setItemType(0);
                        result.add(userAreaCode);
                        hasSymbol = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 按照拼音对原列表排序
     * @param list 原始数据列表，就地排序
     * @return 排序前的列表副本
     */
    public static List<UserAreaCode> sortByPinyin(List<UserAreaCode> list) {
        // The copy keeps the original order and is what gets returned; the sort itself works on
        // the list passed in.
        List<UserAreaCode> codeList = new ArrayList<>();
        codeList.addAll(list);
        Collections.sort(list, new Comparator<UserAreaCode>() {
            @Override
            public int compare(UserAreaCode o1, UserAreaCode o2) {

                return SortListUtil.compareByPinyin(o1, o2);
            }
        });

        return codeList;
    }
}
