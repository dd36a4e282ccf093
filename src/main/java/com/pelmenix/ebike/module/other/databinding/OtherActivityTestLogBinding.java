/*
 * Gives typed access to the log-test screen's layout: a LinearLayout root holding a RecyclerView,
 * a SwipeRefreshLayout and a SuperToolBar. Both inflate overloads lead into bind. bind finds each
 * child by ID, and the private constructor runs only after every lookup has succeeded, so an
 * instance never holds a null view.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.swiperefreshlayout.SwipeRefreshLayout;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SuperToolBar toolbar;

    private OtherActivityTestLogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull SuperToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherActivityTestLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so that the call returns the layout's own
     * root rather than the parent, which is what bind needs. The parent still supplies layout
     * parameters. When attachToParent is true the root is added by hand, so parent must then be
     * non-null.
     */
    @NonNull
    public static OtherActivityTestLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.other_activity_test_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherActivityTestLogBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a break reports the first missing child; with
        // the RecyclerView present but no refreshLayout, the message ends with the resource name
        // of R.id.refreshLayout, shaped package:id/entry.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout; any other type fails
            // here with ClassCastException instead of the missing-view error.
            return new OtherActivityTestLogBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
