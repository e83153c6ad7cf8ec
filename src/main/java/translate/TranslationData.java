package translate;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import resources.StringDecoder;

// The translator client of TranslationActivity: posts a text with its source and target language to the
// translation service (its address and key given at construction) and returns the service's JSON answer.
// Called on a worker thread; a failed request (a url OkHttp rejects included) gives null.
public final class TranslationData {
    /**
     * One client for all instances, so OkHttp's connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    public final String key;

    public TranslationData(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public String buildBody(String text, String from, String to) {
        // Four form fields, in order: the text, the source language, the target language and the
        // key.
        FormBody body = new FormBody.Builder()
                .add(StringDecoder.decode(new byte[]{}, new byte[]{}), text)
                .add(StringDecoder.decode(new byte[]{}, new byte[]{}), from)
                .add(StringDecoder.decode(new byte[]{}, new byte[]{}), to)
                .add(StringDecoder.decode(new byte[]{}, new byte[]{}), key)
                .build();
        // execute() blocks until the answer arrives. try-with-resources closes the response after
        // its body is read.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
