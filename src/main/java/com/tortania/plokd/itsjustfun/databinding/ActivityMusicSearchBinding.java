/*
 * Binds the music search screen's layout to typed fields. inflate loads
 * R.layout.activity_music_search without attaching it, optionally adds it to a parent, and passes
 * the root to bind. bind resolves twelve children by id, reuses the root as coordinator, and only
 * then constructs the binding, so a returned instance has every field set. An absent id ends in a
 * NullPointerException naming that id, and a root of another type ends in a ClassCastException.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

/**
 * Each instance is tied to one inflated view tree; its fields point into that tree and stay fixed
 * for the instance's lifetime.
 */
public final class ActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * Taken from the root rather than by lookup, so it is identical to the object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final MaterialCardView downCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind; parameters arrive in field order, with rootView and coordinator
   * given the same object.
   */
  private ActivityMusicSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout bottom,
      @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull MaterialCardView downCard, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatTextView nameOne,
      @NonNull AppCompatTextView nameTwo, @NonNull AppCompatImageView play,
      @NonNull MaterialCardView playCard, @NonNull RecyclerView rv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottom = bottom;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.downCard = downCard;
    this.icon = icon;
    this.iconCard = iconCard;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.play = play;
    this.playCard = playCard;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the root gets no layout parameters from a parent and
   * stays detached.
   */
  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes become parameters
    // of parent's type while keeping the add step under this method's control.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    // Calling with attachToParent true and a null parent fails at addView; callers passing true
    // must supply parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from a layout with these ids, not only one produced by inflate
   * here.
   */
  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id first, since the null lookup result alone would not tell the
      // failure path which view was missing.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; appbar and bottom are checked before this cast, so a
      // missing one of them is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.down_card;
      MaterialCardView downCard = ViewBindings.findChildViewById(rootView, id);
      if (downCard == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.name_one;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point, so every constructor argument is
      // non-null.
      return new ActivityMusicSearchBinding((CoordinatorLayout) rootView, appbar, bottom,
          coordinator, ctl, downCard, icon, iconCard, nameOne, nameTwo, play, playCard, rv,
          toolbar);
    }
    // Example: if play_card is absent, the lookups for appbar through play pass, id holds
    // R.id.play_card, and this resolves to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only break statements lead here; the message is StringDecoder.decode's result with the
    // resource name concatenated after it.
    throw new NullPointerException(StringDecoder.decode(new byte[] {},
        new byte[] {}).concat(missingId));
  }
}
