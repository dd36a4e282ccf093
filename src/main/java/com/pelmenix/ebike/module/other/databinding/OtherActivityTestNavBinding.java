/*
 * Gives typed access to the navigation-test screen, a LinearLayout root holding a Material
 * NavigationView and a SuperToolBar. Inflation always goes through bind. bind resolves both
 * children by ID or throws, so the public fields are set only from views that were found.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.google.android.material.navigation.NavigationView;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestNavBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final SuperToolBar toolbar;

    private OtherActivityTestNavBinding(@NonNull LinearLayout rootView,
            @NonNull NavigationView navigationView, @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherActivityTestNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherActivityTestNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is the layout root and not the
        // parent; the parent is only joined when attachToParent is true, and it must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.other_activity_test_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherActivityTestNavBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The navigationView field comes from the view whose ID is R.id.navigation, so a
            // missing-view error names navigation, not navigationView.
            id = R.id.navigation;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // When both children are found, the unchecked LinearLayout cast decides the root type;
            // a layout with another top element throws ClassCastException.
            return new OtherActivityTestNavBinding((LinearLayout) rootView, navigationView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
