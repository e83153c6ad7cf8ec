package typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the type argument of a subclass, e.g. {@code new MapToken().type} for {@code MapToken extends TypeReference<HashMap<String, Object>>}. */
public abstract class TypeReference<T> {

    public final Type type;

    protected TypeReference() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
