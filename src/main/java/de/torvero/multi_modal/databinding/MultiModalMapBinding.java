/*
 * Wraps the multi_modal_map layout, whose root is a CoordinatorLayout, in typed fields for the
 * map, its buttons, the bike toggle group and a fragment container. inflate creates the tree from
 * the layout resource and delegates to bind. bind resolves each child by ID in a fixed order and
 * either returns a holder whose fields never change or throws an error naming the first missing
 * ID.
 */
package de.torvero.multi_modal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import de.torvero.common.ui.RoundedImageButton;
import de.torvero.map.core.ui.CoreMapView;
import de.torvero.multi_modal.R;

/**
 * Represents the hierarchy of the multi_modal_map layout.
 */
public final class MultiModalMapBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a CoordinatorLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageButton back;

  @NonNull
  public final MaterialButton bikeButton;

  @NonNull
  public final MaterialButtonToggleGroup bikeToggleButtonGroup;

  @NonNull
  public final MaterialButton cargoButton;

  @NonNull
  public final CoreMapView coreMapView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RoundedImageButton scan;

  /**
   * Private, so each instance comes from bind with all seven views already found.
   */
  private MultiModalMapBinding(@NonNull CoordinatorLayout rootView, @NonNull RoundedImageButton back,
      @NonNull MaterialButton bikeButton,
      @NonNull MaterialButtonToggleGroup bikeToggleButtonGroup,
      @NonNull MaterialButton cargoButton, @NonNull CoreMapView coreMapView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RoundedImageButton scan) {
    this.rootView = rootView;
    this.back = back;
    this.bikeButton = bikeButton;
    this.bikeToggleButtonGroup = bikeToggleButtonGroup;
    this.cargoButton = cargoButton;
    this.coreMapView = coreMapView;
    this.fragmentContainer = fragmentContainer;
    this.scan = scan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiModalMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiModalMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.multi_modal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiModalMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks from here to the throw with id still set to the missing view's ID.
    // Lookups after the first failure are skipped, so only one missing ID is reported even when
    // several are absent.
    missingId: {
      id = R.id.back;
      // Only descendants of rootView are searched, and the cast means a view with this ID but
      // another class throws ClassCastException instead of the missing-view error.
      RoundedImageButton back = (RoundedImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bikeButton;
      MaterialButton bikeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bikeButton == null) {
        break missingId;
      }

      id = R.id.bike_toggle_button_group;
      MaterialButtonToggleGroup bikeToggleButtonGroup =
          (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (bikeToggleButtonGroup == null) {
        break missingId;
      }

      id = R.id.cargoButton;
      MaterialButton cargoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cargoButton == null) {
        break missingId;
      }

      id = R.id.core_map_view;
      CoreMapView coreMapView = (CoreMapView) ViewBindings.findChildViewById(rootView, id);
      if (coreMapView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scan;
      RoundedImageButton scan = (RoundedImageButton) ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new MultiModalMapBinding((CoordinatorLayout) rootView, back, bikeButton,
          bikeToggleButtonGroup, cargoButton, coreMapView, fragmentContainer, scan);
    }
    // Converts the numeric ID to its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
