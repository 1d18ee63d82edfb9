/*
 * Converts Chinese text to pinyin with the jpinyin library, returning an empty string when
 * conversion fails. sortByAZ builds full spellings for a list of names, orders them with a
 * selection sort and prints them to standard output.
 */
package com.garneto.app1.score.common.utils;

import android.text.TextUtils;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.garneto.app1.baselib.api.entity.CusDataBean;

import java.util.List;

public class PinYinUtil {


    public static String chineseToShortSpell(String chinese) {
        try {
            // Short form from the library's getShortPinyin; a PinyinException is printed and an
            // empty string returned.
            return PinyinHelper.getShortPinyin(chinese);
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 汉字转全拼方法
     */
    public static String chineseToSpell(String chinese) {
        String result = "";
        try {
            // Spellings are joined with no separator and carry no tone marks.
            result = PinyinHelper.convertToPinyinString(chinese, "", PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void sortByAZ(List<CusDataBean> cusDataBeans) {
        int size = cusDataBeans.size();
        String[] pinyins = new String[size];
        for (int i = 0; i < size; i++) {
            String cnName = cusDataBeans.get(i).getCnName();
            // Empty or null names sort as an empty string, which puts them ahead of every
            // non-empty spelling.
            if (TextUtils.isEmpty(cnName)) {
                pinyins[i] = "";
                continue;
            }
            String spell = chineseToSpell(cnName);
            pinyins[i] = spell;
        }
        //选择排序
        for (int i = 0; i < size - 1; i++) {
            for (int j = i + 1; j < size; j++) {
                if (pinyins[i].compareTo(pinyins[j]) > 0) {
                    String temp = pinyins[i];
                    pinyins[i] = pinyins[j];
                    pinyins[j] = temp;
                }
            }
        }

        //打印结果
        for (int i = 0; i < pinyins.length; i++) {
            System.out.println(pinyins[i]);
        }
    }


}
