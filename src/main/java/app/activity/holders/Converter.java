package app.activity.holders;

import java.io.IOException;

import okhttp3.Response;

/**
 * Base of every network callback. {@link http.HttpRequest} first runs the parse step
 * {@link #convert(Response, int)} and then, on the main thread, every success method with the result,
 * or every failure method with the exception. Each callback overrides one success and one failure name.
 */
public abstract class Converter {

    /** Parse step, run off the main thread; the result goes to the success methods. */
    public abstract Object convert(Response response, int code) throws IOException;

    public void convert(Object response, int code) {
    }

    public void convert(String response, int code) {
    }

    public void onResponse(Object response, int code) {
    }

    public void onResult(Object response, int code) {
    }

    public void onSuccess(Object response, int code) {
    }

    public void onLoaded(Object response, int code) {
    }

    public void onError(Exception e) {
    }

    public void onFailure(Exception e) {
    }

    public void convert(Exception e) {
    }
}
