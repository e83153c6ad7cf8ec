/*
 * Binds the dialog_sniffing layout: a RecyclerView, a TabLayout and a tip text view under a
 * LinearLayoutCompat root. Both inflate overloads create the layout and pass the new root to bind.
 * bind resolves the three children in a fixed order. The binding is built only if all three exist.
 * Otherwise the first missing one is reported in a NullPointerException by its resource name.
 */
package com.tortania.plokd.itsjustfun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

/**
 * The constructor is private, so instances come only from inflate or bind.
 */
public final class DialogSniffingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tip;

  private DialogSniffingBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rv,
      @NonNull TabLayout tabs, @NonNull AppCompatTextView tip) {
    this.rootView = rootView;
    this.rv = rv;
    this.tabs = tabs;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSniffingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSniffingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the root itself. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sniffing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSniffingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order rv, tabs, tip. A miss breaks out with id holding that view's
    // id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tip;
      // tip must be an AppCompatTextView or a subclass, or the assignment throws
      // ClassCastException.
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new DialogSniffingBinding((LinearLayoutCompat) rootView, rv, tabs, tip);
    }
    // Resolves the missing id into its full resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
