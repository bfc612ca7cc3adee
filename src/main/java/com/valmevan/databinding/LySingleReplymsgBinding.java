/*
 * Binds the ly_single_replymsg layout, whose whole content is one TextView, so the root and txtMsg
 * are the same view. inflate inflates the layout and hands its root to bind.
 */
package com.valmevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmevan.R;

public final class LySingleReplymsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtMsg;

  private LySingleReplymsgBinding(@NonNull TextView rootView, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LySingleReplymsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LySingleReplymsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_single_replymsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LySingleReplymsgBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding holding null, since
    // there are no child IDs to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; txtMsg is the root itself, not a
    // child found by ID.
    TextView txtMsg = (TextView) rootView;

    return new LySingleReplymsgBinding((TextView) rootView, txtMsg);
  }
}
