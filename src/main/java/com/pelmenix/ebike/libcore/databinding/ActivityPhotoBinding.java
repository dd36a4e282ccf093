/*
 * Wraps the activity_photo layout as a typed holder whose LinearLayout root contains one required
 * PhotoView. Callers either use inflate, which creates the views and then hands the root to bind,
 * or call bind on a tree they already have. Because bind is the only place that checks the tree,
 * both paths fail the same way when the view is absent.
 */
package com.pelmenix.ebike.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.photoview.PhotoView;
import com.pelmenix.ebike.libcore.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.img, so the field name and the layout id differ.
   */
  @NonNull
  public final PhotoView photoView;

  private ActivityPhotoBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((LinearLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
