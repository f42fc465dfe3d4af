/*
 * Checks cryptoJni's static functions against fixed outputs for key 0123456789abcdef, and checks
 * that input passes through unchanged when no key is set.
 */
package com.veltenix.libCrypto;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoJniTest {
    /**
     * The key is static state shared by all tests, and JUnit does not fix their order. It is reset
     * after each test, and the no-key test depends on this.
     */
    @After
    public void resetKey() {
        cryptoJni.SetAESKey("");
    }

    @Test
    public void aesEncodeGivesAesEcbPkcs7InBase64() {
        cryptoJni.SetAESKey("0123456789abcdef");
        assertEquals("Z0x+8454yr2c7JwSWCOmOQ==", cryptoJni.AESEncode("hello"));
    }

    @Test
    public void aesDecodeGivesTheTextBackAndEmptyOnBadInput() {
        cryptoJni.SetAESKey("0123456789abcdef");
        assertEquals("hello", cryptoJni.AESDecode("Z0x+8454yr2c7JwSWCOmOQ=="));
        // Input that is not valid ciphertext yields an empty string rather than an exception.
        assertEquals("", cryptoJni.AESDecode("not ciphertext"));
    }

    @Test
    public void digestsAreLowercaseHex() {
        cryptoJni.SetAESKey("0123456789abcdef");
        assertEquals("5d41402abc4b2a76b9719d911017c592", cryptoJni.MD5Encode("hello"));
        assertEquals("aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d", cryptoJni.SHA1Encode("hello"));
    }

    @Test
    public void withNoKeyAllReturnTheirInput() {
        assertEquals("hello", cryptoJni.AESEncode("hello"));
        assertEquals("hello", cryptoJni.AESDecode("hello"));
        assertEquals("hello", cryptoJni.MD5Encode("hello"));
        assertEquals("hello", cryptoJni.SHA1Encode("hello"));
    }
}
