/*
 * Builds a POST param whose body is a form: BuildUtil makes it url-encoded, or multipart once
 * files are added.
 */
package rxhttp.wrapper.param;

import io.reactivex.annotations.NonNull;

import okhttp3.RequestBody;

import rxhttp.wrapper.utils.BuildUtil;

public class PostFormParam extends AbstractPostParam {

    protected PostFormParam(@NonNull String url) {
        super(url);
    }

    public static PostFormParam with(String url) {
        return new PostFormParam(url);
    }

    @Override
    public RequestBody getRequestBody() {
        return BuildUtil.buildFormRequestBody(this);
    }
}
