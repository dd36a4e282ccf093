/*
 * Callbacks for an item's click, with its id and tag, and for the end of an item animation.
 */
package com.welranor.animmenu;

/**
 * ItemView回调接口
 */
public interface OnMenuItemClickListener {
    void onItemClick(int itemId, String tag);

    public interface OnMenuItemAnimListener {
        void onAnimStateChanged(boolean isShowing);
    }

}
