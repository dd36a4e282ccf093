/*
 * Gives typed access to the four child views of user_item_my_message: a status ImageView plus
 * title, message and time TextViews under a ConstraintLayout root. inflate builds the view tree
 * and passes it to bind. bind looks each child up in turn and either returns a binding holding all
 * four or throws, naming the first one that is absent. The three-argument inflate has the
 * signature CommonAdapter looks up by reflection when it creates rows from a binding class.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.user.R;

/**
 * Binds user_item_my_message: one notification with its level icon.
 */
public final class UserItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView timeTv;

  private UserItemMyMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusIv, @NonNull TextView titleTv, @NonNull TextView messageTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.statusIv = statusIv;
    this.titleTv = titleTv;
    this.messageTv = messageTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the root's layout params are generated from it, even though
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.user_item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMyMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching. A break then leaves id on the view that was
      // absent, and the views after it are not looked up.
      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // All four views were found, so every public field is non-null for the life of the binding.
      return new UserItemMyMessageBinding((ConstraintLayout) rootView, statusIv, titleTv, messageTv, timeTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
