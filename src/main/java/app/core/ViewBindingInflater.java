/*
 * Creates view bindings by reflection from a class's generic superclass. It also offers map
 * helpers: a capacity estimate for a hash map, a copy of a map's first entry as an immutable
 * singleton map, and a factory that produces empty insertion-ordered maps.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import factories.InstanceFactory;

import resources.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import suppliers.ValueSupplier;

public class ViewBindingInflater implements InstanceFactory, ValueSupplier {
    /** @noinspection rawtypes*/
    public static ViewBinding inflate(Class clazz, LayoutInflater inflater, ViewGroup parent) {
        // The direct superclass must be parameterised, otherwise this cast throws. If several type
        // arguments are ViewBinding classes, the last one wins.
        ParameterizedType superclass = (ParameterizedType) clazz.getGenericSuperclass();
        Type[] types = Objects.requireNonNull(superclass).getActualTypeArguments();
        Class<?> bindingClass = null;
        for (Type type : types) {
            if (type instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                bindingClass = (Class<?>) type;
            }
        }
        ViewBinding binding = null;
        if (bindingClass != null) {
            try {
                // Looks up a method taking an inflater, a parent and a boolean, and invokes it
                // with no receiver, so it must be static. Passing false keeps the view unattached
                // to parent. A reflection failure is printed and leaves binding null, which makes
                // requireNonNull throw.
                Method method = bindingClass.getMethod(StringDecoder.decode(new byte[0], new byte[0]), LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) method.invoke(null, inflater, parent, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Objects.requireNonNull(binding);
    }

    /**
     * Sizes a hash map so that expectedSize entries fit under a 0.75 load factor. For example, 12
     * gives 12 / 0.75 + 1 = 17. Sizes below 3 just add one, negatives pass through unchanged, and
     * 2^30 or more gives Integer.MAX_VALUE.
     */
    public static final int nextCapacity(int expectedSize) {
        if (expectedSize < 0)
            return expectedSize;
        if (expectedSize < 3)
            return expectedSize + 1;
        if (expectedSize < 1073741824)
            return (int) ((float) expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }

    public static final Map toSingletonMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Iterator iterator = map.entrySet().iterator();
        // The map must not be empty, because next() on an empty iterator throws
        // NoSuchElementException. Only the first entry in iteration order is kept.
        Map.Entry entry = (Map.Entry) iterator.next();

        Map result = Collections.singletonMap(entry.getKey(), entry.getValue());

        Intrinsics.checkNotNullExpressionValue(result, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return result;
    }

    @Override
    public Object create() {
        return new LinkedHashMap();
    }
}
