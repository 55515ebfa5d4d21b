/*
 * Binds route_search_debug_settings: a ConstraintLayout holding seven InputFieldSetting widgets
 * and a MaterialTextView title. The widgets are distanceFromLastStationToBikeBus,
 * distanceFromLastStationToBikeTrain, distanceToBikeDay, distanceToBikeNight, distanceToHubDay,
 * distanceToHubNight and maxLongerThanOepnv. inflate builds the tree and passes it to bind, which
 * looks up all eight children in a fixed order and throws on the first one it cannot find. A
 * returned binding therefore holds non-null references to every widget.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;
import de.torvero.route.ui.setting.view.widget.InputFieldSetting;

/**
 * Constructed only through bind, because the constructor is private, and every public field is
 * final and non-null once built.
 */
public final class RouteSearchDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputFieldSetting distanceFromLastStationToBikeBus;

  @NonNull
  public final InputFieldSetting distanceFromLastStationToBikeTrain;

  @NonNull
  public final InputFieldSetting distanceToBikeDay;

  @NonNull
  public final InputFieldSetting distanceToBikeNight;

  @NonNull
  public final InputFieldSetting distanceToHubDay;

  @NonNull
  public final InputFieldSetting distanceToHubNight;

  @NonNull
  public final InputFieldSetting maxLongerThanOepnv;

  @NonNull
  public final MaterialTextView title;

  private RouteSearchDebugSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputFieldSetting distanceFromLastStationToBikeBus,
      @NonNull InputFieldSetting distanceFromLastStationToBikeTrain,
      @NonNull InputFieldSetting distanceToBikeDay,
      @NonNull InputFieldSetting distanceToBikeNight,
      @NonNull InputFieldSetting distanceToHubDay,
      @NonNull InputFieldSetting distanceToHubNight,
      @NonNull InputFieldSetting maxLongerThanOepnv, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.distanceFromLastStationToBikeBus = distanceFromLastStationToBikeBus;
    this.distanceFromLastStationToBikeTrain = distanceFromLastStationToBikeTrain;
    this.distanceToBikeDay = distanceToBikeDay;
    this.distanceToBikeNight = distanceToBikeNight;
    this.distanceToHubDay = distanceToHubDay;
    this.distanceToHubNight = distanceToHubNight;
    this.maxLongerThanOepnv = maxLongerThanOepnv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSearchDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without a parent to resolve its XML layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSearchDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches manually when attachToParent is true; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.route_search_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSearchDebugSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing ID. If,
    // say, distance_to_hub_day and title were both absent, the exception would name
    // distance_to_hub_day, because it comes first in this sequence.
    missingId: {
      id = R.id.distance_from_last_station_to_bike_bus;
      InputFieldSetting distanceFromLastStationToBikeBus = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromLastStationToBikeBus == null) {
        break missingId;
      }

      id = R.id.distance_from_last_station_to_bike_train;
      InputFieldSetting distanceFromLastStationToBikeTrain = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromLastStationToBikeTrain == null) {
        break missingId;
      }

      id = R.id.distance_to_bike_day;
      InputFieldSetting distanceToBikeDay = ViewBindings.findChildViewById(rootView, id);
      if (distanceToBikeDay == null) {
        break missingId;
      }

      id = R.id.distance_to_bike_night;
      InputFieldSetting distanceToBikeNight = ViewBindings.findChildViewById(rootView, id);
      if (distanceToBikeNight == null) {
        break missingId;
      }

      id = R.id.distance_to_hub_day;
      InputFieldSetting distanceToHubDay = ViewBindings.findChildViewById(rootView, id);
      if (distanceToHubDay == null) {
        break missingId;
      }

      id = R.id.distance_to_hub_night;
      InputFieldSetting distanceToHubNight = ViewBindings.findChildViewById(rootView, id);
      if (distanceToHubNight == null) {
        break missingId;
      }

      id = R.id.max_longer_than_oepnv;
      InputFieldSetting maxLongerThanOepnv = ViewBindings.findChildViewById(rootView, id);
      if (maxLongerThanOepnv == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so a different layout root fails with
      // ClassCastException rather than the missing-view message.
      return new RouteSearchDebugSettingsBinding((ConstraintLayout) rootView,
          distanceFromLastStationToBikeBus, distanceFromLastStationToBikeTrain, distanceToBikeDay,
          distanceToBikeNight, distanceToHubDay, distanceToHubNight, maxLongerThanOepnv, title);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
