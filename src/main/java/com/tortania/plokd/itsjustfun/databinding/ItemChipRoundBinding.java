/*
 * Binds the item_chip_round layout in the same way as a plain chip binding: the root view is the
 * Chip, so bind only checks for null, casts it, and stores it both as the root and as the chip
 * field.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ItemChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipRoundBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the Chip itself comes back; when requested, it is added to
    // the parent afterwards.
    View root = inflater.inflate(R.layout.item_chip_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRoundBinding bind(@NonNull View rootView) {
    // Guards against a null view before the cast, throwing with only the decoded text since no
    // view id is involved.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[] {},new byte[] {}));
    }

    // Both constructor arguments come from this single cast, so chip and getRoot always return one
    // object.
    Chip chip = (Chip) rootView;

    return new ItemChipRoundBinding((Chip) rootView, chip);
  }
}
