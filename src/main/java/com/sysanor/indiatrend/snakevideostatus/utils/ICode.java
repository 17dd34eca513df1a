package com.sysanor.indiatrend.snakevideostatus.utils;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Carries one result string. The constructor keeps only str2, and the other two arguments are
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

    public ICode(String str, String str2, String str3) {
        this.result = str2;
    }

    @Override
    public String toString() {
        return this.result;
    }

    /**
     * Input is Base64 of a 16-byte IV followed by the ciphertext. The key is the UTF-8 bytes of
     * str and must be 16, 24 or 32 bytes. Any failure, including short input, a wrong key or bad
     * padding, yields a null result.
     */
    public static com.sysanor.indiatrend.snakevideostatus.utils.ICode decrypt(String str, String str2) {
        try {
            byte[] bytes = Base64.decode(str2, 0);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes, 0, 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            return new com.sysanor.indiatrend.snakevideostatus.utils.ICode(toHex(ivParameterSpec.getIV()), new String(cipher.doFinal(bytes, 16, bytes.length - 16)), (String) null);
        } catch (Throwable th) {
            return new com.sysanor.indiatrend.snakevideostatus.utils.ICode((String) null, (String) null, th.getMessage());
        }
    }

    public static com.sysanor.indiatrend.snakevideostatus.utils.ICode encrypt(String str, String str2) {
        try {
            // The length is checked in chars, but the key uses UTF-8 bytes. A multibyte character
            // changes the byte count, init throws, and the result is null.
            if (str.length() == 16 || str.length() == 24 || str.length() == 32) {
                byte[] bArr = new byte[8];
                new SecureRandom().nextBytes(bArr);
                // Eight random bytes become 16 uppercase hex chars. Their 16 ASCII bytes are the
                // IV.
                String hex = toHex(bArr);
                try {
                    byte[] bytes = hex.getBytes("UTF-8");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes("UTF-8"), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    byte[] doFinal = cipher.doFinal(str2.getBytes("UTF-8"));
                    // IV followed by ciphertext, the same layout decrypt reads back.
                    ByteBuffer allocate = ByteBuffer.allocate(bytes.length + doFinal.length);
                    allocate.put(bytes);
                    allocate.put(doFinal);
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks; decrypt's decode
                    // accepts them.
                    return new com.sysanor.indiatrend.snakevideostatus.utils.ICode(hex, Base64.encodeToString(allocate.array(), 0), (String) null);
                } catch (Throwable th) {
                    return new com.sysanor.indiatrend.snakevideostatus.utils.ICode(hex, (String) null, th.getMessage());
                }
            } else {
                // A key of any other length gives a null result.
                return new com.sysanor.indiatrend.snakevideostatus.utils.ICode("str3", (String) null, "th.getMessage()");
            }
        } catch (Throwable th2) {
            return new com.sysanor.indiatrend.snakevideostatus.utils.ICode((String) null, (String) null, th2.getMessage());
        }
    }
}
