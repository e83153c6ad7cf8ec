package functions;

// A one-argument function (TextUtils2.appendValue turns a value into the text it appends).
public interface ValueTransform {
    Object invoke(Object value);
}
