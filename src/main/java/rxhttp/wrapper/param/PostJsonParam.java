package rxhttp.wrapper.param;

import android.text.TextUtils;

import io.reactivex.annotations.NonNull;

import okhttp3.RequestBody;

import rxhttp.wrapper.utils.BuildUtil;

public class PostJsonParam extends AbstractPostParam {

    private String jsonParams;

    protected PostJsonParam(@NonNull String url) {
        super(url);
    }

    public static PostJsonParam with(String url) {
        return new PostJsonParam(url);
    }

    /**
     * @param jsonParams 完整的json字符串
     */
    @Override
    public Param setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    /**
     * A set JSON string is sent as given; otherwise the params are sent as one JSON object.
     */
    @Override
    public RequestBody getRequestBody() {
        return BuildUtil.buildJsonRequestBody(!TextUtils.isEmpty(jsonParams) ? jsonParams : BuildUtil.toJsonString(this));
    }
}
