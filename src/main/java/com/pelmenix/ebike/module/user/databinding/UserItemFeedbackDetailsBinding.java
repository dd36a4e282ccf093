/*
 * Wraps one inflated feedback-message row so an adapter can reach its views as typed fields. bind
 * looks up the avatar, avatar name, name, time, text, photo list and divider by id, in that order.
 * All seven are required, so a returned binding has no null field, and a missing view raises a
 * NullPointerException naming its id. The root must be a LinearLayout, or the cast in bind fails.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.user.R;

/**
 * Binds user_item_feedback_details: one message of a feedback thread with its photos.
 */
public final class UserItemFeedbackDetailsBinding implements ViewBinding {
  /**
   * The row's root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView headerNameTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView content;

  /**
   * Only looked up here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView photoRecyclerView;

  /**
   * A plain View with no narrower type, yet still required by bind.
   */
  @NonNull
  public final View line1;

  private UserItemFeedbackDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerIv, @NonNull TextView headerNameTv, @NonNull TextView name, @NonNull TextView time, @NonNull TextView content, @NonNull RecyclerView photoRecyclerView, @NonNull View line1) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.headerNameTv = headerNameTv;
    this.name = name;
    this.time = time;
    this.content = content;
    this.photoRecyclerView = photoRecyclerView;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never letting the inflater attach gives the root the parent's
    // layout params; attaching happens only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the first missing view, so later lookups are
    // skipped.
    missingId: {
      id = R.id.headerIv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.headerNameTv;
      TextView headerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      return new UserItemFeedbackDetailsBinding((LinearLayout) rootView, headerIv, headerNameTv, name, time, content, photoRecyclerView, line1);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
