/*
 * Gives typed, non-null references to the views of the fragment_home_two layout. The layout is a
 * CoordinatorLayout root holding an app bar, a toolbar and seven like-named sets, and each set is
 * a LinearLayout, a MaterialCardView, an AppCompatImageView ending in Go and a ChipGroup. The
 * inflate overloads create the layout from R.layout.fragment_home_two and pass its root to bind,
 * which looks up every child by id and either builds the binding or throws. The constructor is
 * private, so bind is the only way an instance is made, and every instance has all 30 child views
 * present.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

/**
 * All fields are final and assigned once, so a binding keeps the views it found at bind time even
 * if the hierarchy is changed later.
 */
public final class FragmentHomeTwoBinding implements ViewBinding {
  /**
   * The layout's root, cast from the View given to bind; getRoot returns this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by R.id.appbar. Like every public field it is non-null, because bind throws instead of
   * building a binding with a missing view.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * One of seven parallel sets named one to seven; each set's plain, Card, Go and Group fields are
   * looked up by ids of exactly the same names.
   */
  @NonNull
  public final LinearLayout five;

  @NonNull
  public final MaterialCardView fiveCard;

  @NonNull
  public final AppCompatImageView fiveGo;

  @NonNull
  public final ChipGroup fiveGroup;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final MaterialCardView fourCard;

  @NonNull
  public final AppCompatImageView fourGo;

  @NonNull
  public final ChipGroup fourGroup;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final AppCompatImageView oneGo;

  @NonNull
  public final ChipGroup oneGroup;

  @NonNull
  public final LinearLayout seven;

  @NonNull
  public final MaterialCardView sevenCard;

  @NonNull
  public final AppCompatImageView sevenGo;

  @NonNull
  public final ChipGroup sevenGroup;

  @NonNull
  public final LinearLayout six;

  @NonNull
  public final MaterialCardView sixCard;

  @NonNull
  public final AppCompatImageView sixGo;

  @NonNull
  public final ChipGroup sixGroup;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final MaterialCardView threeCard;

  @NonNull
  public final AppCompatImageView threeGo;

  @NonNull
  public final ChipGroup threeGroup;

