/*
 * View binding for the departure_date_time_picker layout, whose root is a ScrollView holding one
 * DateTimePickerView. inflate builds the view tree and passes it to bind, which finds the picker
 * by id or throws a NullPointerException naming that id.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.dialog.date_time.DateTimePickerView;
import de.torvero.departure.R;

public final class DepartureDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DateTimePickerView dateTimePicker;

  private DepartureDateTimePickerBinding(@NonNull ScrollView rootView,
      @NonNull DateTimePickerView dateTimePicker) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.departure_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps to the error lines with id still holding the lookup that failed.
    missingId: {
      id = R.id.date_time_picker;
      DateTimePickerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new DepartureDateTimePickerBinding((ScrollView) rootView, dateTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
