package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the remote config texts: Base64 of AES/CBC/PKCS5Padding, key and IV given as UTF-8 text. */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /** The plain text, or null when the data do not decrypt with this key and IV. */
    public static String decrypt(String data, String key, String iv) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes and the IV 16 bytes. Otherwise init throws a
            // GeneralSecurityException and null is returned.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            // A wrong key or IV usually fails the padding check in doFinal, which also yields
            // null.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
