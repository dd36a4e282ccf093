/*
 * Creates an AppCompatDelegate with no window and no callback, using the object returned by
 * AppUtils.INSTANCE.getApp() as its context.
 */
package com.pelmenix.ebike.common.utils.skin;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

import com.welranor.utils.AppUtils;

public class JavaDayNight {

    public static AppCompatDelegate createDelegate() {

        // The (Window) cast selects the context-and-window overload of create, because a bare null
        // would be ambiguous.
        return AppCompatDelegate.create(AppUtils.INSTANCE.getApp(), (Window) null, null);
    }

}
