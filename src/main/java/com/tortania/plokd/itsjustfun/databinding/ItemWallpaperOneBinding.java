/*
 * Binds the item_wallpaper_one layout, whose root is a card, to typed fields. inflate creates the
 * tree and passes the root to bind. bind takes the root itself as cardview1, then looks up the
 * image and the text below it. The new instance holds all three, and cardview1 and getRoot are the
 * same object.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ItemWallpaperOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ItemWallpaperOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets the root's layout params here. Attaching happens afterwards,
    // and only when asked; asking with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_wallpaper_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order, image first and then text, and the first one missing ends the
    // block. If both are missing, id is R.id.image, because the text lookup never runs.
    missingId: {
      // The root is cast to MaterialCardView rather than searched for, so a root of the wrong type
      // throws ClassCastException before either lookup.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemWallpaperOneBinding((MaterialCardView) rootView, cardview1, image, text);
    }
    // The exception message is the decoded prefix followed by the full resource name of the id
    // that failed, for example package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
