/*
 * Binds the item_wallpaper_three layout, a card around one image, to typed fields. inflate builds
 * the tree and calls bind on its root. bind reuses the root as cardview1 and finds the image by
 * id. The card and the image then stay fixed on the returned instance, with cardview1 and getRoot
 * as the same object.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ItemWallpaperThreeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  private ItemWallpaperThreeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives the parent's layout params but is not attached by the inflater. It is
    // added to parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_wallpaper_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // cardview1 comes from the root, not from a lookup, so the only way out by break is a missing
    // R.id.image.
    missingId: {
      // A ClassCastException comes from this cast if the root is not a MaterialCardView.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemWallpaperThreeBinding((MaterialCardView) rootView, cardview1, image);
    }
    // The resource name of the missing id, in package:id/image form, is added after the decoded
    // prefix to make the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
