package rxhttp.wrapper.param;

import io.reactivex.annotations.NonNull;

import okhttp3.Request;
import okhttp3.RequestBody;

import rxhttp.wrapper.utils.BuildUtil;

/**
 * A GET: the params go into the url's query, and there is no body.
 */
public class GetParam extends AbstractParam {

    protected GetParam(@NonNull String url) {
        super(url);
    }

    public static GetParam with(String url) {
        return new GetParam(url);
    }

    @Override
    public Request buildRequest() {
        return BuildUtil.buildGetRequest(this);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
