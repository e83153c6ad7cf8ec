/*
 * Binds the sniffing screen layout: three RecyclerViews, a tab row, a refresh layout, a tip text
 * and a bottom bar, each exposed as a final field. Inflation goes through
 * R.layout.activity_sniffing and then bind. bind resolves nine children by id and either returns a
 * full binding or throws, naming the first missing id. The root doubles as the coordinator field
 * and must be a CoordinatorLayout.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ActivitySniffingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * One of three RecyclerViews; bind requires all three, so a layout without any one of them fails
   * to bind.
   */
  @NonNull
  public final RecyclerView audioRv;

  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Called only from bind once all nine lookups have returned non-null views.
   */
  private ActivitySniffingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView audioRv,
      @NonNull LinearLayoutCompat bottom, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView imageRv, @NonNull SmartRefreshLayout srl, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView tip, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioRv = audioRv;
    this.bottom = bottom;
    this.coordinator = coordinator;
    this.imageRv = imageRv;
    this.srl = srl;
    this.tabs = tabs;
    this.tip = tip;
    this.toolbar = toolbar;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent; the returned root is detached and carries no parent
   * layout params.
   */
  @NonNull
  public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching is requested, so attaching happens
    // through addView below and parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sniffing, parent, false);
    // parent must be non-null here, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySniffingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so after a break it names the missing view,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audioRv;
      RecyclerView audioRv = ViewBindings.findChildViewById(rootView, id);
      if (audioRv == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // No lookup: the root is reused as coordinator, and the cast throws ClassCastException if
      // the root is another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // The same root object fills both rootView and coordinator.
      return new ActivitySniffingBinding((CoordinatorLayout) rootView, appbar, audioRv, bottom,
          coordinator, imageRv, srl, tabs, tip, toolbar, videoRv);
    }
    // Only reached by a break; the integer id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the resource name to form the exception message.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
