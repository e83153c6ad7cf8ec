package lifecycle;

// Something that can be put back to its first state (implemented by TextUtils2).
public interface Resettable {
    void reset();
}
