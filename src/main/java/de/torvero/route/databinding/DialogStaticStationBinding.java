/*
 * Wraps the dialog_static_station layout and exposes its start, destination, edit and title text
 * views as final fields. Callers either inflate the layout, optionally attaching it to a parent,
 * or bind an existing view. Both paths end in bind, which resolves every child id before the
 * constructor runs, so a returned binding never holds a null field.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

public final class DialogStaticStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogStaticStationDestination;

  @NonNull
  public final TextView dialogStaticStationEdit;

  @NonNull
  public final TextView dialogStaticStationStart;

  @NonNull
  public final TextView title;

  private DialogStaticStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogStaticStationDestination, @NonNull TextView dialogStaticStationEdit,
      @NonNull TextView dialogStaticStationStart, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogStaticStationDestination = dialogStaticStationDestination;
    this.dialogStaticStationEdit = dialogStaticStationEdit;
    this.dialogStaticStationStart = dialogStaticStationStart;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStaticStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStaticStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps bind's input as the layout's own root rather than
    // the parent. A true attachToParent then adds the view to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_static_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStaticStationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order destination, edit, start, title. The first null jumps past the
    // return to the error code, with id still set to the id that failed.
    missingId: {
      id = R.id.dialog_static_station_destination;
      TextView dialogStaticStationDestination = ViewBindings.findChildViewById(rootView, id);
      if (dialogStaticStationDestination == null) {
        break missingId;
      }

      id = R.id.dialog_static_station_edit;
      TextView dialogStaticStationEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogStaticStationEdit == null) {
        break missingId;
      }

      id = R.id.dialog_static_station_start;
      TextView dialogStaticStationStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogStaticStationStart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new DialogStaticStationBinding((ConstraintLayout) rootView,
          dialogStaticStationDestination, dialogStaticStationEdit, dialogStaticStationStart, title);
    }
    // The exception names the missing view: for example, a layout that lacks
    // dialog_static_station_edit reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
