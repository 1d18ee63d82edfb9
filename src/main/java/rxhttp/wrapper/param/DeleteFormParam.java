/*
 * DELETE param whose body is a form built from this object by BuildUtil.buildFormRequestBody;
 * instances come from with(url), because the constructor is protected.
 */
package rxhttp.wrapper.param;

import io.reactivex.annotations.NonNull;

import okhttp3.RequestBody;

import rxhttp.wrapper.utils.BuildUtil;

public class DeleteFormParam extends AbstractDeleteParam {

    protected DeleteFormParam(@NonNull String url) {
        super(url);
    }

    public static DeleteFormParam with(String url) {
        return new DeleteFormParam(url);
    }

    @Override
    public RequestBody getRequestBody() {
        return BuildUtil.buildFormRequestBody(this);
    }

}
