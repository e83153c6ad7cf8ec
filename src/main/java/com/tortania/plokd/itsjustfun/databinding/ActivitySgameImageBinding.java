/*
 * Binds a layout with a collapsing app bar, a toolbar, a refresh layout and two RecyclerViews,
 * exposing each as a final field and the root again as coordinator. inflate builds the tree and
 * passes it to bind. bind resolves appbar first, then ctl, rv, rv1, srl and toolbar in that order,
 * and throws naming the first id it cannot find.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ActivitySgameImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final RecyclerView rv;

  /**
   * Resolved from its own id, separate from rv. Both must exist or bind throws.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySgameImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull RecyclerView rv,
      @NonNull RecyclerView rv1, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.rv = rv;
    this.rv1 = rv1;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySgameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySgameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent contributes only layout parameters. Attaching happens below,
    // and then parent may not be null.
    View root = inflater.inflate(R.layout.activity_sgame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySgameImageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each search, so a break carries the id that failed. With appbar,
    // ctl and rv present but rv1 absent, the message names rv1, and srl and toolbar are never
    // looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // coordinator is the root itself, so it equals getRoot(). Once appbar has been found, the
      // cast throws ClassCastException for any other root type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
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

      return new ActivitySgameImageBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl,
          rv, rv1, srl, toolbar);
    }
    // Only the failing path gets here. The resource name of the stored id is appended to the
    // decoded prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
