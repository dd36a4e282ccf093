/*
 * Gives typed access to the toolbar inside the main_fragment_riding_camera layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout unattached and pass it to bind. bind
 * requires the toolbar child and throws NullPointerException naming its id when it is absent.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentRidingCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  private MainFragmentRidingCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_riding_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Searches rootView's view tree for the id. A null result means the layout lacks the toolbar
      // and sends control to the error below.
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type would fail here.
      return new MainFragmentRidingCameraBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
