package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

/**
 * The Gson the client parses with. A String target also takes a JSON object or array, as its text.
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, type, context) ->
                    json.isJsonPrimitive() ? json.getAsString() : json.toString())
            .create();

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static Gson gson() {
        return GSON;
    }
}
