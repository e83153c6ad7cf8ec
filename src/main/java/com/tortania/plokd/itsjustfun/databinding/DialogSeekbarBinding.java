/*
 * Binds the dialog_seekbar layout, whose only looked-up child is a DiscreteSeekBar under a
 * LinearLayoutCompat root. inflate creates the layout and passes its root to bind. bind returns a
 * binding when the seekbar is found and otherwise throws a NullPointerException naming the id.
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
import com.tortania.plokd.itsjustfun.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import resources.StringDecoder;

public final class DialogSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DiscreteSeekBar seekbar;

  private DialogSeekbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DiscreteSeekBar seekbar) {
    this.rootView = rootView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's XML layout params are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeekbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here can only mean R.id.seekbar was not found under the root.
    missingId: {
      id = R.id.seekbar;
      DiscreteSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogSeekbarBinding((LinearLayoutCompat) rootView, seekbar);
    }
    // Uses the resource name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
