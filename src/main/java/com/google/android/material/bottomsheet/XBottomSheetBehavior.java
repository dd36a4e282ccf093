package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BottomSheetBehavior that also hides the sheet once it is dragged down past a share of its
 * height ({@link #setHideThreshold}), not only on a fast fling.
 */
public class XBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
  private float hideThreshold = 0.5f;

  public XBottomSheetBehavior() {
    super();
  }

  public XBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * @param hideThreshold share of the sheet's height (0..1) it must be dragged down to hide
   */
  public void setHideThreshold(float hideThreshold) {
    this.hideThreshold = hideThreshold;
  }

  public float getHideThreshold() {
    return hideThreshold;
  }

  @Override
  boolean shouldHide(@NonNull View child, float yvel) {
    if (super.shouldHide(child, yvel)) {
      return true;
    }
    int dragged = child.getTop() - getExpandedOffset();
    return isHideable() && child.getHeight() > 0 && dragged > child.getHeight() * hideThreshold;
  }
}
