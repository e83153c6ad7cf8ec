/*
 * Holds typed references to the views of the activity_picture_color layout, including the
 * SelectView mImageView2 and seven text views from mTVa to mTVy. The inflate methods produce the
 * view tree and pass it to bind. bind finds all eighteen children by id before the private
 * constructor runs, so every public field is non-null once an instance exists. The
 * CoordinatorLayout root is exposed both through getRoot and as coordinator. The field named root
 * is a different, inner view. The first view not found aborts binding with a NullPointerException
 * that carries that view's resource name.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.widget.SelectView;

import resources.StringDecoder;

public final class ActivityPictureColorBinding implements ViewBinding {
  /**
   * This is the binding's real root and the only view returned by getRoot. It is the same object
   * as coordinator, not the root field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This field comes from casting the root view rather than from an id lookup, so it is identical
   * to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final ImageView mImageView1;

  /**
   * Typed as the app's own SelectView, so the view under R.id.mImageView2 must be that class or a
   * subclass.
   */
  @NonNull
  public final SelectView mImageView2;

  @NonNull
  public final MaterialCardView mLayout1;

  @NonNull
  public final LinearLayoutCompat mLayout2;

  @NonNull
  public final LinearLayoutCompat mMenu1;

  @NonNull
  public final AppCompatTextView mTVa;

  @NonNull
  public final AppCompatTextView mTVb;

  @NonNull
  public final AppCompatTextView mTVc;

  @NonNull
  public final AppCompatTextView mTVg;

  @NonNull
  public final AppCompatTextView mTVr;

  @NonNull
  public final AppCompatTextView mTVx;

  @NonNull
  public final AppCompatTextView mTVy;

  /**
   * This is a LinearLayoutCompat found under R.id.root inside the tree. It is separate from the
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton suo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton xztp;

  /**
   * The constructor is private; instances come only from bind, after every argument has been
   * checked.
   */
  private ActivityPictureColorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialButton copy, @NonNull ImageView mImageView1,
      @NonNull SelectView mImageView2, @NonNull MaterialCardView mLayout1,
      @NonNull LinearLayoutCompat mLayout2, @NonNull LinearLayoutCompat mMenu1,
      @NonNull AppCompatTextView mTVa, @NonNull AppCompatTextView mTVb,
      @NonNull AppCompatTextView mTVc, @NonNull AppCompatTextView mTVg,
      @NonNull AppCompatTextView mTVr, @NonNull AppCompatTextView mTVx,
      @NonNull AppCompatTextView mTVy, @NonNull LinearLayoutCompat root,
      @NonNull MaterialButton suo, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton xztp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.copy = copy;
    this.mImageView1 = mImageView1;
    this.mImageView2 = mImageView2;
    this.mLayout1 = mLayout1;
    this.mLayout2 = mLayout2;
    this.mMenu1 = mMenu1;
    this.mTVa = mTVa;
    this.mTVb = mTVb;
    this.mTVc = mTVc;
    this.mTVg = mTVg;
    this.mTVr = mTVr;
    this.mTVx = mTVx;
    this.mTVy = mTVy;
    this.root = root;
    this.suo = suo;
    this.toolbar = toolbar;
    this.xztp = xztp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityPictureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the whole inflated tree, unlike the root field. The parent, if any, only
    // shapes the layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_picture_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureColorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is reused as coordinator. A root of any other type fails here, after appbar has
      // already been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.mImageView1;
      ImageView mImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView1 == null) {
        break missingId;
      }

      id = R.id.mImageView2;
      SelectView mImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView2 == null) {
        break missingId;
      }

      id = R.id.mLayout1;
      MaterialCardView mLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mLayout1 == null) {
        break missingId;
      }

      id = R.id.mLayout2;
      LinearLayoutCompat mLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mLayout2 == null) {
        break missingId;
      }

      id = R.id.mMenu1;
      LinearLayoutCompat mMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (mMenu1 == null) {
        break missingId;
      }

      id = R.id.mTVa;
      AppCompatTextView mTVa = ViewBindings.findChildViewById(rootView, id);
      if (mTVa == null) {
        break missingId;
      }

      id = R.id.mTVb;
      AppCompatTextView mTVb = ViewBindings.findChildViewById(rootView, id);
      if (mTVb == null) {
        break missingId;
      }

      id = R.id.mTVc;
      AppCompatTextView mTVc = ViewBindings.findChildViewById(rootView, id);
      if (mTVc == null) {
        break missingId;
      }

      id = R.id.mTVg;
      AppCompatTextView mTVg = ViewBindings.findChildViewById(rootView, id);
      if (mTVg == null) {
        break missingId;
      }

      id = R.id.mTVr;
      AppCompatTextView mTVr = ViewBindings.findChildViewById(rootView, id);
      if (mTVr == null) {
        break missingId;
      }

      id = R.id.mTVx;
      AppCompatTextView mTVx = ViewBindings.findChildViewById(rootView, id);
      if (mTVx == null) {
        break missingId;
      }

      id = R.id.mTVy;
      AppCompatTextView mTVy = ViewBindings.findChildViewById(rootView, id);
      if (mTVy == null) {
        break missingId;
      }

      id = R.id.root;
      // This local shadows nothing in scope but shares its name with the root field. It holds the
      // inner LinearLayoutCompat, not rootView.
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.suo;
      MaterialButton suo = ViewBindings.findChildViewById(rootView, id);
      if (suo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xztp;
      MaterialButton xztp = ViewBindings.findChildViewById(rootView, id);
      if (xztp == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. rootView is cast again for the private
      // field, so rootView and coordinator end up as one object.
      return new ActivityPictureColorBinding((CoordinatorLayout) rootView, appbar, coordinator, copy,
          mImageView1, mImageView2, mLayout1, mLayout2, mMenu1, mTVa, mTVb, mTVc, mTVg, mTVr, mTVx,
          mTVy, root, suo, toolbar, xztp);
    }
    // id still holds the id of the lookup that returned null, and this turns it into the view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is a decoded prefix with that resource name appended.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
