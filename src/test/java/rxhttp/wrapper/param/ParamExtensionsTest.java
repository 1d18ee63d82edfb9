/*
 * Builds DELETE requests with DeleteJsonParam and DeleteFormParam, runs them on a plain
 * OkHttpClient against a BackendServer started fresh for each test, and checks the method, headers
 * and body the server recorded. It also checks how GetUrlParameter.parseUrlParams decodes values
 * and treats duplicates and keys without a value. Finally it checks that ParamsSignature's sign is
 * the SHA-256 hex of the MD5 hex of the params, sorted by key and joined with the key and t, and
 * that its 32-character r differs between calls.
 */
package rxhttp.wrapper.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import rxhttp.wrapper.interceptor.GetUrlParameter;
import rxhttp.wrapper.interceptor.ParamsSignature;

/**
 * The DELETE params send their params as a JSON or form body with the DELETE method; the
 * request signature sorts the params by key and reads GET params decoded from the url.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamExtensionsTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // A null dataDir means only registered answers exist. Any other path still gets HTTP 200
        // with a code 404 envelope, so send's status check alone does not prove a path was
        // answered.
        server = BackendServer.start(null);
        // This server has no Backend PREFIX, so the path is used exactly as the request sends it.
        server.answer("/v1/post", "true");
    }

    @After
    public void stopBackend() {
        server.close();
    }

    @Test
    public void deleteParamsSendJsonOrFormBodies() throws Exception {
        String url = server.baseUrl() + "/v1/post";
        // postId is added as an int, so the JSON body keeps it a number and getInt can read it.
        send(DeleteJsonParam.with(url).add("postId", 7).add("reason", "广告").addHeader("token", "t1"));
        BackendServer.Recorded json = server.request("/v1/post");
        assertEquals("DELETE", json.method);
        assertEquals("t1", json.headers.get("token"));
        JSONObject body = new JSONObject(json.body);
        assertEquals(7, body.getInt("postId"));
        assertEquals("广告", body.getString("reason"));

        // setJsonParams replaces the body, so the recorded body is exactly this string and the
        // added postId does not appear in it.
        send(DeleteJsonParam.with(url).add("postId", 7).setJsonParams("{\"ids\":[1,2]}"));
        // request returns the newest request to the path, so each check reads the request just
        // sent.
        assertEquals("{\"ids\":[1,2]}", server.request("/v1/post").body);

        send(DeleteFormParam.with(url).add("postId", 8).add("reason", "广告"));
        BackendServer.Recorded form = server.request("/v1/post");
        assertEquals("DELETE", form.method);
        // param reads the url-encoded form body and decodes it, which turns the encoded text back
        // into 广告.
        assertEquals("8", form.param("postId"));
        assertEquals("广告", form.param("reason"));
    }

    @Test
    public void urlParamsAfterAKeyWithoutValueAreKept() {
        // "live" has no '=', and parsing must carry on past it to reach page=2.
        Map<String, String> query = GetUrlParameter.parseUrlParams("http://h/p?live&page=2");
        assertEquals("2", query.get("page"));
    }

    @Test
    public void signatureSortsParamsAndReadsDecodedUrlParams() throws Exception {
        // The percent-encoded UTF-8 decodes to 湖人. page appears twice and the later value, 3, is
        // kept.
        Map<String, String> query = GetUrlParameter.parseUrlParams("http://h/p?team=%E6%B9%96%E4%BA%BA&page=2&page=3");
        assertEquals("湖人", query.get("team"));
        assertEquals("3", query.get("page"));

        // The params arrive as b=2&a=1 and are signed in key order, a=1&b=2, using the t value
        // that the signer returns.
        Map<String, String> get = ParamsSignature.signGetParams("http://h/p?b=2&a=1");
        assertEquals(sign("a=1&b=2&key=YOUR_SIGN_KEY&t=" + get.get("t")), get.get("sign"));
        assertEquals(32, get.get("r").length());

        Map<String, String> body = ParamsSignature.signBodyParams(new FormBody.Builder().add("b", "2").add("a", "1").build());
        assertEquals(sign("a=1&b=2&key=YOUR_SIGN_KEY&t=" + body.get("t")), body.get("sign"));
        // Two signing calls give different r values.
        assertNotEquals(get.get("r"), body.get("r"));
    }

    /**
     * Runs the call synchronously and checks only for HTTP 200. try-with-resources closes the
     * response.
     */
    private static void send(Param param) throws Exception {
        Request request = param.buildRequest();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    /**
     * The source is hashed to MD5 hex first, and that 32-character hex string is then hashed with
     * SHA-256.
     */
    private static String sign(String source) throws Exception {
        return hex("SHA-256", hex("MD5", source));
    }

    private static String hex(String algorithm, String text) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        // The width is twice the digest length, so a 16-byte MD5 gives "%032x". Leading zero
        // bytes, which BigInteger drops, come back as padding zeros: a digest starting 0x0a prints
        // "0a…".
        return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
    }
}
