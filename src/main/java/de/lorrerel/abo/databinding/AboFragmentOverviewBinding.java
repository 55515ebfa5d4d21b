/*
 * Wraps the abo_fragment_overview layout so callers get its root and four child views as typed,
 * non-null fields instead of repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated view straight to
 * bind. bind resolves each child once, in a fixed order. The returned object only holds
 * references, so it stays usable as long as that view tree is kept.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.abo.R;
import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.lorrerel.shared.utils.customviews.SharedToolbar;
import de.lorrerel.shared.utils.customviews.loadingswitcher.LoadingStateContentSwitcher;

public final class AboFragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final SharedToolbar aboOverviewToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingStateContentSwitcher switcher;

  private AboFragmentOverviewBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull SharedToolbar aboOverviewToolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView, @NonNull LoadingStateContentSwitcher switcher) {
    this.rootView = rootView;
    this.aboOverviewToolbar = aboOverviewToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build the root's layout params from that
    // parent while still returning the root itself. Attaching by hand below keeps that return
    // value. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.abo_fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboFragmentOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each step stores the ID before looking it up, so after a break id names the view that
    // failed. If the toolbar is found but coordinator_layout is not, the block is left with id =
    // R.id.coordinator_layout, and recycler_view and switcher are never searched.
    missingId: {
      id = R.id.abo_overview_toolbar;
      SharedToolbar aboOverviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboOverviewToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switcher;
      LoadingStateContentSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a GradientConstraintLayout,
      // even when all four children were found.
      return new AboFragmentOverviewBinding((GradientConstraintLayout) rootView, aboOverviewToolbar,
          coordinatorLayout, recyclerView, switcher);
    }
    // getResourceName gives the full resource name, one ending in id/coordinator_layout in the
    // example above, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
