package com.quavavia.shopmanager.utils;

import android.util.Base64;

import com.android.volley.EncryptDecryptHelperInterface;
import com.common.lib.utils.MD5Util;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.UserModel;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request encryption installed on the request queue. Each request takes a fresh random value
 * (getRand); the key is the MD5 of that value joined with the signed-in token (getMd5). Data is
 * encrypted with AES/CBC under the 16 bytes of that digest, the IV comes first in the output, and
 * the whole is Base64 text. decrypt reverses encrypt for the same key.
 */
public class EncryptDecryptHelper implements EncryptDecryptHelperInterface {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int RAND_LENGTH = 16;

    private final SecureRandom mRandom = new SecureRandom();
    private String mRand;

    @Override
    public synchronized String getRand() {
        StringBuilder sb = new StringBuilder(RAND_LENGTH);
        for (int i = 0; i < RAND_LENGTH; i++) {
            sb.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
        }
        mRand = sb.toString();
        return mRand;
    }

    /**
     * MD5, in lower-case hex, of the current random value and the token. A new random value is
     * drawn if none was drawn yet.
     */
    @Override
    public synchronized String getMd5() {
        if (mRand == null) {
            getRand();
        }
        return MD5Util.MD5(mRand + getToken());
    }

    @Override
    public String encrypt(String dataToEncrypt, String md5String, String rand) {
        if (dataToEncrypt == null || md5String == null) {
            return dataToEncrypt;
        }
        try {
            byte[] iv = new byte[16];
            byte[] seed = md5Bytes(rand == null ? "" : rand);
            System.arraycopy(seed, 0, iv, 0, iv.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(md5String), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(dataToEncrypt.getBytes(UTF8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /**
     * Returns null when the text is not what encrypt made with this key.
     */
    @Override
    public String decrypt(String decryptString, String md5Key) {
        if (decryptString == null || md5Key == null) {
            return decryptString;
        }
        try {
            byte[] in = Base64.decode(decryptString, Base64.NO_WRAP);
            if (in.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(md5Key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The AES-128 key is the 16 bytes the 32 hex characters of the digest stand for.
     */
    private static SecretKeySpec key(String md5Hex) {
        byte[] key = new byte[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(md5Hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new SecretKeySpec(key, "AES");
    }

    private static String getToken() {
        AppApplication app = AppApplication.getInstance();
        UserModel userModel = app == null ? null : app.mUserModel;
        if (userModel != null && userModel.mUser != null && userModel.mUser.token != null) {
            return userModel.mUser.token;
        }
        return "";
    }

    private static byte[] md5Bytes(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8));
    }
}
