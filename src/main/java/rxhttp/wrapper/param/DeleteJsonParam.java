/*
 * DELETE param that sends a JSON body, either a string the caller supplies or JSON built from this
 * object.
 */
package rxhttp.wrapper.param;

import android.text.TextUtils;

import io.reactivex.annotations.NonNull;

import okhttp3.RequestBody;

import rxhttp.wrapper.utils.BuildUtil;

public class DeleteJsonParam extends AbstractDeleteParam {

    private String jsonParams;

    protected DeleteJsonParam(@NonNull String url) {
        super(url);
    }

    public static DeleteJsonParam with(String url) {
        return new DeleteJsonParam(url);
    }

    /**
     * @param jsonParams 完整的json字符串
     */
    @Override
    public Param setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        // An empty string counts as unset, so after setJsonParams("") or with null the body falls
        // back to BuildUtil.toJsonString(this).
        return BuildUtil.buildJsonRequestBody(!TextUtils.isEmpty(jsonParams) ? jsonParams : BuildUtil.toJsonString(this));
    }
}
