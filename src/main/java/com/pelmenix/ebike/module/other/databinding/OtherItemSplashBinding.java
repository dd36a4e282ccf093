/*
 * Gives typed access to a splash item whose entire layout is one ImageView. The inflate overloads
 * lead into bind, which needs no ID lookups. bind casts the root once and stores that single view
 * as both rootView and splashImage.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherItemSplashBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView splashImage;

    private OtherItemSplashBinding(@NonNull ImageView rootView, @NonNull ImageView splashImage) {
        this.rootView = rootView;
        this.splashImage = splashImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherItemSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the ImageView itself for bind. When
        // attachToParent is true the view is then added to parent, so parent must not be null.
        View root = inflater.inflate(R.layout.other_item_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherItemSplashBinding bind(@NonNull View rootView) {
        // Null input fails with the message rootView. A root of a type other than ImageView fails
        // at the following cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView imageView = (ImageView) rootView;

        // rootView and splashImage refer to one ImageView, so getRoot and splashImage return the
        // same object.
        return new OtherItemSplashBinding((ImageView) rootView, imageView);
    }
}
