/*
 * Turns dispatched message parts into event-bus posts for one sport. dispatchJson drops parts
 * whose message sportId differs from sportType, or whose match fails the config filter. It
 * deserializes the rest into the config's entity class, stamps PsBean results with the parser's
 * metadata and posts them on the config's send key. dispatchRaw posts the raw text after the same
 * sport check.
 */
package com.garneto.app1.common.im.parser;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.common.im.entity.PsBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class BallParser extends AbsParser {
    /**
     * Set once by ParserFactory.newBallParser and compared with each message's sportId.
     */
    private int sportType;


    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    @Override
    public void dispatchJson(String key, JSONObject json) {
        // Example: a basketball parser (2) drops everything until a message with sportId 2
        // arrives, because the stored sportId starts at football (1).
        if (TextUtils.isEmpty(key) || json == null || getSportId() != getSportType()) {
            return;
        }

        final ParserConfig config = getParserConfig(key);
        final Class<?> clas = config.getEntityClass();
        Object object = null;
        try {
            DateFormat format = new SimpleDateFormat(BaseCommonConstant.DATE_TIME_PATTERN);
            if (clas != null) {
                // A config matchId of 0 or less accepts any match. Otherwise the ids must be
                // equal, so a config for match 123 drops a message for match 456.
                if (config.getMatchId() <= 0 || config.getMatchId() == getMatchId()) {
                    object = JsonUtils.fromJson2(json.toString(), clas);
                    if (object instanceof PsBean) {
                        PsBean bean = (PsBean) object;
                        bean.setMatchId(getMatchId());
                        bean.setSportId(getSportId());
                        bean.ts = getTimestamp();
                        bean.setUpdateTimestamp(getUpdateTimestamp());
                        bean.setMessageId(getMessageId());
                        bean.serverId = getServerId();
                        // This is the local receive time, formatted with the shared pattern, not a
                        // message field.
                        bean.dataTime = format.format(new Date());
                    }
                    Log.d("justin3", "config.getSendKey():" + config.getSendKey() + " clas.getSimpleName():" + clas.getSimpleName());
                    postEvent(config.getSendKey(), object);
                }
            }
        } catch (Exception e) {
            // A deserialization or posting error skips this part only.
            e.printStackTrace();
        }
    }

    @Override
    public void dispatchRaw(String key, String message) {
        // Uses the same sport check as dispatchJson but applies no match filter.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(message) || getSportId() != getSportType()) {
            return;
        }
        ParserConfig config = getParserConfig(key);
        postEvent(config.getSendKey(), message);
        Logan.d("PARSER电竞", config.getSendKey() + "-:-" + message);
    }

    @Override
    public int registerConfig(String key, Config config) {
        // Rejects other Config types with 1, because dispatch reads getSendKey and getMatchId.
        return config instanceof ParserConfig ? super.registerConfig(key, config) : 1;
    }

    @Override
    public ParserConfig getParserConfig(String key) {
        // The cast holds for every stored config because the override above stores only
        // ParserConfig.
        return (ParserConfig) super.getParserConfig(key);
    }

    protected void postEvent(String key, Object event) {
        // postOrderly delivers the event to observers of this key in posting order.
        LiveEventBus.get(key).postOrderly(event);
        Logan.d("PARSER", key + "-:-" + event);
    }
}
