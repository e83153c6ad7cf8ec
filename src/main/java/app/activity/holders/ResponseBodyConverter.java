/*
 * Turns an OkHttp response into a String chosen by kind. Kind 0 reads one header, and any other
 * kind reads the whole body as text. convert forwards to readString and ignores its code argument.
 * On the body path the source is closed after reading, on success and on failure.
 */
package app.activity.holders;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.tortania.plokd.itsjustfun.base.BaseActivity;

import resources.StringDecoder;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import closing.Closeables;

import okio.BufferedSource;

import encoding.BomHelper;

public abstract class ResponseBodyConverter<T> extends Converter {
    /**
     * Fixed at construction; 0 selects the header, every other value selects the body.
     */
    public final int kind;
    /** The screen this callback belongs to (read by the app.click listeners). */
    public BaseActivity activity;

    public ResponseBodyConverter(int kind) {
        this.kind = kind;
    }

    public final String readString(Response response) throws IOException {
        switch (this.kind) {
            case 0:
                return response.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
            default:
                ResponseBody body = response.body();
                BufferedSource source = body.source();
                String result;
                try {
                    MediaType mediaType = body.contentType();
                    Charset charset;
                    // Falls back to UTF-8 when the body has no content type or the type names no
                    // charset.
                    if (mediaType == null || (charset = mediaType.charset(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                    }
                    // The charset actually used is whatever BomHelper.detectCharset returns for
                    // this source and the fallback charset.
                    result = source.readString(BomHelper.detectCharset(source, charset));
                } catch (Throwable th) {
                    // Close the source, attaching the failure before it is rethrown.
                    try {
                        throw th;
                    } finally {
                        Closeables.closeSuppressed(source, th);
                    }
                }
                // Success path: closes with no pending failure to attach.
                Closeables.closeSuppressed(source, null);
                return result;
        }
    }

    @Override
    public final Object convert(Response response, int code) throws IOException {
        return readString(response);
    }
}
