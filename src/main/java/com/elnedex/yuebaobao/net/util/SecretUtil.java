package com.elnedex.yuebaobao.net.util;

import com.elnedex.yuebaobao.api.DeviceIdProvider;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 账号等敏感字段的加密：DES/ECB/PKCS5Padding，密钥为默认签名密钥的前 8 位
 */
public class SecretUtil {

    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

    /**
     * Encrypts src with DES in ECB mode, PKCS5-padded to a multiple of 8 bytes. The key is rebuilt
     * on every call.
     */
    public static byte[] encryptMode(byte[] src) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key());
        return cipher.doFinal(src);
    }

    private static SecretKey key() throws Exception {
        // DES takes exactly 8 key bytes. substring throws when defaultKey is shorter than 8
        // characters.
        DESKeySpec spec = new DESKeySpec(DeviceIdProvider.defaultKey.substring(0, 8).getBytes());
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
