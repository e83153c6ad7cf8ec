package app.activity.holders;

import java.nio.charset.Charset;

import resources.StringDecoder;

import http.ResponseBody;
import http.SnackbarAction;
import http.MediaType;

import closing.DialogNeutralListener;

import buffer.DialogDismissListener;

import util.Util;

import encoding.BomHelper;

public abstract class ResponseBodyConverter extends Converter {
    public final int kind;

    public ResponseBodyConverter(int i) {
        this.kind = i;
    }

    public final String readString(ResponseBody value) {
        switch (this.kind) {
            case 0:
                return ResponseBody.decode(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
            default:
                SnackbarAction body = value.body;
                DialogDismissListener source = body.source();
                String result;
                try {
                    MediaType mediaType = body.contentType();
                    Charset charset;
                    if (mediaType == null || (charset = mediaType.charset(Util.UTF_8)) == null) {
                        charset = Util.UTF_8;
                    }
                    result = source.readString(BomHelper.detectCharset(source, charset));
                } catch (Throwable th) {
                    // Close the source, attaching the failure before it is rethrown.
                    try {
                        throw th;
                    } finally {
                        DialogNeutralListener.closeSuppressed(source, th);
                    }
                }
                DialogNeutralListener.closeSuppressed(source, null);
                return result;
        }
    }

    @Override
    public final Object convert(ResponseBody value, int i) {
        switch (this.kind) {
            case 0:
                return readString(value);
            default:
                return readString(value);
        }
    }
}
