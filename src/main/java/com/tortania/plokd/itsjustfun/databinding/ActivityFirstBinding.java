/*
 * Binds the activity_first layout, whose LinearLayoutCompat root holds a LottieAnimationView with
 * id lottie: inflate creates the tree and bind pulls out that one child. The coordinator field and
 * getRoot give back the same root object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat coordinator;

  @NonNull
  public final LottieAnimationView lottie;

  private ActivityFirstBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat coordinator, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params based on the parent
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayoutCompat coordinator = (LinearLayoutCompat) rootView;

      id = R.id.lottie;
      // Returns null when no child carries the id, which takes the break; the id saved just above
      // then names lottie in the message.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new ActivityFirstBinding((LinearLayoutCompat) rootView, coordinator, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
