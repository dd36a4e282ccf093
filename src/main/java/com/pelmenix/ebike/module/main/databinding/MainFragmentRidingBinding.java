/*
 * Binds the main_fragment_riding layout, a LinearLayout root holding a tab layout and a view
 * pager, to typed fields. inflate creates the view tree and passes it to bind, which looks up both
 * children and throws NullPointerException naming the first one it cannot find.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xtablayout.XTabLayout;
import com.welranor.xviewpager.view.XViewPager;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentRidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final XViewPager viewPager;

  private MainFragmentRidingBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tabLayout, @NonNull XViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root, then added to
    // parent only on request. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_fragment_riding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The viewPager field is filled from the id viewPage, so renaming the field or the layout id
      // does not rename the other.
      id = R.id.viewPage;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new MainFragmentRidingBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
