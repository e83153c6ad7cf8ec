package app.activity.holders;

import java.io.IOException;

import okhttp3.Response;

/**
 * Base of every network callback. {@link http.HttpRequest} first runs the parse step
 * {@link #convert(Response, int)} and then, on the main thread, {@link #onSuccess(Object, int)} with the result,
 * or {@link #onFailure(Exception)} with the exception.
 */
public abstract class Converter {

    /** Parse step, run off the main thread; the result goes to onSuccess. */
    public abstract Object convert(Response response, int code) throws IOException;

    /** Success, on the main thread, with the parse step's result. */
    public void onSuccess(Object response, int code) {
    }

    /** Failure, on the main thread: the request, its HTTP status or the parse step failed. */
    public void onFailure(Exception e) {
    }
}
