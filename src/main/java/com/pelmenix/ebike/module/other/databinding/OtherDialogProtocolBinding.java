/*
 * Gives typed access to the protocol dialog's layout, a ConstraintLayout holding a title TextView,
 * a TextViewCompat for the content, a cancel TextView and a FlatButton confirm control. inflate
 * leads into bind. bind looks up the children in a fixed order and builds the instance only if all
 * of them exist. The layout field is the root itself.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.TextViewCompat;
import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.other.R;

public final class OtherDialogProtocolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final FlatButton okButton;

    @NonNull
    public final TextViewCompat contentText;

    /**
     * The same object as rootView, exposed publicly because getRoot's field is private.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView titleText;

    private OtherDialogProtocolBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelText, @NonNull FlatButton okButton,
            @NonNull TextViewCompat contentText, @NonNull ConstraintLayout layout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.okButton = okButton;
        this.contentText = contentText;
        this.layout = layout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.other_dialog_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherDialogProtocolBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception names the first missing child. The fields
        // map from layout IDs as follows: cancelText from actionNo, okButton from actionOk,
        // contentText from contentTv and titleText from titleTv.
        int id;
        missingId: {
            id = R.id.actionNo;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.actionOk;
            FlatButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextViewCompat contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // This cast does not change id. If the root is not a ConstraintLayout it throws
            // ClassCastException before titleTv is checked. If the cast passes and titleTv is
            // missing, the message names titleTv.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.titleTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Both rootView and layout receive the same cast root, so changes through either field
            // act on one view.
            return new OtherDialogProtocolBinding((ConstraintLayout) rootView, cancelText, okButton,
                    contentText, layout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
