/*
 * Binds the item_music layout, whose root is itself a card, to typed fields. inflate builds the
 * tree and passes it to bind. bind finds the singer and song text views under the root and keeps
 * them with it. cardview1 and getRoot return the same MaterialCardView object, so changing one
 * changes the other.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatTextView singer;

  @NonNull
  public final AppCompatTextView song;

  private ItemMusicBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatTextView singer,
      @NonNull AppCompatTextView song) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.singer = singer;
    this.song = song;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout params
    // while the root itself comes back. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When a lookup fails, the break leaves id naming it: R.id.singer if the singer view is
    // absent, otherwise R.id.song if only the song view is.
    missingId: {
      // cardview1 is not looked up by id. It is the root cast to MaterialCardView, so a root of
      // another type throws ClassCastException before any lookup runs.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      id = R.id.singer;
      AppCompatTextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      id = R.id.song;
      AppCompatTextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      return new ItemMusicBinding((MaterialCardView) rootView, cardview1, singer, song);
    }
    // The resource's full name, such as package:id/song, is added after the decoded prefix and
    // reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
