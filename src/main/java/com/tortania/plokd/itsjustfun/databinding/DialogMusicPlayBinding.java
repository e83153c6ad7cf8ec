/*
 * Holds typed references to the two child views of the dialog_music_play layout and to its
 * LinearLayoutCompat root. inflate builds the layout and passes the root to bind. bind looks up
 * linear, then seekbar, and throws a NullPointerException naming the first one that is missing.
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
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class DialogMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final AppCompatSeekBar seekbar;

  private DialogMusicPlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linear, @NonNull AppCompatSeekBar seekbar) {
    this.rootView = rootView;
    this.linear = linear;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating, so bind always receives the new root and never
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in declaration order and stop at the first miss, which leaves id set to that
    // view's id for the error below.
    missingId: {
      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new DialogMusicPlayBinding((LinearLayoutCompat) rootView, linear, seekbar);
    }
    // Converts the id into its full resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
