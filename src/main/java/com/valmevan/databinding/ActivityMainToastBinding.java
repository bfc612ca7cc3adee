/*
 * Binds the activity_main_toast layout, whose root is a RelativeLayout holding an ImageView with
 * the ID gifImg. inflate inflates the layout and passes its root to bind. bind requires that image
 * view and throws with its resource name when it is absent.
 */
package com.valmevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmevan.R;

public final class ActivityMainToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifImg;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * bind passes the same object for rootView and relativeLayout1.
   */
  private ActivityMainToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifImg,
      @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.gifImg = gifImg;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the binding wraps the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_main_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifImg;
      ImageView gifImg = rootView.findViewById(id);
      if (gifImg == null) {
        break missingId;
      }

      // No lookup is needed here: relativeLayout1 is the root view itself, so it can never be
      // missing, only of the wrong type.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      return new ActivityMainToastBinding((RelativeLayout) rootView, gifImg, relativeLayout1);
    }
    // Reached only when gifImg was not found; id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
