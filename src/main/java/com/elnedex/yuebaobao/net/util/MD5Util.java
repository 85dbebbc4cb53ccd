/*
 * Hex conversion helpers and an MD5 digest. md5Hex hashes the UTF-8 bytes of a string and formats
 * the 16-byte digest through byte2hex as 32 uppercase hex characters.
 */
package com.elnedex.yuebaobao.net.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    /***
     * byte array convert to hex string
     */
    public static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        String tmpStr = null;

        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes ff. Single
            // digits get a leading zero, so 0x0A becomes 0A.
            tmpStr = (Integer.toHexString(b[n] & 0XFF));
            if (tmpStr.length() == 1) {
                sb.append("0");
            }
            sb.append(tmpStr.toUpperCase());
        }
        return sb.toString();

    }

    /**
     * Unlike byte2hex, no leading zero is added, so 0x0A gives A and 0xA0 gives A0. The output
     * length therefore varies with content and cannot be split back into bytes.
     */
    public static String byte2hexNo(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int b : bytes) {
            sb.append(Integer.toHexString(b & 0xFF).toUpperCase());
        }
        return sb.toString();
    }

    /**
     * MD5加密
     *
     * @return -- byte[]
     */
    private static byte[] encryptMD5(String content) throws IOException {
        MessageDigest digest = null;
        byte[] mdByte = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            mdByte = digest.digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mdByte;
    }

    /***
     * convert hex string to byte[]
     */
    public static byte[] hex2byte(String hexStr) {
        byte[] keystr = null;
        char[] ch = hexStr.toCharArray();
        int len = ch.length / 2;
        keystr = new byte[len];

        // Reads two characters per byte, high nibble first. Only 0-9 and uppercase A-F are
        // recognized, other characters map to -1, and an odd final character is ignored.
        for (int n = 0; n < len; n++) {
            int value = toByte(ch[2 * n]);
            keystr[n] = (byte) ((value << 4) | toByte(ch[2 * n + 1]));
        }

        return keystr;
    }

    public static String md5Hex(String cnt) {
        String result = cnt;

        try {
            byte[] mdByte = encryptMD5(cnt);
            result = byte2hex(mdByte);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static int toByte(char c) {
        int b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }
}
