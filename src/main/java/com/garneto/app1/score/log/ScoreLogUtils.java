/*
 * Writes score-related log lines to a file in the background through one shared single-thread
 * executor. Each public method wraps its work in a task and returns at once; because the pool has
 * one thread, tasks run one after another in submission order, so appends never overlap and arrive
 * in call order. Object entries are turned into JSON text by parseJson before being appended, and
 * an empty result skips the write.
 */
package com.garneto.app1.score.log;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.score.data.MatchIndex;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ScoreLogUtils {
    /**
     * Core and maximum size are both 1 and the queue is unbounded, so submissions never block or
     * get rejected, but slow appends let the queue grow without limit.
     */
    private static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Picks a model class by the first key found, in the order score, soccerScoreStatic, bookId,
     * status, then re-serializes through Gson so only that class's fields survive;
     * soccerScoreStatic keeps only its nested object, and invalid JSON is logged and yields the
     * empty string.
     */
    private static String parseJson(String json) {
        String temp = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("score")) {
                temp = new Gson().toJson(new Gson().fromJson(jsonObject.toString(), PsScore.class));
            } else if (jsonObject.has("soccerScoreStatic")) {
                temp = new Gson().toJson(new Gson().fromJson(jsonObject.getJSONObject("soccerScoreStatic").toString(), FootballScore.class));
            } else if (jsonObject.has("bookId")) {
                temp = new Gson().toJson(new Gson().fromJson(json, MatchIndex.class));
            } else if (jsonObject.has("status")) {
                temp = new Gson().toJson(new Gson().fromJson(json, PsStatus.class));
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * The dataType stamp is written onto the caller's own object on the worker thread, after this
     * method has already returned.
     */
    public static void writeLog(final String step, final Object json){
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String res = parseJson(step,json);
                if (!TextUtils.isEmpty(res))
                    AppendFile.append(res);
            }
        });
    }

    /**
     * A String argument binds to this overload rather than the Object one, so the text is appended
     * raw with no parsing or empty check.
     */
    public static void writeLog(final String type, final String json) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.append(type, json);
            }
        });
    }

    public static void writeListLog(final String type, final Object json) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String res = new Gson().toJson(json);
                AppendFile.append(type + ":" + res);
            }
        });
    }

    public static void writeChatLog(final String serverId, final String json) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.append(serverId, json);
            }
        });
    }

    /**
     * A null or unmatched object yields the empty string; MatchIndex is serialized without a
     * dataType stamp.
     */
    public static String parseJson(String dataType,Object o){
        try{
            if(o instanceof PsScore){
                ((PsScore)o).dataType = dataType;
                return new Gson().toJson(o);
            }else if(o instanceof FootballScore){
                ((FootballScore)o).dataType = dataType;
                return new Gson().toJson(o);
            }else if(o instanceof MatchIndex){
                return new Gson().toJson(o);
            }else if(o instanceof PsStatus){
                ((PsStatus)o).dataType = dataType;
                return new Gson().toJson(o);
            }
            return "";
        }catch(Exception ex){
            ex.printStackTrace();
            return "";
        }
    }
}
