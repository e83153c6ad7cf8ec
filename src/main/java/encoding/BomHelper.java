package encoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.ByteString;
import okio.Options;

/**
 * Reads a leading byte order mark and returns the charset it names, else the given charset
 * (as OkHttp's internal readBomAsCharset does).
 */
public final class BomHelper {

    /**
     * Order counts. Okio returns the earliest listed option that matches, so fffe0000 must come
     * before fffe, or UTF-32LE would be read as UTF-16LE.
     */
    private static final Options UNICODE_BOMS = Options.of(
            ByteString.decodeHex("efbbbf"),   // UTF-8
            ByteString.decodeHex("feff"),     // UTF-16BE
            ByteString.decodeHex("fffe0000"), // UTF-32LE
            ByteString.decodeHex("fffe"),     // UTF-16LE
            ByteString.decodeHex("0000feff")  // UTF-32BE
    );

    private BomHelper() {
    }

    public static Charset detectCharset(BufferedSource source, Charset charset) throws IOException {
        // A matched mark is consumed from the source. With no match, select returns -1, consumes
        // nothing, and the given charset is used.
        switch (source.select(UNICODE_BOMS)) {
            case 0:
                return StandardCharsets.UTF_8;
            case 1:
                return StandardCharsets.UTF_16BE;
            case 2:
                return Charset.forName("UTF-32LE");
            case 3:
                return StandardCharsets.UTF_16LE;
            case 4:
                return Charset.forName("UTF-32BE");
            default:
                return charset;
        }
    }
}
