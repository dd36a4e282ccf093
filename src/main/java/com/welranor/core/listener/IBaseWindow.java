package com.welranor.core.listener;

import android.content.Context;

import com.welranor.loadswitch.OnLoadSwitchClick;

/**
 * A page window (activity or fragment) as the load switch sees it: its context and its click
 * callback. Written in Java so that Fragment's own getContext() serves as the implementation.
 */
public interface IBaseWindow {
    Context getContext();

    OnLoadSwitchClick getOnLoadSwitchClick();
}
