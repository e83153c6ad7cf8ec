/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, in an object with one public field
 * per view the code needs. The inflate methods create the tree and pass its root to bind. bind
 * fetches each view by id, in the order the fields are declared, and stops at the first absent one
 * with a NullPointerException carrying that id's resource name. The drawer field is not looked up:
 * it is the root itself, so drawer and getRoot return the same object.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.widget.NoScrollViewPager;

import resources.StringDecoder;

/**
 * Built only by bind through the private constructor, so once an instance exists every field is
 * non-null and belongs to one inflated tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as the public drawer field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView dayNight;

  @NonNull
  public final SwitchMaterial dayNightSwitch;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayoutCompat drawerRoot;

  @NonNull
  public final MaterialCardView find;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final MaterialCardView moren;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final MaterialCardView qun;

  @NonNull
  public final MaterialCardView theme;

  @NonNull
  public final MaterialCardView tools;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final MaterialCardView yiian;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull MaterialCardView dayNight,
      @NonNull SwitchMaterial dayNightSwitch, @NonNull DrawerLayout drawer,
      @NonNull LinearLayoutCompat drawerRoot, @NonNull MaterialCardView find,
      @NonNull MaterialCardView home, @NonNull AppCompatImageView img1,
      @NonNull AppCompatImageView img2, @NonNull AppCompatImageView img3,
      @NonNull MaterialCardView moren, @NonNull BottomNavigationView navigation,
      @NonNull MaterialCardView qun, @NonNull MaterialCardView theme,
      @NonNull MaterialCardView tools, @NonNull AppCompatTextView txt1,
      @NonNull AppCompatTextView txt2, @NonNull AppCompatTextView txt3,
      @NonNull AppCompatTextView version, @NonNull NoScrollViewPager viewpager,
      @NonNull MaterialCardView yiian) {
    this.rootView = rootView;
    this.dayNight = dayNight;
    this.dayNightSwitch = dayNightSwitch;
    this.drawer = drawer;
    this.drawerRoot = drawerRoot;
    this.find = find;
    this.home = home;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.moren = moren;
    this.navigation = navigation;
    this.qun = qun;
    this.theme = theme;
    this.tools = tools;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.version = version;
    this.viewpager = viewpager;
    this.yiian = yiian;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches on its own; parent only
    // shapes the root's layout params. Attaching is done just below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, id holds its id for the error.
    int id;
    // Breaking out of this block skips the return and reaches the throw after it, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.dayNight;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. The result is cast to the variable's type, so a view of a different class under
      // this id throws ClassCastException instead.
      MaterialCardView dayNight = ViewBindings.findChildViewById(rootView, id);
      if (dayNight == null) {
        break missingId;
      }

      id = R.id.dayNightSwitch;
      SwitchMaterial dayNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dayNightSwitch == null) {
        break missingId;
      }

      // The root serves as drawer without a lookup. If the layout's root is not a DrawerLayout,
      // this cast throws ClassCastException, after dayNight and dayNightSwitch have already been
      // found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawerRoot;
      LinearLayoutCompat drawerRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerRoot == null) {
        break missingId;
      }

      id = R.id.find;
      MaterialCardView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.home;
      MaterialCardView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.moren;
      MaterialCardView moren = ViewBindings.findChildViewById(rootView, id);
      if (moren == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.qun;
      MaterialCardView qun = ViewBindings.findChildViewById(rootView, id);
      if (qun == null) {
        break missingId;
      }

      id = R.id.theme;
      MaterialCardView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tools;
      MaterialCardView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Lookups run one after another, so when several views are absent only the first in this
      // order is named in the error, for example dayNight before yiian.
      id = R.id.yiian;
      MaterialCardView yiian = ViewBindings.findChildViewById(rootView, id);
      if (yiian == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once, already cast, as drawer.
      return new ActivityMainBinding((DrawerLayout) rootView, dayNight, dayNightSwitch, drawer,
          drawerRoot, find, home, img1, img2, img3, moren, navigation, qun, theme, tools, txt1,
          txt2, txt3, version, viewpager, yiian);
    }
    // getResourceName gives the full name for the id, such as package:id/viewpager for
    // R.id.viewpager, so the error names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A decoded prefix followed by that resource name forms the message.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
