package com.elnedex.yuebaobao.net.util;

import android.util.Base64;

/**
 * 接口数据的 Base64 编解码（无换行）
 */
public class SecretBase64 {

    /**
     * Null in gives null out. NO_WRAP keeps the output free of line breaks.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Null gives an empty array. DEFAULT also accepts wrapped input. Malformed input throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        return Base64.decode(data, Base64.DEFAULT);
    }
}
