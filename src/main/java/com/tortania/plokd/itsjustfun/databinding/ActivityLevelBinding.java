/*
 * Wraps the activity_level layout in an object whose public fields hold its views, so callers
 * reach them without lookups of their own. Either inflate method builds the view tree and hands
 * its root to bind, which finds each required child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root must be a CoordinatorLayout: it is
 * stored both as rootView, which getRoot returns, and as the public coordinator field.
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
import com.tortania.plokd.itsjustfun.widget.LevelView;

import resources.StringDecoder;

/**
 * Instances come only from bind, through the private constructor, so every field of a built
 * binding is non-null and refers to a view of the inflated tree.
 */
public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvlHorz;

  @NonNull
  public final AppCompatTextView tvlVertical;

  @NonNull
  public final AppCompatTextView tvvHorz;

  @NonNull
  public final AppCompatTextView tvvVertical;

  private ActivityLevelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull LevelView levelView, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvlHorz, @NonNull AppCompatTextView tvlVertical,
      @NonNull AppCompatTextView tvvHorz, @NonNull AppCompatTextView tvvVertical) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.levelView = levelView;
    this.toolbar = toolbar;
    this.tvlHorz = tvlHorz;
    this.tvlVertical = tvlVertical;
    this.tvvHorz = tvvHorz;
    this.tvvVertical = tvvVertical;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout params and is always told not to
    // attach; attaching happens below, and only on request. With attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, id holds its id for the error.
    int id;
    // Each break leaves the block, skipping the return, and lands on the throw after it; the
    // return is reached only when every lookup found its view.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants by id. Its result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the coordinator. A root of another type fails
      // at this cast, after appbar was found but before the remaining lookups.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvlHorz;
      AppCompatTextView tvlHorz = ViewBindings.findChildViewById(rootView, id);
      if (tvlHorz == null) {
        break missingId;
      }

      id = R.id.tvlVertical;
      AppCompatTextView tvlVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvlVertical == null) {
        break missingId;
      }

      id = R.id.tvvHorz;
      AppCompatTextView tvvHorz = ViewBindings.findChildViewById(rootView, id);
      if (tvvHorz == null) {
        break missingId;
      }

      id = R.id.tvvVertical;
      AppCompatTextView tvvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvvVertical == null) {
        break missingId;
      }

      return new ActivityLevelBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl,
          levelView, toolbar, tvlHorz, tvlVertical, tvvHorz, tvvVertical);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/levelView
    // for R.id.levelView.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix with that name appended.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
