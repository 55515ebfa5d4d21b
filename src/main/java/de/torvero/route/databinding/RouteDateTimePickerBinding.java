/*
 * Binds the route_date_time_picker layout: a ScrollView root holding a DateTimePickerView from the
 * common UI package and a TabLayout named selectDepartureArrival. inflate builds the tree, and
 * bind resolves both children by id. bind returns a binding whose fields are never null, or throws
 * with the resource name of the missing view.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.torvero.common.ui.dialog.date_time.DateTimePickerView;
import de.torvero.route.R;

public final class RouteDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DateTimePickerView dateTimePicker;

  @NonNull
  public final TabLayout selectDepartureArrival;

  private RouteDateTimePickerBinding(@NonNull ScrollView rootView,
      @NonNull DateTimePickerView dateTimePicker, @NonNull TabLayout selectDepartureArrival) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.selectDepartureArrival = selectDepartureArrival;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.route_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDateTimePickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // dateTimePicker is checked before selectDepartureArrival, so when both are missing the error
    // names date_time_picker.
    missingId: {
      id = R.id.date_time_picker;
      DateTimePickerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.select_departure_arrival;
      TabLayout selectDepartureArrival = ViewBindings.findChildViewById(rootView, id);
      if (selectDepartureArrival == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; otherwise the cast throws ClassCastException.
      return new RouteDateTimePickerBinding((ScrollView) rootView, dateTimePicker,
          selectDepartureArrival);
    }
    // Builds the message from the id's resource name: for example, the full name of
    // select_departure_arrival when the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
