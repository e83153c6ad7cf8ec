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
                Method method = bindingClass.getMethod(StringDecoder.decode(new byte[0], new byte[0]), LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) method.invoke(null, inflater, parent, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Objects.requireNonNull(binding);
    }

    public static final int nextCapacity(int $this_nextCapacity) {
        if ($this_nextCapacity < 0)
            return $this_nextCapacity;
        if ($this_nextCapacity < 3)
            return $this_nextCapacity + 1;
        if ($this_nextCapacity < 1073741824)
            return (int) ((float) $this_nextCapacity / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }

    public static final Map toSingletonMap(Map $this$singletonOrEmptyMap) {
        Intrinsics.checkNotNullParameter($this$singletonOrEmptyMap, "<this>");
        Iterator iterator = $this$singletonOrEmptyMap.entrySet().iterator();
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
