/*
 * Encrypts and decrypts bytes with DES in ECB mode without padding, using a key built from a
 * secret string in the constructor. Because the cipher adds no padding, encryptor and decryptor
 * first extend their input with zero bytes to a multiple of 8. encryptor returns raw ciphertext,
 * or an empty array if the cipher throws. decryptor treats the decrypted bytes as Base64 text and
 * returns the decoded String. Each call re-initializes the single Cipher the instance holds, so
 * one instance should not be used from several threads at once.
 */
package com.elnedex.yuebaobao.net.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptDES {

    private static String lastSecret;
    private static EncryptDES instance;
    private Cipher cipher;
    private SecretKey deskey;
    private String cipherStr;
    private KeyGenerator keygen;

    /**
     * The secret must yield at least 8 bytes in the platform charset, and DESKeySpec keeps only
     * the first 8. Any exception here is only printed, which leaves deskey and cipher unset.
     */
    public EncryptDES(String secretKey) {
        try {
            if (!TextUtils.equals(lastSecret, secretKey)) {
                lastSecret = secretKey;
            }
            DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            deskey = keyFactory.generateSecret(desKeySpec);
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new EncryptDES on every call rather than a shared one.
     */
    public static EncryptDES getInstance(String secret) {
        return new EncryptDES(secret);
    }

    /**
     * Converts the string with the platform default charset before encrypting.
     */
    public byte[] encryptor(String cipher) {
        return encryptor(cipher.getBytes());
    }

    /**
     * Example: 13 input bytes give 13 % 8 = 5, so block_size grows by 3 to 16 and bytes 13 to 15
     * are zero. A length already divisible by 8, including 0, passes through unchanged.
     */
    public byte[] encryptor(byte[] cipher) {

        int block_size = cipher.length;
        int blockBit = cipher.length % 8;
        if (blockBit != 0) {
            block_size = cipher.length;
            while (block_size % 8 != 0) {
                block_size += 8 - (block_size % 8);
            }
            byte[] encData = new byte[block_size];
            System.arraycopy(cipher, 0, encData, 0, cipher.length);
            for (int i = cipher.length; i < block_size; i++) {
                encData[i] = 0;
            }
            cipher = encData;
        }

        try {
            // 用密匙初始化Cipher对象
            this.cipher.init(Cipher.ENCRYPT_MODE, deskey);
            // 对数据加密
            byte[] data = this.cipher.doFinal(cipher);
            return data;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    public String decryptor(byte[] raw) {
        try {
            this.cipher.init(Cipher.DECRYPT_MODE, deskey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        // Pads the same way as encryptor, so ciphertext that encryptor produced is already a
        // multiple of 8 and is left as is.
        int block_size = raw.length;
        int j = raw.length % 8;
        if (j != 0) {
            block_size = raw.length;
            while (block_size % 8 != 0)
                block_size += 8 - (block_size % 8);
            byte[] rawData = new byte[block_size];
            System.arraycopy(raw, 0, rawData, 0, raw.length);
            for (int i = raw.length; i < block_size; i++) {
                rawData[i] = 0;
            }
            raw = rawData;
        }

        byte[] data = new byte[0];
        try {
            data = this.cipher.doFinal(raw);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        // If decryption failed, data is empty and decodes to an empty string. new String uses the
        // platform charset.
        byte[] result = Base64.decode(data, Base64.DEFAULT);
        cipherStr = new String(result);
        return cipherStr;
    }
}
