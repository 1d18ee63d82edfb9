/*
 * Converts an AbstractParam into an OkHttp Request. GET puts every param into the query string.
 * POST, PUT, PATCH and DELETE all go through buildRequest, which asks the param for its body and
 * wraps that body with a progress counter when a callback is set. The body helpers serve the param
 * classes: buildFormRequestBody for forms and uploads, and buildJsonRequestBody with toJsonString
 * for JSON. The only state kept between calls is the constant JSON media type.
 */
package rxhttp.wrapper.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.AbstractParam;

/**
 * Turns a param into an OkHttp request and body.
 */
public class BuildUtil {

    /**
     * The charset is declared in the media type, so RequestBody.create encodes a JSON string as
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Request buildGetRequest(AbstractParam param) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL; the query already in the
        // URL is kept, and each param is appended through String.valueOf, so a null value is sent
        // as the text "null".
        HttpUrl.Builder url = HttpUrl.get(param.getUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The param's headers replace any already on the builder, and get() leaves the request
        // without a body.
        return new Request.Builder().url(url.build()).headers(param.getHeaders()).get().build();
    }

    public static Request buildPostRequest(AbstractParam param) {
        return buildRequest(param, "POST");
    }

    public static Request buildPutRequest(AbstractParam param) {
        return buildRequest(param, "PUT");
    }

    public static Request buildPatchRequest(AbstractParam param) {
        return buildRequest(param, "PATCH");
    }

    public static Request buildDeleteRequest(AbstractParam param) {
        return buildRequest(param, "DELETE");
    }

    private static Request buildRequest(AbstractParam param, String method) {
        // The body comes from the param's own getRequestBody, so the subclass chooses between
        // form, multipart and JSON.
        RequestBody body = withProgress(param.getRequestBody(), param.getProgressCallback());
        return new Request.Builder().url(param.getUrl()).headers(param.getHeaders()).method(method, body).build();
    }

    /**
     * A url-encoded form, or a multipart form once files are added; files larger in sum than the
     * param's upload limit are refused.
     */
    public static RequestBody buildFormRequestBody(AbstractParam param) {
        if (param.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
            multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Example: files of 3000 and 2000 bytes with a limit of 4000 sum to 5000 and throw; with a
        // limit of 5000 they pass, since only a larger total is refused.
        long total = 0;
        for (UpFile upFile : param.getFiles()) {
            total += upFile.getFile().length();
            // The type is guessed from the file name's extension, so a.png is sent as image/png,
            // and an unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(upFile.getFilename());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(upFile.getKey(), upFile.getFilename(), RequestBody.create(mediaType, upFile.getFile()));
        }
        // The check runs after all parts are added but before anything is written, and it surfaces
        // as an exception from getRequestBody and therefore from building the request.
        if (total > param.getUpMaxLength()) {
            throw new IllegalArgumentException("upload of " + total + " bytes is over the limit of " + param.getUpMaxLength());
        }
        return multipart.build();
    }

    public static RequestBody buildJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * The params as one JSON object; JSONObject and JSONArray values are kept as JSON.
     */
    public static String toJsonString(AbstractParam param) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
            Object value = entry.getValue();
            // JSONObject and JSONArray values are reparsed from their text so that they nest as
            // JSON; every other value, strings and numbers included, goes through the shared Gson
            // tree conversion.
            json.add(entry.getKey(), value instanceof JSONObject || value instanceof JSONArray
                    ? JsonParser.parseString(value.toString()) : GsonUtil.gson().toJsonTree(value));
        }
        return json.toString();
    }

    private static RequestBody withProgress(RequestBody body, ProgressCallback callback) {
        // With no body or no callback, the original body is returned unchanged and no counting
        // wrapper is added.
        if (body == null || callback == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Read once per write; a body of unknown length reports -1, which the guard below
                // turns into 0 percent, while 512 of 2048 bytes gives 25.
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Bytes are counted only after the forwarding write returns, so bytes from
                        // a write that throws are not reported.
                        super.write(source, byteCount);
                        written += byteCount;
                        callback.onProgress(total > 0 ? (int) (written * 100 / total) : 0, written, total);
                    }
                });
                body.writeTo(counting);
                // Flushing pushes the bytes still buffered in the counting sink through write, so
                // the final progress is reported before writeTo returns.
                counting.flush();
            }
        };
    }
}
