/*
 * Turns the raw area_no JSON resource into sorted UserAreaNo entries and builds grouped views of
 * them. loadAreaNos reads the entries and sorts them. toAreaCodeItems and getGroupLetters then
 * walk that sorted list with the same first-letter rule, so each run of one letter among the items
 * matches one entry in the letter list.
 */
package com.garneto.app1.user.ui.areacode;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.user.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 区号数据源
 */
public class AreaNoSource {

    /**
     * Tags each entry with a letter. For a Chinese leading character it is the first pinyin
     * letter; otherwise it is the leading character itself. An item opens a new group when its
     * letter differs from the previous one. The first item always does, since oldLetter starts as
     * null. Letters A, A, B give newGroup true, false, true.
     */
    public static List<AreaCodeItem> toAreaCodeItems(@NonNull List<UserAreaNo> areaNos) {
        List<AreaCodeItem> data = new ArrayList<>(areaNos.size());
        int size = areaNos.size();
        String oldLetter = null;
        for (int i=0; i<size; i++) {
            UserAreaNo areaNo = areaNos.get(i);
            String currentLetter;
            if (Pinyin.isChinese(areaNo.getZhName().charAt(0))) {
                currentLetter = String.valueOf(Pinyin.toPinyin(areaNo.getZhName().charAt(0)).charAt(0));
            } else {
                currentLetter = areaNo.getZhName().substring(0, 1);
            }
            boolean newGroup = !TextUtils.equals(currentLetter, oldLetter);
            AreaCodeItem item = new AreaCodeItem(areaNo, currentLetter, newGroup);
            data.add(item);
            oldLetter = currentLetter;

        }



        return data;
    }

    public static List<UserAreaNo> loadAreaNos(Context context) {
        List<UserAreaNo> result = new ArrayList<>();
        String json = readAreaNoJson(context);
        JsonParser jsonParser = new JsonParser();
        JsonArray array = jsonParser.parse(json).getAsJsonArray();
        Gson gson = new Gson();

        for (JsonElement element : array) {
            //通过反射 得到UserAreaNo.class
            UserAreaNo areaCode = gson.fromJson(element, UserAreaNo.class);
            result.add(areaCode);
        }


        // Collections.sort is stable, so entries whose sort keys tie keep the order they had in
        // the JSON.
        Collections.sort(result, new Comparator<UserAreaNo>() {
            @Override
            public int compare(UserAreaNo o1, UserAreaNo o2) {
                return sortKey(o1).compareTo(sortKey(o2));
            }
        });

        return result;
    }

    /**
     * Only the first character of a Chinese name is converted, so names that share that character
     * tie. A non-Chinese name sorts by its full text.
     */
    private static String sortKey(UserAreaNo areaNo) {
        String name = areaNo.getZhName();
        return Pinyin.isChinese(name.charAt(0)) ? Pinyin.toPinyin(name.charAt(0)) : name;
    }

    /**
     * Only adjacent repeats collapse: letters A, A, B, A yield A, B, A. For that reason the input
     * must already be sorted.
     */
    public static List<String> getGroupLetters(@NonNull List<UserAreaNo> areaNos) {
        List<String> data = new ArrayList<>();

        int size = areaNos.size();
        String oldLetter = null;
        for (int i=0; i<size; i++) {
            UserAreaNo areaNo = areaNos.get(i);
            String currentLetter;
            if (Pinyin.isChinese(areaNo.getZhName().charAt(0))) {
                currentLetter = String.valueOf(Pinyin.toPinyin(areaNo.getZhName().charAt(0)).charAt(0));
            } else {
                currentLetter = areaNo.getZhName().substring(0, 1);
            }
            if (!TextUtils.equals(currentLetter, oldLetter)) {
                data.add(currentLetter);
            }
            oldLetter = currentLetter;

        }
        return data;
    }

    /**
     * Lines are joined without their line breaks. On an IOException the stack trace is printed and
     * the text read up to that point is returned.
     */
    public static String readAreaNoJson(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream is = context.getResources().openRawResource(R.raw.area_no);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is))) {
            String line = null;
            while ((line=bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
