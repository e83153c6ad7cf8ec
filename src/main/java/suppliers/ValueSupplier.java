package suppliers;

/** A supplier of values; app.core.ViewBindingInflater is one. */
public interface ValueSupplier {
}
