/*
 * Builds a key-sorted parameter string and verifies RSA signatures. verifySign first reduces the
 * content to its MD5 hex string, then checks a Base64 SHA1withRSA signature over that text against
 * a Base64 X.509 public key. All failures are logged and reported as false rather than thrown.
 */
package com.garneto.app1.common.im;

import android.text.TextUtils;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

public class RSAUtils {

    /**
     * 按key排序后拼接成 key=value&key=value 形式的待签名字符串
     */
    public static String buildSignContent(Map<String, String> defaultParams) {
        // 第一步：把字典按Key的字母顺序排序
        String[] keys = defaultParams.keySet().toArray(new String[] {});
        // Sorting the keys makes the output independent of map iteration order, e.g. {b=2, a=1}
        // gives "a=1&b=2".
        Arrays.sort(keys);
        // 第二步：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            // Empty keys are dropped so they produce no "=value" pair.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // The separator goes only between pairs, never at the start or end.
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(key).append("=").append(defaultParams.get(key));
        }
        return query.toString();
    }

    private static PublicKey decodePublicKey(String pubKey) throws Exception {
        Base64 base64 = new Base64();
        // The Base64 text is decoded into the DER bytes that X509EncodedKeySpec expects.
        byte[] buffer = base64.decode(pubKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);

        return keyFactory.generatePublic(keySpec);
    }

    public static Boolean verifySign(String string, String sign, String pubKey) {
        // Empty content returns false at once, while an empty sign or key is only logged and
        // verification still runs; any exception inside the try then yields false.
        if (TextUtils.isEmpty(string)) {
            return false;
        }

        if (TextUtils.isEmpty(sign)) {
            Logan.i("RSAUtils", "被加签获得的sign不能为空");
        }

        if (TextUtils.isEmpty(pubKey)) {
            Logan.i("RSAUtils", "验签公钥不能为空");
        }

        boolean check = false;
        try {
            Logan.i("RSAUtils", "验签 1.被加签内容：" + string);
            // The signature is checked over the UTF-8 bytes of this hex digest, not over the
            // content itself.
            String msg = DigestUtils.md5Hex(string);
            Logan.i("RSAUtils", "验签 2.被加签内容做MD5加密：{}", msg);
            Logan.i("RSAUtils", "验签 3.被加签获得的sign：{}", sign);

            PublicKey publicKey = decodePublicKey(pubKey);

            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(msg.getBytes(StandardCharsets.UTF_8));
            // The sign is Base64-decoded before checking; a mismatch makes verify return false,
            // and a malformed signature throws into the catch.
            check = signature.verify(Base64.decodeBase64(sign));

            Logan.i("RSAUtils", "验签 4.验签结果：" + check);

        } catch (Exception e) {
            Logan.i("RSAUtils", "验签失败");
        }
        // Always a boxed true or false, never null, since check is a primitive.
        return check;
    }
}
