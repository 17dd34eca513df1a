package com.sysanor.indiatrend.snakevideostatus.utils;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Carries one result string. The constructor keeps only result, and the other two arguments are
 * ignored.
 */
public class ICode {
    public String result;

    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * Output is twice the input length, high nibble first. For example, 0x3F gives "3F" and 0xA0
     * gives "A0".
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The mask maps negative bytes to 0..255, so (byte)-1 becomes 255 and prints as "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    public ICode(String iv, String result, String error) {
        this.result = result;
    }

    @Override
    public String toString() {
        return this.result;
    }

    /**
     * Input is Base64 of a 16-byte IV followed by the ciphertext. The key is the UTF-8 bytes of
     * key and must be 16, 24 or 32 bytes. Any failure, including short input, a wrong key or bad
     * padding, yields a null result.
     */
    public static ICode decrypt(String key, String data) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes, 0, 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            return new ICode(toHex(ivParameterSpec.getIV()), new String(cipher.doFinal(bytes, 16, bytes.length - 16)), null);
        } catch (Throwable th) {
            return new ICode(null, null, th.getMessage());
        }
    }

    public static ICode encrypt(String key, String text) {
        try {
            // The length is checked in chars, but the key uses UTF-8 bytes. A multibyte character
            // changes the byte count, init throws, and the result is null.
            if (key.length() == 16 || key.length() == 24 || key.length() == 32) {
                byte[] randomBytes = new byte[8];
                new SecureRandom().nextBytes(randomBytes);
                // Eight random bytes become 16 uppercase hex chars. Their 16 ASCII bytes are the
                // IV.
                String hex = toHex(randomBytes);
                try {
                    byte[] bytes = hex.getBytes("UTF-8");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    byte[] cipherText = cipher.doFinal(text.getBytes("UTF-8"));
                    // IV followed by ciphertext, the same layout decrypt reads back.
                    ByteBuffer buffer = ByteBuffer.allocate(bytes.length + cipherText.length);
                    buffer.put(bytes);
                    buffer.put(cipherText);
                    // Base64.DEFAULT inserts line breaks; decrypt's decode accepts them.
                    return new ICode(hex, Base64.encodeToString(buffer.array(), Base64.DEFAULT), null);
                } catch (Throwable th) {
                    return new ICode(hex, null, th.getMessage());
                }
            } else {
                // A key of any other length gives a null result.
                return new ICode(null, null, null);
            }
        } catch (Throwable th2) {
            return new ICode(null, null, th2.getMessage());
        }
    }
}
