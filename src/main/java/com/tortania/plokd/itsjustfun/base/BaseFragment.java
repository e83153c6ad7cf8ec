/*
 * Gives each page fragment a view binding and a show/hide callback sequence. onCreateView finds
 * the binding class, calls its static inflate by reflection, stores the binding and host activity,
 * then hands both to onInitView. The lifecycle overrides funnel into shown() or onHidden(), and
 * the loaded flag chooses between lazyLoad and onShow.
 */
package com.tortania.plokd.itsjustfun.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

// Base of the pages: inflates the page's binding (the generic type argument), calls onInitView;
// lazyLoad the first time the page is shown (resumed), onShow on later shows, onHidden when it goes away.
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public FragmentActivity context;
    /**
     * Reset on every view creation, so a recreated view gets lazyLoad again rather than onShow.
     */
    private boolean loaded;

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();

    public void onShow() {
    }

    public void onHidden() {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?> c = getClass();
        // Climbs to the class that extends BaseFragment directly, since only its generic
        // superclass carries VB. That class must name a concrete binding type, or the Class cast
        // below fails.
        while (c.getSuperclass() != BaseFragment.class) {
            c = c.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // attachToParent is false because the fragment manager adds the returned root view
            // itself.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        context = requireActivity();
        loaded = false;
        onInitView(savedInstanceState, binding, context);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            shown();
        }
    }

    private void shown() {
        if (!loaded) {
            loaded = true;
            lazyLoad();
        } else {
            onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while hidden, since onHiddenChanged already reported onHidden when the page was
        // hidden.
        if (!isHidden()) {
            onHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else if (isResumed()) {
            shown();
        }
    }
}
