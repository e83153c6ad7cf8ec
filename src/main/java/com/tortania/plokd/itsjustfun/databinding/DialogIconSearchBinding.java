/*
 * Binds the dialog_icon_search layout to typed fields: a LinearLayoutCompat root holding a check
 * box, two nested LinearLayoutCompat views, an SVGImageView, two MaterialCardView views and two
 * TextInputEditText views. inflate builds the tree from the resource and passes it to bind. bind
 * looks up the eight children by id in declaration order and constructs the object only when every
 * lookup returns a view. Otherwise it throws naming the first missing id.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class DialogIconSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat color;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final MaterialCardView selectColor;

  @NonNull
  public final TextInputEditText size;

  private DialogIconSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull LinearLayoutCompat color,
      @NonNull SVGImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull LinearLayoutCompat linear, @NonNull TextInputEditText name,
      @NonNull MaterialCardView selectColor, @NonNull TextInputEditText size) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.color = color;
    this.icon = icon;
    this.iconCard = iconCard;
    this.linear = linear;
    this.name = name;
    this.selectColor = selectColor;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. A
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_icon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is checkbox, color, icon, icon_card, linear, name, select_color, size, and the
    // first null ends the block. With both icon and size absent, only icon is reported.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayoutCompat color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.icon;
      // The target type comes from this declaration. A view with id icon that is not an
      // SVGImageView throws ClassCastException here rather than returning null.
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The resource id is the snake_case icon_card, while the field is iconCard. A failure here
      // is reported under the resource name, not the field name.
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Same mapping as icon_card: the select_color id fills the selectColor field.
      id = R.id.select_color;
      MaterialCardView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.size;
      TextInputEditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast to LinearLayoutCompat happens
      // last, so a wrong root type surfaces as ClassCastException.
      return new DialogIconSearchBinding((LinearLayoutCompat) rootView, checkbox, color, icon,
          iconCard, linear, name, selectColor, size);
    }
    // getResourceName yields a name such as com.tortania.plokd.itsjustfun:id/select_color, which
    // is concatenated after the StringDecoder.decode string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