  /**
   * Found by R.id.toolbar, which bind looks up between the three set and the two set, following
   * the alphabetical order of the field names.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final MaterialCardView twoCard;

  @NonNull
  public final AppCompatImageView twoGo;

  @NonNull
  public final ChipGroup twoGroup;

  /**
   * Only bind calls this. The arguments are positional and many share a type, so swapping, say,
   * five and four at the call site would still compile but give each field the other's view; keep
   * the call in bind in this exact order.
   */
  private FragmentHomeTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout five, @NonNull MaterialCardView fiveCard,
      @NonNull AppCompatImageView fiveGo, @NonNull ChipGroup fiveGroup, @NonNull LinearLayout four,
      @NonNull MaterialCardView fourCard, @NonNull AppCompatImageView fourGo,
      @NonNull ChipGroup fourGroup, @NonNull LinearLayout one, @NonNull MaterialCardView oneCard,
      @NonNull AppCompatImageView oneGo, @NonNull ChipGroup oneGroup, @NonNull LinearLayout seven,
      @NonNull MaterialCardView sevenCard, @NonNull AppCompatImageView sevenGo,
      @NonNull ChipGroup sevenGroup, @NonNull LinearLayout six, @NonNull MaterialCardView sixCard,
      @NonNull AppCompatImageView sixGo, @NonNull ChipGroup sixGroup, @NonNull LinearLayout three,
      @NonNull MaterialCardView threeCard, @NonNull AppCompatImageView threeGo,
      @NonNull ChipGroup threeGroup, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout two,
      @NonNull MaterialCardView twoCard, @NonNull AppCompatImageView twoGo,
      @NonNull ChipGroup twoGroup) {
    // Plain reference stores; no view is looked up or changed here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.five = five;
    this.fiveCard = fiveCard;
    this.fiveGo = fiveGo;
    this.fiveGroup = fiveGroup;
    this.four = four;
    this.fourCard = fourCard;
    this.fourGo = fourGo;
    this.fourGroup = fourGroup;
    this.one = one;
    this.oneCard = oneCard;
    this.oneGo = oneGo;
    this.oneGroup = oneGroup;
    this.seven = seven;
    this.sevenCard = sevenCard;
    this.sevenGo = sevenGo;
    this.sevenGroup = sevenGroup;
    this.six = six;
    this.sixCard = sixCard;
    this.sixGo = sixGo;
    this.sixGroup = sixGroup;
    this.three = three;
    this.threeCard = threeCard;
    this.threeGo = threeGo;
    this.threeGroup = threeGroup;
    this.toolbar = toolbar;
    this.two = two;
    this.twoCard = twoCard;
    this.twoGo = twoGo;
    this.twoGroup = twoGroup;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout, because the children are searched
   * below it and the final cast throws ClassCastException for any other view type. Returns a
   * complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view below rootView has the id; the check then
      // breaks out of the labelled block, skipping the constructor call.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; for example, with both toolbar and two absent, the message names toolbar.
      id = R.id.five;
      LinearLayout five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fiveCard;
      MaterialCardView fiveCard = ViewBindings.findChildViewById(rootView, id);
      if (fiveCard == null) {
        break missingId;
      }

      id = R.id.fiveGo;
      AppCompatImageView fiveGo = ViewBindings.findChildViewById(rootView, id);
      if (fiveGo == null) {
        break missingId;
      }

      id = R.id.fiveGroup;
      ChipGroup fiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiveGroup == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.fourCard;
      MaterialCardView fourCard = ViewBindings.findChildViewById(rootView, id);
      if (fourCard == null) {
        break missingId;
      }

      id = R.id.fourGo;
      AppCompatImageView fourGo = ViewBindings.findChildViewById(rootView, id);
      if (fourGo == null) {
        break missingId;
      }

      id = R.id.fourGroup;
      ChipGroup fourGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourGroup == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneCard;
      MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, id);
      if (oneCard == null) {
        break missingId;
      }

      id = R.id.oneGo;
      AppCompatImageView oneGo = ViewBindings.findChildViewById(rootView, id);
      if (oneGo == null) {
        break missingId;
      }

      id = R.id.oneGroup;
      ChipGroup oneGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneGroup == null) {
        break missingId;
      }

      id = R.id.seven;
      LinearLayout seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.sevenCard;
      MaterialCardView sevenCard = ViewBindings.findChildViewById(rootView, id);
      if (sevenCard == null) {
        break missingId;
      }

      id = R.id.sevenGo;
      AppCompatImageView sevenGo = ViewBindings.findChildViewById(rootView, id);
      if (sevenGo == null) {
        break missingId;
      }

      id = R.id.sevenGroup;
      ChipGroup sevenGroup = ViewBindings.findChildViewById(rootView, id);
      if (sevenGroup == null) {
        break missingId;
      }

      id = R.id.six;
      LinearLayout six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.sixCard;
      MaterialCardView sixCard = ViewBindings.findChildViewById(rootView, id);
      if (sixCard == null) {
        break missingId;
      }

      id = R.id.sixGo;
      AppCompatImageView sixGo = ViewBindings.findChildViewById(rootView, id);
      if (sixGo == null) {
        break missingId;
      }

      id = R.id.sixGroup;
      ChipGroup sixGroup = ViewBindings.findChildViewById(rootView, id);
      if (sixGroup == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeCard;
      MaterialCardView threeCard = ViewBindings.findChildViewById(rootView, id);
      if (threeCard == null) {
        break missingId;
      }

      id = R.id.threeGo;
      AppCompatImageView threeGo = ViewBindings.findChildViewById(rootView, id);
      if (threeGo == null) {
        break missingId;
      }

      id = R.id.threeGroup;
      ChipGroup threeGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoCard;
      MaterialCardView twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) {
        break missingId;
      }

      id = R.id.twoGo;
      AppCompatImageView twoGo = ViewBindings.findChildViewById(rootView, id);
      if (twoGo == null) {
        break missingId;
      }

      id = R.id.twoGroup;
      ChipGroup twoGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoGroup == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the argument order must match the
      // constructor's parameter order.
      return new FragmentHomeTwoBinding((CoordinatorLayout) rootView, appbar, five, fiveCard,
          fiveGo, fiveGroup, four, fourCard, fourGo, fourGroup, one, oneCard, oneGo, oneGroup,
          seven, sevenCard, sevenGo, sevenGroup, six, sixCard, sixGo, sixGroup, three, threeCard,
          threeGo, threeGroup, toolbar, two, twoCard, twoGo, twoGroup);
    }
    // Only reached by a break. The message is the decode result followed by getResourceName(id),
    // which gives the package:type/entry form, so a missing twoGo ends the message with id/twoGo
    // after the package name.
    String missingId = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    // Throwing here makes a layout that lacks a required view fail at bind time instead of when a
    // field is first used.
    throw new NullPointerException(missingId);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With a non-null parent the inflater still gives
    // the root layout params made by that parent, and the returned view is the layout root itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same id checks as any other caller of bind.
    return bind(root);
  }
}
