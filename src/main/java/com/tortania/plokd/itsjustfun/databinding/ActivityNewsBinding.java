/*
 * Binds the news screen's layout, giving typed access to its app bar, two buttons, a toggle group,
 * text and image views and two linear containers. inflate loads R.layout.activity_news and defers
 * to bind, which checks fourteen ids in turn and treats the root itself as coordinator. Lookup
 * stops at the first id that finds nothing, so one call reports only one missing view even when
 * several are absent. A binding is built only after every check passes, which is why its fields
 * can be final and non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; also held in coordinator, since bind passes the same object for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayoutCompat linear1;

  @NonNull
  public final LinearLayoutCompat linear2;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView news;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView weiyu;

  /**
   * The argument list follows the field order; bind supplies rootView and coordinator from the
   * same root view.
   */
  private ActivityNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView img,
      @NonNull LinearLayoutCompat linear1, @NonNull LinearLayoutCompat linear2,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView news,
      @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView weiyu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.date = date;
    this.image = image;
    this.img = img;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.name = name;
    this.news = news;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.weiyu = weiyu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the layout's own root rather than parent, and
    // that root is what bind must check.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // parent is nullable in the signature, but must be non-null whenever this branch is taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind, so root is already in parent if bind throws.
    return bind(root);
  }

  /**
   * Walks the ids in field order: appbar, b1 and b2, then ctl through weiyu; a root that is not a
   * CoordinatorLayout is detected only after the first three lookups succeed.
   */
  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Writing id before each lookup is what lets the code after the block report which lookup
      // failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      // Cast rather than lookup: the root provides coordinator, and a mismatched root type throws
      // ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayoutCompat linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.news;
      AppCompatTextView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last check; reaching the next statement means all fourteen views were found.
      id = R.id.weiyu;
      AppCompatTextView weiyu = ViewBindings.findChildViewById(rootView, id);
      if (weiyu == null) {
        break missingId;
      }

      // rootView is cast once more for the root parameter; this cannot fail because the same cast
      // already succeeded.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, appbar, b1, b2, coordinator,
          ctl, date, image, img, linear1, linear2, name, news, toggle, toolbar, weiyu);
    }
    // Example: with weiyu absent but all earlier views present, id still holds R.id.weiyu, and
    // getResourceName gives its package:id/weiyu form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only via break; the message is StringDecoder.decode's output with the missing
    // resource name appended.
    throw new NullPointerException(StringDecoder.decode(new byte[] {},
        new byte[] {}).concat(missingId));
  }
}
