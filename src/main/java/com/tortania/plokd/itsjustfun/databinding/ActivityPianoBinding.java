/*
 * Binds the piano screen, whose root is a LinearLayoutCompat rather than a CoordinatorLayout.
 * inflate loads R.layout.activity_piano and passes the root to bind, which casts it as
 * activityMain and then looks up three buttons, the PianoView and the seek bar. A binding exists
 * only once all five lookups succeed; otherwise bind throws naming the first missing id.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chengtao.pianoview.view.PianoView;
import com.google.android.material.button.MaterialButton;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

/**
 * Holds final, non-null fields that are filled once from a checked view tree.
 */
public final class ActivityPianoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; taken from the root by a cast, not by id.
   */
  @NonNull
  public final LinearLayoutCompat activityMain;

  @NonNull
  public final MaterialButton ivLeftArrow;

  @NonNull
  public final MaterialButton ivMusic;

  @NonNull
  public final MaterialButton ivRightArrow;

  @NonNull
  public final PianoView pv;

  @NonNull
  public final AppCompatSeekBar sb;

  /**
   * Private; bind is the only caller and passes the root for both rootView and activityMain.
   */
  private ActivityPianoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityMain, @NonNull MaterialButton ivLeftArrow,
      @NonNull MaterialButton ivMusic, @NonNull MaterialButton ivRightArrow, @NonNull PianoView pv,
      @NonNull AppCompatSeekBar sb) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivLeftArrow = ivLeftArrow;
    this.ivMusic = ivMusic;
    this.ivRightArrow = ivRightArrow;
    this.pv = pv;
    this.sb = sb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      LinearLayoutCompat activityMain = (LinearLayoutCompat) rootView;

      id = R.id.iv_left_arrow;
      MaterialButton ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_music;
      MaterialButton ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      MaterialButton ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.pv;
      PianoView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.sb;
      AppCompatSeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      // Reached only when the three buttons, the piano view and the seek bar were all found.
      return new ActivityPianoBinding((LinearLayoutCompat) rootView, activityMain, ivLeftArrow,
          ivMusic, ivRightArrow, pv, sb);
    }
    // Example: if only sb is missing, id ends as R.id.sb and its full resource name is appended to
    // the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {},
        new byte[] {}).concat(missingId));
  }
}
