/*
 * Checks two helpers used to read the app's data: the project JsonParser, which reads and writes a
 * list of maps through ListMapTypeToken, and CryptoUtil.decrypt, which must undo AES-CBC with
 * PKCS5 padding over Base64 text.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tortania.plokd.itsjustfun.activity.ListMapTypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import crypto.CryptoUtil;
import json.JsonParseException;
import json.JsonParser;

@RunWith(RobolectricTestRunner.class)
public class JsonCryptoTest {

    @Test
    public void parserReadsAListOfMapsThroughAProjectTokenAndReportsBadTextAsItsOwnException() {
        JsonParser parser = new JsonParser();
        ArrayList<HashMap<String, Object>> list = parser.fromJson("[{\"name\":\"led\"}]", new ListMapTypeToken().getType());
        assertEquals("led", list.get(0).get("name"));
        // toJson writes compact text with no spaces, so the round trip gives back the exact input.
        assertEquals("[{\"name\":\"led\"}]", parser.toJson(list));
        // A truncated array fails as the project's JsonParseException, so callers can catch that
        // one type.
        assertThrows(JsonParseException.class, () -> parser.fromJson("[{", new ListMapTypeToken().getType()));
    }

    @Test
    public void decryptReadsAesCbcBase64() throws Exception {
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        // The cipher text is made with the JDK's own AES, using a 16-byte UTF-8 key (AES-128) and
        // a 16-byte IV, so decrypt is checked against a standard encoder rather than against
        // itself.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        String data = Base64.getEncoder().encodeToString(cipher.doFinal("{\"music\":[]}".getBytes(StandardCharsets.UTF_8)));

        assertEquals("{\"music\":[]}", CryptoUtil.decrypt(data, key, iv));
    }
}
