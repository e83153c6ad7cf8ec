/*
 * Binds the item_image_one layout, a card root holding an inner icon card, an image and a title,
 * to typed fields. The inflate overloads build R.layout.item_image_one and give the root to bind,
 * which reuses the root as the outer card, finds the three children by id in order and throws on
 * the first that is absent.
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

public final class ItemImageOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The outer card, which is the root itself; iconCard below is a separate child found by id.
   */
  @NonNull
  public final MaterialCardView cardview;

  /**
   * A nested card found by R.id.iconCard, distinct from both cardview and rootView.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ItemImageOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.iconCard = iconCard;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; the addView below attaches when asked
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_image_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The outer card comes from casting the root, which throws ClassCastException for other root
      // types before any lookup runs.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // Setting id first lets a break report exactly which lookup failed, e.g. iconCard missing
      // leaves id at R.id.iconCard.
      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemImageOneBinding((MaterialCardView) rootView, cardview, iconCard, image,
          title);
    }
    // Reached only after a break; resolves that id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
				new byte[]{}).concat(missingId));
  }
}
