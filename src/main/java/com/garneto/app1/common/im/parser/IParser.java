/*
 * Parser contract: register per-key configs, then parse messages, dispatching matched parts as
 * JSON or raw text.
 */
package com.garneto.app1.common.im.parser;

import org.json.JSONObject;

public interface IParser {
    void dispatchJson(String key, JSONObject json);

    void dispatchRaw(String key, String message);

    int registerConfig(String key, Config config);

    void parseMessage(String serverId, String message);
}
