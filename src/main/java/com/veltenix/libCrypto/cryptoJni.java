/*
 * Provides AES encryption and decryption of strings, plus MD5 and SHA-1 hex digests, all through
 * static methods that share one key set by SetAESKey. Until a non-empty key is stored, all four
 * methods return their input unchanged, including the two hashes, which never use the key
 * otherwise. AES takes the key's UTF-8 bytes as they are, and ciphertext is carried as Base64
 * text. Any exception is caught and reported as an empty string.
 */
package com.veltenix.libCrypto;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class cryptoJni {
    /**
     * Shared by all four methods and replaced only by SetAESKey; while empty, every method passes
     * its input through.
     */
    static String Key = "";
    static String TAG = "cryptoJni";

    public static void SetAESKey(String key) {
        Key = key;
    }

    public static String AESEncode(String message) {
        if (Key.equals("")) {
            return message;
        }
        // The "BC" provider named below must be registered first; registering it again on later
        // calls leaves the existing registration in place.
        Security.addProvider(new BouncyCastleProvider());
        String json = message;
        try {
            // The key bytes are not derived or padded, so their length decides the AES variant: a
            // 16-character ASCII key gives AES-128, while a 10-character one makes init throw and
            // the method return "".
            SecretKey newKey = new SecretKeySpec(Key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, newKey);
            byte[] encrypted = cipher.doFinal(json.getBytes("UTF-8"));
            // NO_WRAP keeps the output on one line, and the DEFAULT decoding in AESDecode accepts
            // it.
            json = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            Log.d(TAG, "AESEncode json =" + json + "json size" + json.length());
            return json;
        } catch (Exception e) {
            System.out.println("aes Encryto exception : " + e.getMessage());
            // An empty result means failure, since even an empty message encrypts to one padded
            // 16-byte block and so to non-empty Base64.
            return "";
        }
    }

    public static String AESDecode(String message) {
        if (Key.equals("")) {
            return message;
        }
        Security.addProvider(new BouncyCastleProvider());
        try {
            SecretKey newKey = new SecretKeySpec(Key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, newKey);
            // DEFAULT decoding also tolerates line breaks in the Base64 text.
            byte[] encrypted = Base64.decode(message.getBytes(), Base64.DEFAULT);
            // A wrong key or damaged input usually fails the PKCS7 padding check here, which lands
            // in the catch and returns "".
            String json = new String(cipher.doFinal(encrypted), "UTF-8");
            Log.d(TAG, "AESDecode json size" + json.length());
            return json;
        } catch (Exception e) {
            System.out.println("aes decryto exception : " + e.getMessage());
            return "";
        }
    }

    public static String MD5Encode(String message) {
        if (Key.equals("")) {
            return message;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 255 turns the signed byte into 0..255, so -1 prints as "ff" and not
                // "ffffffff"; a value such as 10 gives "a" and is padded to "0a" below, keeping
                // the result at 32 hex characters.
                String hexstr = Integer.toHexString(digest[i] & 255);
                if (hexstr.length() < 2) {
                    builder.append("0").append(hexstr);
                } else {
                    builder.append(hexstr);
                }
            }
            Log.d(TAG, "MD5Encode = " + builder.toString());
            return builder.toString();
        } catch (Exception exp) {
            Log.d(TAG, "MD5Encode exception" + exp.getMessage());
            System.out.println(exp.getMessage());
            return "";
        }
    }

    public static String SHA1Encode(String message) {
        if (Key.equals("")) {
            return message;
        }
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            sha1.update(message.getBytes("UTF-8"));
            byte[] digest = sha1.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Same conversion as MD5Encode, giving 40 hex characters for the 20-byte SHA-1
                // digest.
                String hexstr = Integer.toHexString(digest[i] & 255);
                if (hexstr.length() < 2) {
                    builder.append("0").append(hexstr);
                } else {
                    builder.append(hexstr);
                }
            }
            Log.d(TAG, "SHA1Encode = " + builder.toString());
            return builder.toString();
        } catch (Exception exp) {
            Log.d(TAG, "SHA1Encode exception" + exp.getMessage());
            System.out.println(exp.getMessage());
            return "";
        }
    }
}
