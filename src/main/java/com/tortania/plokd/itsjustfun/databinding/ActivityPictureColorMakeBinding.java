/*
 * Holds typed references to the views of the activity_picture_color_make layout, including two
 * DiscreteSeekBar controls and the selectColor card. The inflate methods produce the tree and pass
 * it to bind. bind resolves the eight id-based children in a fixed order and takes coordinator
 * from the root itself. An instance is built only when every lookup succeeds. Otherwise a
 * NullPointerException names the first view that could not be found.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import resources.StringDecoder;

public final class ActivityPictureColorMakeBinding implements ViewBinding {
  /**
   * This is the same object as coordinator; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is a LinearLayoutCompat found under R.id.color, not a color value.
   */
  @NonNull
  public final LinearLayoutCompat color;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final DiscreteSeekBar seekbar1;

  @NonNull
  public final DiscreteSeekBar seekbar2;

  /**
   * This field is looked up by R.id.select_color; only the field name is camel case.
   */
  @NonNull
  public final MaterialCardView selectColor;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so every instance has passed the null checks in bind.
   */
  private ActivityPictureColorMakeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat color,
      @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull AppCompatImageView img, @NonNull DiscreteSeekBar seekbar1,
      @NonNull DiscreteSeekBar seekbar2, @NonNull MaterialCardView selectColor,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.color = color;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.img = img;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.selectColor = selectColor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureColorMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityPictureColorMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree, so the view handed to bind is always the
    // layout root. The optional parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_picture_color_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureColorMakeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayoutCompat color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // The root serves as coordinator without a lookup. A root that is not a CoordinatorLayout
      // fails here, after appbar and color have been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      DiscreteSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      DiscreteSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.select_color;
      MaterialCardView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityPictureColorMakeBinding((CoordinatorLayout) rootView, appbar, color,
          coordinator, ctl, img, seekbar1, seekbar2, selectColor, toolbar);
    }
    // id names the lookup that returned null. For example, if seekbar2 is absent, the message ends
    // with the resource name for R.id.seekbar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
