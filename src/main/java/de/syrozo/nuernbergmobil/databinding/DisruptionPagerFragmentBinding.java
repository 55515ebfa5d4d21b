/*
 * Wraps the disruption pager screen: a Toolbar, a TextInputEditText inside its TextInputLayout, a
 * TabLayout with a separate background View, and a ViewPager2, all under a ConstraintLayout root.
 * inflate reads the layout and passes the root to bind. bind resolves the six children in the same
 * order as the fields and builds the binding only when all are present. Lookups happen once, so
 * callers keep the binding instead of searching the view tree again. The first missing child
 * aborts with a NullPointerException that names its resource.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class DisruptionPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * search and searchLayout are separate lookups, so the edit text and its enclosing layout must
   * each carry their own ID in the layout.
   */
  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabLayoutIndicatorBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private DisruptionPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText search, @NonNull TextInputLayout searchLayout,
      @NonNull TabLayout tabLayout, @NonNull View tabLayoutIndicatorBackground,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.search = search;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutIndicatorBackground = tabLayoutIndicatorBackground;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disruption_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With search found but toolbar missing, id ends at R.id.toolbar when the block is left, so
    // the message names toolbar even though four views were already found.
    missingId: {
      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new DisruptionPagerFragmentBinding((ConstraintLayout) rootView, search, searchLayout,
          tabLayout, tabLayoutIndicatorBackground, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
