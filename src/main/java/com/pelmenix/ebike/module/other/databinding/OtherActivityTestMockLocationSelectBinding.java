/*
 * Gives typed access to the mock-location selection screen, a LinearLayout root holding an
 * XMapView and a SuperToolBar. The one-argument inflate passes a null parent and no attach. The
 * three-argument inflate inflates detached and then hands the root to bind, which looks up the map
 * before the toolbar and builds the instance only when both exist.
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
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestMockLocationSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XMapView mapView;

    @NonNull
    public final SuperToolBar toolbar;

    private OtherActivityTestMockLocationSelectBinding(@NonNull LinearLayout rootView,
            @NonNull XMapView mapView, @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherActivityTestMockLocationSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherActivityTestMockLocationSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the inflater returns the inflated root itself; adding
        // it to parent afterwards is what attachToParent controls, and that path needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.other_activity_test_mock_location_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherActivityTestMockLocationSelectBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, map then toolbar. If both are absent, only R.id.mapView is
        // named, because the first break leaves the block before id changes.
        int id;
        missingId: {
            id = R.id.mapView;
            XMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new OtherActivityTestMockLocationSelectBinding((LinearLayout) rootView, mapView,
                    toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
