/*
 * Wraps one inflated feedback-history row so an adapter can reach its views as typed fields. Both
 * inflate overloads end in bind, which looks up nine views by id in the order the fields are
 * declared: the avatar background, avatar, avatar name, content box, read flag, title, status,
 * text and time. All nine are required. bind either returns a binding with no null field or throws
 * a NullPointerException naming the first view it could not find. The root is cast to
 * ConstraintLayout, so a different top element fails with a ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.user.R;

/**
 * Binds user_item_feedback_history: one feedback of the history list with its unread mark.
 */
public final class UserItemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ImageView beside headerIv, so both image views are required.
   */
  @NonNull
  public final ImageView headerBgIv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView headerNameTv;

  /**
   * The box around the row's texts, required like every other view.
   */
  @NonNull
  public final LinearLayout contentBg;

  /**
   * A plain View with no narrower type; bind only requires that a view with this id exists under
   * the root.
   */
  @NonNull
  public final View readFlagView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private UserItemFeedbackHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerBgIv, @NonNull ImageView headerIv, @NonNull TextView headerNameTv, @NonNull LinearLayout contentBg, @NonNull View readFlagView, @NonNull TextView titleTv, @NonNull TextView statusTv, @NonNull TextView contentTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.headerBgIv = headerBgIv;
    this.headerIv = headerIv;
    this.headerNameTv = headerNameTv;
    this.contentBg = contentBg;
    this.readFlagView = readFlagView;
    this.titleTv = titleTv;
    this.statusTv = statusTv;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the row root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; a parent only lends layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_item_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id still holding its id, so the views after it are not
    // looked up.
    missingId: {
      id = R.id.headerBgIv;
      ImageView headerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBgIv == null) {
        break missingId;
      }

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

      id = R.id.contentBg;
      LinearLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.readFlagView;
      View readFlagView = ViewBindings.findChildViewById(rootView, id);
      if (readFlagView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of the layout is not a
      // ConstraintLayout.
      return new UserItemFeedbackHistoryBinding((ConstraintLayout) rootView, headerBgIv, headerIv, headerNameTv, contentBg, readFlagView, titleTv, statusTv, contentTv, timeTv);
    }
    // getResourceName turns the missing int id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
