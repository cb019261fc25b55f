/*
 * Declares md5 and random-string getters, encryption taking both, and decryption taking an md5
 * key.
 */
package com.android.volley;

public interface EncryptDecryptHelperInterface
{
    public abstract String getMd5();
    public abstract String getRand();
    public abstract String encrypt(String dataToEncrypt, String md5String, String rand);
    public abstract String decrypt(String decryptString,String md5Key);
    
}
