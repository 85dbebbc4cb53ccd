package com.elnedex.yuebaobao.net.util;

import com.elnedex.yuebaobao.api.DeviceIdProvider;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 业务参数签名：参数按键名排序拼成 k=v&k=v（跳过空值与 signature 自身），HmacSHA256 后转十六进制
 */
public class SecretSign {

    private static final String ALGORITHM = "HmacSHA256";

    /**
     * 各业务模块（app、user、chatRoom、redPackage、pack、log）的签名密钥
     */
    public static String getSecretKey(String tokenId) {
        // The key depends on tokenId, so a new token gives a new key.
        return MD5Util.md5Hex(tokenId + DeviceIdProvider.defaultKey);
    }

    /**
     * TreeMap orders keys by case-sensitive string order, so uppercase sorts before lowercase.
     * Null values, empty strings and the signature key are left out. For example, {b=2, a=1, c="",
     * signature=x} gives "a=1&b=2". Values are not encoded, so "&" or "=" inside a value goes into
     * the string as is.
     */
    public static String generateParamStr(TreeMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null || "signature".equals(entry.getKey())) {
                continue;
            }
            String str = String.valueOf(value);
            if (str.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(str);
        }
        return sb.toString();
    }

    /**
     * Both the key and the text are taken as UTF-8 bytes. Both sides must build paramsString
     * identically, or the signatures differ.
     */
    public static String sign(String paramsString, String secretKey)
            throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException {
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), ALGORITHM));
        byte[] bytes = mac.doFinal(paramsString.getBytes("UTF-8"));
        return MD5Util.byte2hex(bytes);
    }
}
