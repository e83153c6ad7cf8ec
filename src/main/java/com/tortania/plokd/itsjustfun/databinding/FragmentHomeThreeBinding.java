/*
 * Binds the fragment_home_three layout: an app bar, a toolbar, and eleven cards, each paired with
 * a LinearLayout field whose name adds Back. bind runs twenty-four id lookups in a fixed order and
 * returns the binding only if all succeed. The first failure stops the chain and becomes a
 * NullPointerException naming that id. BaseFragment calls the three-argument inflate by reflection
 * when this binding is its type argument, and that overload ends in bind like the one-argument
 * form.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class FragmentHomeThreeBinding implements ViewBinding {
  /**
   * This binding has no coordinator field, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Each card field has a matching Back field from its own id; bind looks up the card first, then
   * its Back layout.
   */
  @NonNull
  public final MaterialCardView game;

  @NonNull
  public final LinearLayout gameBack;

  @NonNull
  public final MaterialCardView head;

  @NonNull
  public final LinearLayout headBack;

  @NonNull
  public final MaterialCardView icon;

  @NonNull
  public final LinearLayout iconBack;

  @NonNull
  public final MaterialCardView iptv;

  @NonNull
  public final LinearLayout iptvBack;

  @NonNull
  public final MaterialCardView lanzou;

  @NonNull
  public final LinearLayout lanzouBack;

  @NonNull
  public final MaterialCardView music;

  @NonNull
  public final LinearLayout musicBack;

  /**
   * bind checks this toolbar after the music pair and before the tuji pair; the lookup order
   * matches the alphabetical order of the field names.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView tuji;

  @NonNull
  public final LinearLayout tujiBack;

  @NonNull
  public final MaterialCardView video;

  @NonNull
  public final LinearLayout videoBack;

  @NonNull
  public final MaterialCardView vipvideo;

  @NonNull
  public final LinearLayout vipvideoBack;

  @NonNull
  public final MaterialCardView wall;

  @NonNull
  public final LinearLayout wallBack;

  @NonNull
  public final MaterialCardView zyxt;

  @NonNull
  public final LinearLayout zyxtBack;

  /**
   * Twenty-five arguments in the same order as the fields. bind passes them by position, so
   * reordering parameters here has to be matched at its single call.
   */
  private FragmentHomeThreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView game, @NonNull LinearLayout gameBack,
      @NonNull MaterialCardView head, @NonNull LinearLayout headBack,
      @NonNull MaterialCardView icon, @NonNull LinearLayout iconBack,
      @NonNull MaterialCardView iptv, @NonNull LinearLayout iptvBack,
      @NonNull MaterialCardView lanzou, @NonNull LinearLayout lanzouBack,
      @NonNull MaterialCardView music, @NonNull LinearLayout musicBack,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView tuji,
      @NonNull LinearLayout tujiBack, @NonNull MaterialCardView video,
      @NonNull LinearLayout videoBack, @NonNull MaterialCardView vipvideo,
      @NonNull LinearLayout vipvideoBack, @NonNull MaterialCardView wall,
      @NonNull LinearLayout wallBack, @NonNull MaterialCardView zyxt,
      @NonNull LinearLayout zyxtBack) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.game = game;
    this.gameBack = gameBack;
    this.head = head;
    this.headBack = headBack;
    this.icon = icon;
    this.iconBack = iconBack;
    this.iptv = iptv;
    this.iptvBack = iptvBack;
    this.lanzou = lanzou;
    this.lanzouBack = lanzouBack;
    this.music = music;
    this.musicBack = musicBack;
    this.toolbar = toolbar;
    this.tuji = tuji;
    this.tujiBack = tujiBack;
    this.video = video;
    this.videoBack = videoBack;
    this.vipvideo = vipvideo;
    this.vipvideoBack = vipvideoBack;
    this.wall = wall;
    this.wallBack = wallBack;
    this.zyxt = zyxt;
    this.zyxtBack = zyxtBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeThreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // id is overwritten before each lookup, so after a break it equals the id whose search
    // returned null. For example, a layout lacking wallBack leaves id at R.id.wallBack even though
    // every earlier card was found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the root's descendants, which is why the root itself is
      // never looked up and is cast in the return instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.game;
      MaterialCardView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      // The Back layouts are separate views with their own ids, not reached through their card, so
      // a card present without its Back layout still fails the bind.
      id = R.id.gameBack;
      LinearLayout gameBack = ViewBindings.findChildViewById(rootView, id);
      if (gameBack == null) {
        break missingId;
      }

      id = R.id.head;
      MaterialCardView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headBack;
      LinearLayout headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.icon;
      MaterialCardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBack;
      LinearLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iptv;
      MaterialCardView iptv = ViewBindings.findChildViewById(rootView, id);
      if (iptv == null) {
        break missingId;
      }

      id = R.id.iptvBack;
      LinearLayout iptvBack = ViewBindings.findChildViewById(rootView, id);
      if (iptvBack == null) {
        break missingId;
      }

      id = R.id.lanzou;
      MaterialCardView lanzou = ViewBindings.findChildViewById(rootView, id);
      if (lanzou == null) {
        break missingId;
      }

      id = R.id.lanzouBack;
      LinearLayout lanzouBack = ViewBindings.findChildViewById(rootView, id);
      if (lanzouBack == null) {
        break missingId;
      }

      id = R.id.music;
      MaterialCardView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.musicBack;
      LinearLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuji;
      MaterialCardView tuji = ViewBindings.findChildViewById(rootView, id);
      if (tuji == null) {
        break missingId;
      }

      id = R.id.tujiBack;
      LinearLayout tujiBack = ViewBindings.findChildViewById(rootView, id);
      if (tujiBack == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoBack;
      LinearLayout videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.vipvideo;
      MaterialCardView vipvideo = ViewBindings.findChildViewById(rootView, id);
      if (vipvideo == null) {
        break missingId;
      }

      id = R.id.vipvideoBack;
      LinearLayout vipvideoBack = ViewBindings.findChildViewById(rootView, id);
      if (vipvideoBack == null) {
        break missingId;
      }

      id = R.id.wall;
      MaterialCardView wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      id = R.id.wallBack;
      LinearLayout wallBack = ViewBindings.findChildViewById(rootView, id);
      if (wallBack == null) {
        break missingId;
      }

      id = R.id.zyxt;
      MaterialCardView zyxt = ViewBindings.findChildViewById(rootView, id);
      if (zyxt == null) {
        break missingId;
      }

      id = R.id.zyxtBack;
      LinearLayout zyxtBack = ViewBindings.findChildViewById(rootView, id);
      if (zyxtBack == null) {
        break missingId;
      }

      // Every argument is non-null here; the root cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout.
      return new FragmentHomeThreeBinding((CoordinatorLayout) rootView, appbar, game, gameBack,
          head, headBack, icon, iconBack, iptv, iptvBack, lanzou, lanzouBack, music, musicBack,
          toolbar, tuji, tujiBack, video, videoBack, vipvideo, vipvideoBack, wall, wallBack, zyxt,
          zyxtBack);
    }
    // Builds the message before throwing: a decoded prefix joined with the package:type/entry name
    // of the failing id.
    String missingId = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflate call, so the root of this layout is returned; the
    // parent only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here. BaseFragment passes false, so the
      // fragment's container is used only for layout params.
      parent.addView(root);
    }
    return bind(root);
  }
}
