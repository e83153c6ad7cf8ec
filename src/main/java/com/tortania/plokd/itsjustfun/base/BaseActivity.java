/*
 * Creates each screen's view by reflection. onCreate finds the class directly below BaseActivity,
 * reads its binding type argument and calls that binding class's static inflate method. It then
 * sets the root as content and only afterwards calls initActivity, so subclasses can use binding
 * and context there.
 */
package com.tortania.plokd.itsjustfun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

// Base of every screen: inflates the screen's binding (the generic type argument) and calls initActivity.
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> c = getClass();
        // Walks up from the runtime class, so a screen that extends another BaseActivity subclass
        // still finds the declaration that names the binding type.
        while (c.getSuperclass() != BaseActivity.class) {
            c = c.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A binding class without inflate(LayoutInflater) makes the screen fail to open.
            throw new RuntimeException(e);
        }
        setContentView(binding.getRoot());
        context = this;
        initActivity(savedInstanceState);
    }
}
