package app.core;

public final class UninitializedAccessException extends RuntimeException {

}
