/*
 * Binds the station_dashboard_fragment layout to typed fields, with the same four required
 * children as the bottom-sheet binding. inflate builds the tree and passes its root to bind. bind
 * finds the fragment container, search, slider and subhead in that order, and throws on the first
 * one that is missing. The slider is wrapped in its own MenuSliderBinding, and the root must be a
 * ConstraintLayout.
 */
package de.torvero.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.databinding.MenuSliderBinding;
import de.torvero.station.R;

public final class StationDashboardFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final TextView search;

  /**
   * Exposes the nested slider layout through its own binding instead of a bare View.
   */
  public final MenuSliderBinding slider;

  public final TextView subhead;

  private StationDashboardFragmentBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer, TextView search,
      MenuSliderBinding slider, TextView subhead) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.search = search;
    this.slider = slider;
    this.subhead = subhead;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StationDashboardFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StationDashboardFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional addView afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.station_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StationDashboardFragmentBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the first
    // missing view. For example, a layout lacking subhead fails with that id after the other three
    // lookups succeed.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.slider;
      // Only its presence is checked here; the nested binding below binds the children inside it.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      MenuSliderBinding binding_slider = MenuSliderBinding.bind(slider);

      id = R.id.subhead;
      TextView subhead = ViewBindings.findChildViewById(rootView, id);
      if (subhead == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new StationDashboardFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
          search, binding_slider, subhead);
    }
    // The numeric id is turned into its resource name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
