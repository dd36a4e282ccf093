/*
 * Gives typed access to an image item layout whose root is a ScaleFinishView holding a PhotoView
 * and a nested loading-indicator layout. bind finds the PhotoView and the indicator's root by ID.
 * It then wraps the indicator in its own ViewCircleLoaddingBinding, so its inner views are reached
 * through progress rather than through this class.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.photoview.PhotoView;
import com.welranor.photoview.ScaleFinishView;
import com.pelmenix.ebike.common.databinding.ViewCircleLoaddingBinding;
import com.pelmenix.ebike.module.other.R;

public final class OtherItemImageLockBinding implements ViewBinding {
    @NonNull
    private final ScaleFinishView rootView;

    @NonNull
    public final PhotoView photoView;

    /**
     * A binding for a separate layout, not a view. Its views hang off the child found under
     * R.id.progressView.
     */
    @NonNull
    public final ViewCircleLoaddingBinding progress;

    @NonNull
    public final ScaleFinishView container;

    private OtherItemImageLockBinding(@NonNull ScaleFinishView rootView,
            @NonNull PhotoView photoView, @NonNull ViewCircleLoaddingBinding progress,
            @NonNull ScaleFinishView container) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.progress = progress;
        this.container = container;
    }

    @Override
    @NonNull
    public ScaleFinishView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherItemImageLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherItemImageLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the ScaleFinishView root is returned and passed
        // to bind; with attachToParent true it is added to parent afterwards, which then must be
        // non-null.
        View root = inflater.inflate(R.layout.other_item_image_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherItemImageLockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progressView;
            // The lookup is typed as plain View because the nested binding's bind expects the
            // included root, whatever its class.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Whatever checks the nested bind makes apply only after this lookup succeeded. Its
            // failures come from that class, not from the missingId block here.
            ViewCircleLoaddingBinding progress = ViewCircleLoaddingBinding.bind(progressView);

            // container and rootView are the same cast root.
            ScaleFinishView container = (ScaleFinishView) rootView;

            return new OtherItemImageLockBinding((ScaleFinishView) rootView, photoView, progress,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
