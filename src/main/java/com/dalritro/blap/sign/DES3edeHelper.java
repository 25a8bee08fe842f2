package com.dalritro.blap.sign;

import android.util.Base64;

import com.dalritro.blap.utils.YouRenSdkUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (DESede) with the key it is given; encrypted text is Base64.
 */
public class DES3edeHelper {
    private final SecretKeySpec key;

    public DES3edeHelper(byte[] key) {
        this.key = new SecretKeySpec(key, "DESede");
    }

    /**
     * Encrypts with YouRenSdkUtil.SIGNKEY, the key that the stored account is decrypted with.
     */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes()).cipher(Cipher.ENCRYPT_MODE);
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Gives "解密失败" for text that this key cannot decrypt.
     */
    public String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return "解密失败";
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede");
        cipher.init(mode, key);
        return cipher;
    }
}
