/*
 * Wraps the activity_main_xxx layout, whose root must be a ConstraintLayout, in a binding that
 * exposes no child views and only returns that root.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ActivityMainXxxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMainXxxBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainXxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainXxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_xxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainXxxBinding bind(@NonNull View rootView) {
    // bind is also public, so a caller can pass null despite the annotation; the check turns that
    // into a NullPointerException with a decoded message.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // There are no child lookups, so the only failure left is a ClassCastException when the root
    // is not a ConstraintLayout.
    return new ActivityMainXxxBinding((ConstraintLayout) rootView);
  }
}
