/*
 * Turns the picture-hide screen's layout into one object holding typed references to its views, so
 * callers do not have to call findViewById themselves. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up each required child by id and stops at the
 * first one that is absent, throwing with that view's resource name. Otherwise it builds a single
 * immutable binding with thirteen view fields plus the root. Callers hand getRoot to the activity
 * as its content and reach the buttons, cards, images, refresh layout and toolbar through the
 * public final fields.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ActivityPictureHideBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached through getRoot; bind stores the same object in
   * coordinator as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  /**
   * Not found by id like the other fields: bind casts the root itself, so this field and getRoot
   * refer to one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView tp1;

  @NonNull
  public final ImageView tp2;

  /**
   * Private so that instances come only from bind, which has already checked that every view it
   * passes in was found.
   */
  private ActivityPictureHideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialCardView cardview1,
      @NonNull MaterialCardView cardview2, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView tp1, @NonNull ImageView tp2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.fab = fab;
    this.progressBar = progressBar;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tp1 = tp1;
    this.tp2 = tp2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes that depend on a container are not resolved
   * against one; the caller attaches getRoot itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPictureHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the only attachment is the addView below; a
    // given parent still supplies layout params. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from activity_picture_hide. It returns a binding only if all
   * twelve id lookups find a view below rootView. Otherwise it throws for the first absent id in
   * lookup order: if fab and toolbar are both absent, the message names fab, because fab is
   * checked first.
   */
  @NonNull
  public static ActivityPictureHideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view below the root has this id. The assignment
      // casts the result, so a view with this id but of another class throws ClassCastException
      // here instead of taking the missing-view path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      // The cast runs only after the five earlier lookups succeed. If the root is not a
      // CoordinatorLayout, bind fails here with ClassCastException.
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

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tp1;
      ImageView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.tp2;
      ImageView tp2 = ViewBindings.findChildViewById(rootView, id);
      if (tp2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed twice, once as the
      // private root and once as coordinator.
      return new ActivityPictureHideBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          cardview1, cardview2, coordinator, ctl, fab, progressBar, srl, toolbar, tp1, tp2);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/tp2, so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name goes at the end of the message, and the failure is a NullPointerException,
    // so a caller has to catch that type to handle a layout that lacks a required view.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
