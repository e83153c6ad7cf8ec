/*
 * Wraps the activity_metal_detecting layout in an object whose public fields hold its views, for
 * callers that update them. Both inflate methods create the tree and pass its root to bind. bind
 * looks each view up by id in field order and throws a NullPointerException naming the first id it
 * cannot find. Unlike the level layout, no field other than rootView holds the root, so the root
 * is cast to CoordinatorLayout only when the binding is built.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.tortania.plokd.itsjustfun.R;
import com.white.progressview.CircleProgressView;

import resources.StringDecoder;

/**
 * The private constructor is called only from bind, after every lookup succeeded, so no field of
 * an instance is ever null.
 */
public final class ActivityMetalDetectingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView metalDetect;

  @NonNull
  public final AppCompatTextView qd;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CircleProgressView totalMetalProgress;

  @NonNull
  public final AppCompatTextView xz;

  @NonNull
  public final AppCompatTextView yz;

  @NonNull
  public final AppCompatTextView zz;

  private ActivityMetalDetectingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull AppCompatTextView metalDetect, @NonNull AppCompatTextView qd,
      @NonNull MaterialToolbar toolbar, @NonNull CircleProgressView totalMetalProgress,
      @NonNull AppCompatTextView xz, @NonNull AppCompatTextView yz, @NonNull AppCompatTextView zz) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctl = ctl;
    this.metalDetect = metalDetect;
    this.qd = qd;
    this.toolbar = toolbar;
    this.totalMetalProgress = totalMetalProgress;
    this.xz = xz;
    this.yz = yz;
    this.zz = zz;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetalDetectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetalDetectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and gets parent only for the root's layout params.
    // Attaching is done below on request, and with attachToParent true a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.activity_metal_detecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetalDetectingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, id holds its id for the error.
    int id;
    // Any break jumps past the return to the throw below the block; id then still holds the id of
    // the view that was missing.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // Its result is cast to the declared type, so a view of another class throws
      // ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.metalDetect;
      AppCompatTextView metalDetect = ViewBindings.findChildViewById(rootView, id);
      if (metalDetect == null) {
        break missingId;
      }

      id = R.id.qd;
      AppCompatTextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Same lookup as the others; the view type comes from the com.white.progressview package
      // rather than the platform or AndroidX.
      id = R.id.totalMetalProgress;
      CircleProgressView totalMetalProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalMetalProgress == null) {
        break missingId;
      }

      id = R.id.xz;
      AppCompatTextView xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      id = R.id.yz;
      AppCompatTextView yz = ViewBindings.findChildViewById(rootView, id);
      if (yz == null) {
        break missingId;
      }

      id = R.id.zz;
      AppCompatTextView zz = ViewBindings.findChildViewById(rootView, id);
      if (zz == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout fails after all nine
      // lookups have succeeded, not before them.
      return new ActivityMetalDetectingBinding((CoordinatorLayout) rootView, appbar, ctl,
          metalDetect, qd, toolbar, totalMetalProgress, xz, yz, zz);
    }
    // getResourceName gives the id's full name, for example package:id/totalMetalProgress, which
    // then follows a decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
