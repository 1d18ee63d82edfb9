/*
 * Parses JSON push messages and routes their parts to the subclass's dispatch methods.
 * parseMessage copies top-level metadata (sport, match, timestamps, message id and the caller's
 * server id) into fields. It then hands each registered key found in the message to dispatchRaw or
 * dispatchJson, which read that metadata back through the getters. Configs must be registered
 * first, since canParse rejects every message while the map is empty, and the metadata persists
 * across messages.
 */
package com.garneto.app1.common.im.parser;

import android.text.TextUtils;

import com.zalmebex.sncomponent.loglib.Logan;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsParser implements IParser {
    private int matchId;
    private long updateTimestamp;
    private String messageId;
    private String timestamp;
    /**
     * Starts as football and keeps the last value seen, so a message without the sport key is
     * handled as the previous sport.
     */
    private int sportId = Constants.SportType.FOOTBALL;
    private String serverId;
    /**
     * Maps a message field name to its config; the first registration of a key wins.
     */
    private final Map<String, Config> parserConfigMap = new HashMap<>();

    /**
     * Football only: sends the whole message under "soccerScoreStatic" when red cards, corner
     * kicks or yellow cards appear at its top level.
     */
    private void parseSoccerStatic(JSONObject json) {
        String key = "soccerScoreStatic";

        if (getSportId() == Constants.SportType.FOOTBALL && hasConfig(key)) {
            // These are top-level fields of the message, not fields of a nested
            // "soccerScoreStatic" object.
            if (json.has("redCards") || json.has("cornerKicks") || json.has("yellowCards"))
                dispatchJson(key, json);
        }

    }

    @Override
    public int registerConfig(String key, Config config) {
        Logan.d("PARSER1", "!parserConfigMap.containsKey(key):" + !parserConfigMap.containsKey(key) + " key:" + key);
        // Returns 1 for an empty or already registered key, leaving the earlier config untouched,
        // and 0 after storing a new one.
        if (TextUtils.isEmpty(key) || parserConfigMap.containsKey(key)) {
            return 1;
        }

        parserConfigMap.put(key, config);
        return 0;
    }

    @Override
    public void parseMessage(String serverId, String message) {
        if (canParse(message)) {
            try {
                JSONObject json = new JSONObject(message);

                // Metadata is refreshed only when the sport key is present. In that case a missing
                // matchId becomes 0, while a missing ts, updateTimestamp or messageId keeps the
                // value from an earlier message.
                if (json.has(getSportIdKey())) {
                    sportId = json.optInt(getSportIdKey(), Constants.SportType.FOOTBALL);
                    matchId = json.optInt(getMatchIdKey(), 0);
                    if (json.has("ts"))
                        timestamp = json.optString("ts", "");
                    if (json.has("updateTimestamp"))
                        updateTimestamp = json.optLong("updateTimestamp", 0);
                    if (json.has("messageId"))
                        messageId = json.optString("messageId");
                    this.serverId = serverId;
                }

                Set<String> keySet = parserConfigMap.keySet();
                if (keySet.size() > 0) {
                    // Keys come out in HashMap order, so several keys in one message are
                    // dispatched in no fixed order.
                    for (String key : keySet) {
                        if (json.has(key)) {
                            // esport messages are passed on as the raw message
                            if (sportId == Constants.SportType.ESPORT_101
                                    || sportId == Constants.SportType.ESPORT_102
                                    || sportId == Constants.SportType.ESPORT_103
                                    || sportId == Constants.SportType.ESPORT_104)
                            {
                                dispatchRaw(key, message);
                                continue;
                            }
                            // optJSONObject gives null when the value is not a JSON object, and
                            // dispatchJson then drops it.
                            JSONObject data = json.optJSONObject(key);
                            try {
                                // single-node beans are read from the whole message
                                if (((ParserConfig) getParserConfig(key)).getEntityClass().getSimpleName().contains("SingleNodeBean")) {
                                    dispatchJson(key, json);
                                } else {
                                    dispatchJson(key, data);
                                }
                            } catch (Exception e) {
                                // If the config lookup or cast throws, the nested object is used
                                // instead.
                                dispatchJson(key, data);
                            }
                        }
                    }
                }

                // Runs after the loop for every message that parsed as JSON.
                parseSoccerStatic(json);
            } catch (JSONException e) {
                // Malformed JSON is only logged; the constructor throws before any field changes.
                Logan.d("PARSER", e.toString());
            }
        }
    }

    /**
     * Returns null for an empty or unregistered key.
     */
    public Config getParserConfig(String key) {
        return TextUtils.isEmpty(key) ? null : parserConfigMap.get(key);
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getSportId() {
        return sportId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public boolean hasConfig(String key) {
        return !TextUtils.isEmpty(key) && parserConfigMap.containsKey(key);

    }

    public boolean canParse(String message) {
        return !TextUtils.isEmpty(message) && !parserConfigMap.isEmpty();
    }

    public String getMatchIdKey() {
        return "matchId";
    }

    public String getSportIdKey() {
        return "sportId";
    }
}
