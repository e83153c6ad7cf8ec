/*
 * Binds the activity_debug layout to typed fields: the app bar, collapsing title, floating button,
 * a text view and the toolbar. Callers use either inflate method or call bind on an existing root
 * view. bind checks that each child id is present and stops at the first absent one with a
 * NullPointerException naming it. On success it builds the binding from the found views, with the
 * root cast to CoordinatorLayout serving as both rootView and coordinator.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ActionBar
   */
  @NonNull
  public final AppBarLayout appbar;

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
   * 悬浮按钮
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Found through R.id.text; bind fails if the layout has no view with that id.
   */
  @NonNull
  public final TextView text;

  /**
   * Toolbar
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private ActivityDebugBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TextView text,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.fab = fab;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so it gets matching layout
    // params; the attachToParent flag decides whether it is added afterwards.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // Attaching needs a non-null parent; the single-argument inflate passes false and so never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks to the code after this block, carrying the id of the view that was
    // not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup here: the coordinator is the root view, cast directly, so a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDebugBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, fab,
          text, toolbar);
    }
    // The exception message ends with the resource name of the first missing id in lookup order,
    // for example the name for appbar when the layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
