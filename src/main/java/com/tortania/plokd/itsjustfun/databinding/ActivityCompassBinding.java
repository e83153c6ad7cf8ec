/*
 * Wraps the inflated activity_compass layout and keeps typed references to its views, so callers
 * need no per-view lookups. Both inflate methods inflate the layout and pass the root to bind.
 * bind looks up each child by id in a fixed order, casts the root to CoordinatorLayout and builds
 * the binding through the private constructor. If any required child is missing, bind throws a
 * NullPointerException naming the first missing id, so a binding exists only when every field is
 * non-null.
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
import com.tortania.plokd.itsjustfun.widget.CompassView;

import resources.StringDecoder;

public final class ActivityCompassBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind ensures it is a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ActionBar
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * 指南针主界面显示区
   */
  @NonNull
  public final CompassView compass;

  /**
   * 全局窗体滑动单位
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * ActionBar中的标题
   */
  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  /**
   * 当前方位角度 角度
   */
  @NonNull
  public final AppCompatTextView direction;

  /**
   * Toolbar
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every view.
   */
  private ActivityCompassBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CompassView compass, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatTextView direction,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.compass = compass;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.direction = direction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a failed lookup breaks out, id still holds the id of
    // the missing view for the error message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compass;
      CompassView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      // The root itself serves as coordinator, so coordinator and rootView are the same object; a
      // root of another type fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.direction;
      AppCompatTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCompassBinding((CoordinatorLayout) rootView, appbar, compass, coordinator,
          ctl, direction, toolbar);
    }
    // Turns the failing numeric id into its resource name, and the thrown message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
