package factory;

// Makes a new instance (implemented by TextUtils2).
public interface Factory {
    Object create();
}
