/*
 * Binds the layout user_fragment_me to nineteen typed child views under a NestedScrollView root,
 * unlike the other layouts here, which use a ConstraintLayout or FrameLayout root. The children
 * include several LineItenView rows, two Guidelines, a ConstraintLayout Group, image views and a
 * name text view. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the ids one after another and returns an instance only when every one is found. The
 * first missing id ends the lookups and is reported in a NullPointerException.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserFragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineItenView aboutLiv;

  /**
   * Typed as a plain View, so its lookup accepts any view class in the layout. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View actionTest;

  @NonNull
  public final LineItenView clearCacheLiv;

  @NonNull
  public final LineItenView feedbackLiv;

  @NonNull
  public final RoundedImageView headerIv;

  /**
   * A ConstraintLayout Group. Setting its visibility shows or hides all the views it references,
   * rather than a view of its own.
   */
  @NonNull
  public final Group headerRoot;

  @NonNull
  public final LineItenView helpLiv;

  @NonNull
  public final LineItenView languageLiv;

  /**
   * Guidelines position other children and have no visible content. They are bound here so their
   * positions can be read or changed from code.
   */
  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final LineItenView logoutLiv;

  @NonNull
  public final ImageView messageIv;

  /**
   * Bound as a RoundedImageView although it sits beside messageIv, so the layout must declare it
   * with that class or the typed assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView messageNumber;

  @NonNull
  public final LineItenView onlineLiv;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final LineItenView settingLiv;

  @NonNull
  public final LineItenView sosLiv;

  @NonNull
  public final ImageView userNameArrowIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind once all nineteen lookups have returned non-null
   * views.
   */
  private UserFragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull LineItenView aboutLiv,
      @NonNull View actionTest, @NonNull LineItenView clearCacheLiv,
      @NonNull LineItenView feedbackLiv, @NonNull RoundedImageView headerIv,
      @NonNull Group headerRoot, @NonNull LineItenView helpLiv, @NonNull LineItenView languageLiv,
      @NonNull Guideline leftLine, @NonNull LineItenView logoutLiv, @NonNull ImageView messageIv,
      @NonNull RoundedImageView messageNumber, @NonNull LineItenView onlineLiv,
      @NonNull ImageView qrIv, @NonNull Guideline rightLine, @NonNull LineItenView settingLiv,
      @NonNull LineItenView sosLiv, @NonNull ImageView userNameArrowIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.aboutLiv = aboutLiv;
    this.actionTest = actionTest;
    this.clearCacheLiv = clearCacheLiv;
    this.feedbackLiv = feedbackLiv;
    this.headerIv = headerIv;
    this.headerRoot = headerRoot;
    this.helpLiv = helpLiv;
    this.languageLiv = languageLiv;
    this.leftLine = leftLine;
    this.logoutLiv = logoutLiv;
    this.messageIv = messageIv;
    this.messageNumber = messageNumber;
    this.onlineLiv = onlineLiv;
    this.qrIv = qrIv;
    this.rightLine = rightLine;
    this.settingLiv = settingLiv;
    this.sosLiv = sosLiv;
    this.userNameArrowIv = userNameArrowIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the NestedScrollView root itself. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after any break it names the view that was not found.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.aboutLiv;
      LineItenView aboutLiv = ViewBindings.findChildViewById(rootView, id);
      if (aboutLiv == null) {
        break missingId;
      }

      // findChildViewById returns its result as whatever type is assigned, so a typed field whose
      // layout view has an incompatible class throws ClassCastException at the assignment. This
      // View-typed one cannot.
      id = R.id.actionTest;
      View actionTest = ViewBindings.findChildViewById(rootView, id);
      if (actionTest == null) {
        break missingId;
      }

      id = R.id.clearCacheLiv;
      LineItenView clearCacheLiv = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLiv == null) {
        break missingId;
      }

      id = R.id.feedbackLiv;
      LineItenView feedbackLiv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLiv == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.headerRoot;
      Group headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.helpLiv;
      LineItenView helpLiv = ViewBindings.findChildViewById(rootView, id);
      if (helpLiv == null) {
        break missingId;
      }

      id = R.id.languageLiv;
      LineItenView languageLiv = ViewBindings.findChildViewById(rootView, id);
      if (languageLiv == null) {
        break missingId;
      }

      id = R.id.leftLine;
      Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.logoutLiv;
      LineItenView logoutLiv = ViewBindings.findChildViewById(rootView, id);
      if (logoutLiv == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.messageNumber;
      RoundedImageView messageNumber = ViewBindings.findChildViewById(rootView, id);
      if (messageNumber == null) {
        break missingId;
      }

      id = R.id.onlineLiv;
      LineItenView onlineLiv = ViewBindings.findChildViewById(rootView, id);
      if (onlineLiv == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.rightLine;
      Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.settingLiv;
      LineItenView settingLiv = ViewBindings.findChildViewById(rootView, id);
      if (settingLiv == null) {
        break missingId;
      }

      id = R.id.sosLiv;
      LineItenView sosLiv = ViewBindings.findChildViewById(rootView, id);
      if (sosLiv == null) {
        break missingId;
      }

      // The layout id here is userNameArrorIv while the field is userNameArrowIv. The lookup
      // depends on the id spelling, not the field name.
      id = R.id.userNameArrorIv;
      ImageView userNameArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (userNameArrowIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView for this cast to succeed, otherwise
      // ClassCastException is thrown.
      return new UserFragmentMeBinding((NestedScrollView) rootView, aboutLiv, actionTest,
          clearCacheLiv, feedbackLiv, headerIv, headerRoot, helpLiv, languageLiv, leftLine,
          logoutLiv, messageIv, messageNumber, onlineLiv, qrIv, rightLine, settingLiv, sosLiv,
          userNameArrowIv, userNameTv);
    }
    // Example: with every view up to sosLiv present but userNameArrorIv absent, the message ends
    // in id/userNameArrorIv, and userNameTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
