/*
 * Gives typed access to the welcome screen's layout, whose only exposed view is its
 * ConstraintLayout root. inflate creates that root and passes it to bind, which only null-checks
 * and casts it, because no children are looked up by ID.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherActivityWelcomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private OtherActivityWelcomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the root itself comes back; attachToParent
        // then adds it to parent by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.other_activity_welcom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherActivityWelcomBinding bind(@NonNull View rootView) {
        // This is the only failure path besides the cast: a null view gives a NullPointerException
        // with the message rootView, and a root that is not a ConstraintLayout fails with
        // ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new OtherActivityWelcomBinding((ConstraintLayout) rootView);
    }
}
