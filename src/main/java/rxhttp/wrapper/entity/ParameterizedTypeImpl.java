package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Builds generic types for Gson: get(Response.class, List.class, X.class) is Response&lt;List&lt;X&gt;&gt;,
 * each type after the first being the parameter of the one before it.
 */
public class ParameterizedTypeImpl {

    public static Type get(Type rawType, Type... types) {
        Type argument = types.length == 1 ? types[0] : get(types[0], Arrays.copyOfRange(types, 1, types.length));
        return TypeToken.getParameterized(rawType, argument).getType();
    }
}
