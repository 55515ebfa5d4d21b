/*
 * Gives typed access to the seven child views of the date_time_picker layout. The inflate
 * overloads inflate the layout and pass its root to bind, which looks every view up by id once and
 * hands them to the private constructor; callers then read the public fields instead of searching
 * the tree again.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.R;

/**
 * Holds the views of date_time_picker.
 */
public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout timesLayout;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView plus15Min;

  @NonNull
  public final TextView plus30Min;

  /**
   * Only bind calls this, after every view was found, so no field is null.
   */
  private DateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull TimePicker timePicker, @NonNull DatePicker datePicker, @NonNull LinearLayout timesLayout, @NonNull TextView now, @NonNull TextView plus15Min, @NonNull TextView plus30Min) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.timePicker = timePicker;
    this.datePicker = datePicker;
    this.timesLayout = timesLayout;
    this.now = now;
    this.plus15Min = plus15Min;
    this.plus30Min = plus30Min;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching separately below
    // keeps bind working on that root instead of the parent.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and leaves id at the first view not
    // found; for example a missing time_picker stops the search there, and the exception names
    // that id.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.times_layout;
      LinearLayout timesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesLayout == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.plus15_min;
      TextView plus15Min = ViewBindings.findChildViewById(rootView, id);
      if (plus15Min == null) {
        break missingId;
      }

      id = R.id.plus30_min;
      TextView plus30Min = ViewBindings.findChildViewById(rootView, id);
      if (plus30Min == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DateTimePickerBinding((LinearLayout) rootView, dateText, timePicker, datePicker, timesLayout, now, plus15Min, plus30Min);
    }
    // Converts the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
