/*
 * Binds the station_dashboard_bottom_sheet layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up four children in a fixed order and stops at the first
 * one that is missing, naming it in a NullPointerException. The slider child is a nested layout,
 * so it is wrapped in its own MenuSliderBinding rather than kept as a raw View. The root must be a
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

public final class StationDashboardBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final TextView search;

  /**
   * Holds the nested layout's binding, giving access to the slider's own child views.
   */
  public final MenuSliderBinding slider;

  public final TextView subhead;

  private StationDashboardBottomSheetBinding(ConstraintLayout rootView,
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

  public static StationDashboardBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StationDashboardBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to parent only when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.station_dashboard_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StationDashboardBottomSheetBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so on a failed lookup it names the view that caused the
    // break. For example, if search is absent, id holds R.id.search and the exception names that
    // resource.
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
      // Looked up as a plain View because only its id is checked here; MenuSliderBinding.bind then
      // binds the children inside it.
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

      // The order of the arguments matches the private constructor, not the order of the lookups'
      // meaning; the cast requires a ConstraintLayout root.
      return new StationDashboardBottomSheetBinding((ConstraintLayout) rootView, fragmentContainer,
          search, binding_slider, subhead);
    }
    // getResourceName turns the id left by the failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
