/*
 * Reads the raw area_no JSON array into UserAreaCode objects. They are sorted by the pinyin of
 * each text's first character, or by the full text when that character is not Chinese. The sort is
 * stable, so entries whose keys tie keep their JSON order.
 */
package com.garneto.app1.user.ui.areano;

import android.content.Context;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.areacode.UserAreaCode;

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

    public static List<UserAreaCode> loadAreaCodes(Context context) {
        List<UserAreaCode> result = new ArrayList<>();
        String json = readAreaNoJson(context);
        JsonParser jsonParser = new JsonParser();
        JsonArray array = jsonParser.parse(json).getAsJsonArray();
        Gson gson = new Gson();

        for (JsonElement element : array) {
            //通过反射 得到UserAreaCode.class
            UserAreaCode areaCode = gson.fromJson(element, UserAreaCode.class);
            result.add(areaCode);
        }


        Collections.sort(result, new Comparator<UserAreaCode>() {
            @Override
            public int compare(UserAreaCode o1, UserAreaCode o2) {
                return sortKey(o1).compareTo(sortKey(o2));
            }
        });

        return result;
    }

    /**
     * Text must be non-empty, since its first character decides the key. Names that share a first
     * Chinese character tie.
     */
    private static String sortKey(UserAreaCode areaCode) {
        String text = areaCode.getText();
        return Pinyin.isChinese(text.charAt(0)) ? Pinyin.toPinyin(text.charAt(0)) : text;
    }

    /**
     * Joins the resource's lines without their line breaks. An IOException is printed, and the
     * text read up to that point is returned.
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
