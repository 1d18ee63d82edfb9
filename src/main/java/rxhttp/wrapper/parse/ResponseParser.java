package rxhttp.wrapper.parse;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rxhttp.DefaultConfig;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Response;
import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Reads the {code, msg, data} envelope and returns its data. Subclass it anonymously
 * (new ResponseParser&lt;Bean&gt;() {}) to give the data type.
 */
public class ResponseParser<T> implements Parser<T> {

    private final Type type;

    protected ResponseParser() {
        type = typeArgument(getClass());
    }

    public ResponseParser(Type type) {
        this.type = type;
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        return parseData(response, type);
    }

    static Type typeArgument(Class<?> parserClass) {
        return ((ParameterizedType) parserClass.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * A code other than 200 goes to the ResponseCodeListener and, like missing data, fails with a
     * ParseException carrying the code and msg; an unreadable body fails with code "-1".
     */
    static <T> T parseData(okhttp3.Response response, Type type) throws IOException {
        String body = ExceptionHelper.throwIfFatal(response).string();
        Response<T> envelope;
        try {
            envelope = GsonUtil.fromJson(body, ParameterizedTypeImpl.get(Response.class, type));
        } catch (JsonParseException e) {
            throw new ParseException("-1", e.getMessage());
        }
        if (envelope == null) {
            throw new ParseException("-1", "empty body");
        }
        if (envelope.getCode() != 200) {
            DefaultConfig.notifyResponseCode(envelope.getCode(), envelope.getMsg());
        }
        if (envelope.getCode() != 200 || envelope.getData() == null) {
            throw new ParseException(String.valueOf(envelope.getCode()), envelope.getMsg());
        }
        return envelope.getData();
    }
}
