/*
 * Binds the tab screen layout to its TabLayout, a plain View with id tabLayoutIndicatorBackground,
 * and its ViewPager2. It works the same way as the search screen binding. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves the three children in order. A
 * successful bind leaves all three fields non-null. A missing child raises a NullPointerException
 * naming its resource instead.
 */
package de.torvero.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.torvero.station.R;

public final class StationTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed only as View, so any widget class that carries this id in the layout satisfies bind.
   */
  @NonNull
  public final View tabLayoutIndicatorBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private StationTabFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull View tabLayoutIndicatorBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutIndicatorBackground = tabLayoutIndicatorBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not the parent.
    // Attaching happens separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.station_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTabFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, for the error message below.
    int id;
    // The views are checked as tabLayout, then tabLayoutIndicatorBackground, then viewPager. The
    // first one missing is the id reported in the exception.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutIndicatorBackground;
      View tabLayoutIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new StationTabFragmentBinding((ConstraintLayout) rootView, tabLayout,
          tabLayoutIndicatorBackground, viewPager);
    }
    // Reached only after a break, when id holds the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
