/*
 * Holds typed references to the views of the routes_header layout, so callers reach them without
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up twenty-nine child IDs in a fixed order, fails on the first one it cannot find, and only
 * then calls the private constructor. Every field is final and set once, so a binding stays tied
 * to one view tree; to reach the views of another tree, call bind or inflate again.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.RoundedImageButton;
import de.torvero.route.R;
import de.torvero.route.ui.RouteIndicator;

/**
 * A view binding.
 */
public final class RoutesHeaderBinding implements ViewBinding {
  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so none
   * of the fields is ever null.
   */
  private RoutesHeaderBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView addVia,
      @NonNull RelativeLayout departure, @NonNull ImageView departureIcon,
      @NonNull TextView departureText, @NonNull TextView departureTime, @NonNull View departureView,
      @NonNull Group destinationGroup, @NonNull View divider, @NonNull View divider2,
      @NonNull RoundedImageButton favorite, @NonNull RoundedImageButton filter,
      @NonNull RouteIndicator indicator, @NonNull ImageButton location,
      @NonNull TextView nameDestination, @NonNull TextView nameOrigin, @NonNull TextView nameVia,
      @NonNull Group originGroup, @NonNull ImageView removeVia, @NonNull TextView residenceTime,
      @NonNull LinearLayoutCompat residenceTimeLayout, @NonNull View routeSettingsBg,
      @NonNull ConstraintLayout stationLayout, @NonNull ImageButton swap,
      @NonNull TextView titleDestination, @NonNull TextView titleOrigin,
      @NonNull TextView titleResidenceTime, @NonNull TextView titleVia, @NonNull Group viaGroup,
      @NonNull ConstraintLayout viaLayout) {
    this.rootView = rootView;
    this.addVia = addVia;
    this.departure = departure;
    this.departureIcon = departureIcon;
    this.departureText = departureText;
    this.departureTime = departureTime;
    this.departureView = departureView;
    this.destinationGroup = destinationGroup;
    this.divider = divider;
    this.divider2 = divider2;
    this.favorite = favorite;
    this.filter = filter;
    this.indicator = indicator;
    this.location = location;
    this.nameDestination = nameDestination;
    this.nameOrigin = nameOrigin;
    this.nameVia = nameVia;
    this.originGroup = originGroup;
    this.removeVia = removeVia;
    this.residenceTime = residenceTime;
    this.residenceTimeLayout = residenceTimeLayout;
    this.routeSettingsBg = routeSettingsBg;
    this.stationLayout = stationLayout;
    this.swap = swap;
    this.titleDestination = titleDestination;
    this.titleOrigin = titleOrigin;
    this.titleResidenceTime = titleResidenceTime;
    this.titleVia = titleVia;
    this.viaGroup = viaGroup;
    this.viaLayout = viaLayout;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout; this is the
   * view to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Kept private and reached through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addVia;

  @NonNull
  public final RelativeLayout departure;

  @NonNull
  public final ImageView departureIcon;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final View departureView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout, and originGroup and viaGroup work the same way.
   */
  @NonNull
  public final Group destinationGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RoundedImageButton favorite;

  @NonNull
  public final RoundedImageButton filter;

  @NonNull
  public final RouteIndicator indicator;

  @NonNull
  public final ImageButton location;

  @NonNull
  public final TextView nameDestination;

  @NonNull
  public final TextView nameOrigin;

  @NonNull
  public final TextView nameVia;

  @NonNull
  public final Group originGroup;

  @NonNull
  public final ImageView removeVia;

  @NonNull
  public final TextView residenceTime;

  @NonNull
  public final LinearLayoutCompat residenceTimeLayout;

  /**
   * Looked up with the ID route_settings_bg, so search the layout for that spelling rather than
   * the field name.
   */
  @NonNull
  public final View routeSettingsBg;

  @NonNull
  public final ConstraintLayout stationLayout;

  @NonNull
  public final ImageButton swap;

  @NonNull
  public final TextView titleDestination;

  @NonNull
  public final TextView titleOrigin;

  @NonNull
  public final TextView titleResidenceTime;

  @NonNull
  public final TextView titleVia;

  @NonNull
  public final Group viaGroup;

  @NonNull
  public final ConstraintLayout viaLayout;

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes from the XML are not turned into layout parameters.
   */
  @NonNull
  public static RoutesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates routes_header and binds it; passing attachToParent as true requires a non-null
   * parent, because the root is then added to it directly.
   */
  @NonNull
  public static RoutesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build layout parameters and returns
    // the layout's own root rather than parent; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.routes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required ID, and when attachToParent was true the
    // root is by then already inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from a routes_header tree that is already inflated; rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static RoutesHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the first required ID that has no matching child view.
    int id;
    // Each step stores the ID in id before its lookup, so when a break leaves the block, id holds
    // exactly the ID that was not found. The lookups run in this order, so if both addVia and swap
    // are missing, only addVia is reported.
    missingId: {
      id = R.id.addVia;
      // findChildViewById returns null when no view under rootView has this ID; if a view with the
      // ID exists but is not an ImageView, this assignment throws ClassCastException instead.
      ImageView addVia = ViewBindings.findChildViewById(rootView, id);
      if (addVia == null) {
        break missingId;
      }

      id = R.id.departure;
      RelativeLayout departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureIcon;
      ImageView departureIcon = ViewBindings.findChildViewById(rootView, id);
      if (departureIcon == null) {
        break missingId;
      }

      id = R.id.departureText;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.departureView;
      View departureView = ViewBindings.findChildViewById(rootView, id);
      if (departureView == null) {
        break missingId;
      }

      id = R.id.destinationGroup;
      Group destinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.favorite;
      RoundedImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.filter;
      RoundedImageButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.indicator;
      RouteIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.location;
      ImageButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nameDestination;
      TextView nameDestination = ViewBindings.findChildViewById(rootView, id);
      if (nameDestination == null) {
        break missingId;
      }

      id = R.id.nameOrigin;
      TextView nameOrigin = ViewBindings.findChildViewById(rootView, id);
      if (nameOrigin == null) {
        break missingId;
      }

      id = R.id.nameVia;
      TextView nameVia = ViewBindings.findChildViewById(rootView, id);
      if (nameVia == null) {
        break missingId;
      }

      id = R.id.originGroup;
      Group originGroup = ViewBindings.findChildViewById(rootView, id);
      if (originGroup == null) {
        break missingId;
      }

      id = R.id.removeVia;
      ImageView removeVia = ViewBindings.findChildViewById(rootView, id);
      if (removeVia == null) {
        break missingId;
      }

      id = R.id.residenceTime;
      TextView residenceTime = ViewBindings.findChildViewById(rootView, id);
      if (residenceTime == null) {
        break missingId;
      }

      id = R.id.residenceTimeLayout;
      LinearLayoutCompat residenceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (residenceTimeLayout == null) {
        break missingId;
      }

      id = R.id.route_settings_bg;
      View routeSettingsBg = ViewBindings.findChildViewById(rootView, id);
      if (routeSettingsBg == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      ConstraintLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.swap;
      ImageButton swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.titleDestination;
      TextView titleDestination = ViewBindings.findChildViewById(rootView, id);
      if (titleDestination == null) {
        break missingId;
      }

      id = R.id.titleOrigin;
      TextView titleOrigin = ViewBindings.findChildViewById(rootView, id);
      if (titleOrigin == null) {
        break missingId;
      }

      id = R.id.titleResidenceTime;
      TextView titleResidenceTime = ViewBindings.findChildViewById(rootView, id);
      if (titleResidenceTime == null) {
        break missingId;
      }

      id = R.id.titleVia;
      TextView titleVia = ViewBindings.findChildViewById(rootView, id);
      if (titleVia == null) {
        break missingId;
      }

      id = R.id.viaGroup;
      Group viaGroup = ViewBindings.findChildViewById(rootView, id);
      if (viaGroup == null) {
        break missingId;
      }

      id = R.id.viaLayout;
      ConstraintLayout viaLayout = ViewBindings.findChildViewById(rootView, id);
      if (viaLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast still requires the root
      // itself to be a ConstraintLayout.
      return new RoutesHeaderBinding((ConstraintLayout) rootView, addVia, departure, departureIcon,
          departureText, departureTime, departureView, destinationGroup, divider, divider2,
          favorite, filter, indicator, location, nameDestination, nameOrigin, nameVia, originGroup,
          removeVia, residenceTime, residenceTimeLayout, routeSettingsBg, stationLayout, swap,
          titleDestination, titleOrigin, titleResidenceTime, titleVia, viaGroup, viaLayout);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any required view fails at bind time, not at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
