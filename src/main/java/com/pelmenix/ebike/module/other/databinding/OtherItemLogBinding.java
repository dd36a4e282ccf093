/*
 * Gives typed access to a log row whose whole layout is a single TextView. bind needs no ID
 * lookups: it casts the root once and stores that same view as both rootView and logText.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherItemLogBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView logText;

    private OtherItemLogBinding(@NonNull TextView rootView, @NonNull TextView logText) {
        this.rootView = rootView;
        this.logText = logText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherItemLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherItemLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the TextView itself is returned; attachToParent adds
        // it to parent afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.other_item_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherItemLogBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message rootView. A root of a type other than
        // TextView fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // logText is the root view itself, so setting its text changes the whole row.
        TextView textView = (TextView) rootView;

        return new OtherItemLogBinding((TextView) rootView, textView);
    }
}
