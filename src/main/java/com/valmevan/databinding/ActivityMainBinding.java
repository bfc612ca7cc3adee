/*
 * Binds the views of the activity_main layout to typed fields, so callers can reach them without
 * their own findViewById lookups. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks up seven child views by ID and builds the binding only if every one is found.
 * Otherwise it throws with the resource name of the first ID that was missing. The root is kept
 * privately and returned by getRoot, while the child views are public final fields fixed at
 * construction.
 */
package com.valmevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmevan.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat autoreplyon;

  @NonNull
  public final LinearLayout lyAutoreply;

  @NonNull
  public final LinearLayout lyAutoreplylist;

  @NonNull
  public final RecyclerView rlyReplytext;

  @NonNull
  public final TextView titleRly;

  @NonNull
  public final TextView txtSelectedMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the view hierarchy.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat autoreplyon,
      @NonNull LinearLayout lyAutoreply, @NonNull LinearLayout lyAutoreplylist,
      @NonNull RecyclerView rlyReplytext, @NonNull TextView titleRly,
      @NonNull TextView txtSelectedMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.autoreplyon = autoreplyon;
    this.lyAutoreply = lyAutoreply;
    this.lyAutoreplylist = lyAutoreplylist;
    this.rlyReplytext = rlyReplytext;
    this.titleRly = titleRly;
    this.txtSelectedMsg = txtSelectedMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent; attaching is done separately below. Passing parent still lets the
    // inflater build the root's layout parameters for that container.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and the block is left, id still
    // holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.autoreplyon;
      SwitchCompat autoreplyon = rootView.findViewById(id);
      if (autoreplyon == null) {
        break missingId;
      }

      id = R.id.ly_autoreply;
      LinearLayout lyAutoreply = rootView.findViewById(id);
      if (lyAutoreply == null) {
        break missingId;
      }

      id = R.id.ly_autoreplylist;
      LinearLayout lyAutoreplylist = rootView.findViewById(id);
      if (lyAutoreplylist == null) {
        break missingId;
      }

      id = R.id.rly_replytext;
      RecyclerView rlyReplytext = rootView.findViewById(id);
      if (rlyReplytext == null) {
        break missingId;
      }

      id = R.id.title_rly;
      TextView titleRly = rootView.findViewById(id);
      if (titleRly == null) {
        break missingId;
      }

      id = R.id.txt_selected_msg;
      TextView txtSelectedMsg = rootView.findViewById(id);
      if (txtSelectedMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException when given a view of
      // another type, even if all seven children were found.
      return new ActivityMainBinding((RelativeLayout) rootView, autoreplyon, lyAutoreply,
          lyAutoreplylist, rlyReplytext, titleRly, txtSelectedMsg, txtTitle);
    }
    // Reached only by a break out of the labeled block; getResourceName turns the numeric ID into
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
