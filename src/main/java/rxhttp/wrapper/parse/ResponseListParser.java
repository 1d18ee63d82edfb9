package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

/**
 * Like ResponseParser, for an envelope whose data is a list of the given element type.
 */
public class ResponseListParser<T> implements Parser<List<T>> {

    private final Type listType;

    protected ResponseListParser() {
        listType = ParameterizedTypeImpl.get(List.class, ResponseParser.typeArgument(getClass()));
    }

    public ResponseListParser(Class<T> elementType) {
        listType = ParameterizedTypeImpl.get(List.class, elementType);
    }

    @Override
    public List<T> onParse(okhttp3.Response response) throws IOException {
        return ResponseParser.parseData(response, listType);
    }
}
