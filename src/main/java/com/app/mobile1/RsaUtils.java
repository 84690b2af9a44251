/*
 * RSA helpers for request signing. parsePublicKey reads a Base64 X.509 public key.
 * buildSignContent turns a parameter map into a sorted key=value string. verifySignature hashes
 * the text to an MD5 hex string and checks a Base64 SHA1withRSA signature over that string's UTF-8
 * bytes.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

public class RsaUtils {

    public static PublicKey parsePublicKey(String pubKey) throws Exception {
        byte[] keyBytes = Base64.decode(pubKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }


    public static String buildSignContent(Map<String, String> paramsMap) {
        String[] keys = paramsMap.keySet().toArray(new String[0]);
        // Sorting in natural String order makes the output independent of map order, so {b=2, a=1}
        // gives "a=1&b=2". Empty or null keys are skipped, and a null value is appended as "null".
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(paramsMap.get(key));
        }
        return sb.toString();
    }

    public static Boolean verifySignature(String text, String sign, String publicKey) {

        // Only empty text returns false at once. An empty sign or key is just logged, and any
        // parse or decode failure that follows is caught below and also yields false.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (TextUtils.isEmpty(sign)) {
            AppLogger.log("RSAUtils","被加签获得的sign不能为空");
        }
        if (TextUtils.isEmpty(publicKey)) {
            AppLogger.log("RSAUtils","验签公钥不能为空");
        }

        boolean isVerify;
        try {
            AppLogger.log("RSAUtils", "验签 1.被加签内容：" + text);
            String content = Md5Utils.md5Hex(text);
            AppLogger.logWithArgs("RSAUtils", "验签 2.被加签内容做MD5加密：{}", content);
            AppLogger.logWithArgs("RSAUtils", "验签 3.被加签获得的sign：{}", sign);
            PublicKey key = RsaUtils.parsePublicKey(publicKey);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The signature covers the MD5 hex string of the text, not the text itself.
            signature.update(content.getBytes(StandardCharsets.UTF_8));

            byte[] bytes = Base64.decode(sign, Base64.DEFAULT);
            isVerify = signature.verify(bytes);
            AppLogger.log("RSAUtils", "验签 4.验签结果：" + isVerify);

        } catch (Exception e) {
            AppLogger.log("RSAUtils", "验签失败");
            // Any exception, including a malformed key or a malformed Base64 signature, yields
            // false instead of propagating.
            isVerify = false;
        }
        return isVerify;
    }
}
