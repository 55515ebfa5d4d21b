/*
 * View binding for one row of the departure detail list, the departure_detail_list_item layout
 * with a ConstraintLayout root. It exposes the name, date, actualDate and cancelledTv TextViews,
 * the dateLayout LinearLayout and an IntermediateStationIndicator. inflate creates the tree and
 * hands it to bind, which requires all six children and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.departure.R;
import de.torvero.departure.view.ui.IntermediateStationIndicator;

public final class DepartureDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualDate;

  @NonNull
  public final TextView cancelledTv;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final IntermediateStationIndicator indicator;

  @NonNull
  public final TextView name;

  private DepartureDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualDate, @NonNull TextView cancelledTv, @NonNull TextView date,
      @NonNull LinearLayout dateLayout, @NonNull IntermediateStationIndicator indicator,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.actualDate = actualDate;
    this.cancelledTv = cancelledTv;
    this.date = date;
    this.dateLayout = dateLayout;
    this.indicator = indicator;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's XML layout params are ignored and it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.departure_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: actualDate, cancelled_tv, date, dateLayout, indicator, name.
    // id is set before each, so a layout lacking both dateLayout and indicator reports dateLayout,
    // the first one checked.
    missingId: {
      id = R.id.actualDate;
      TextView actualDate = ViewBindings.findChildViewById(rootView, id);
      if (actualDate == null) {
        break missingId;
      }

      id = R.id.cancelled_tv;
      TextView cancelledTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      IntermediateStationIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only reached once all six views were found; the root must be a ConstraintLayout for the
      // cast.
      return new DepartureDetailListItemBinding((ConstraintLayout) rootView, actualDate,
          cancelledTv, date, dateLayout, indicator, name);
    }
    // The message carries the resource name, not the raw integer, of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
