/*
 * View binding for the departure_header layout: a ConstraintLayout root with nine required
 * children, among them a favorite RoundedImageButton, a DepartureIndicator, a stationLayout
 * ConstraintLayout, a timeButton RelativeLayout, a timeIcon ImageView and the departureText, name,
 * time and title TextViews. The class can inflate the layout itself, and
 * DepartureListFragmentBinding also passes an already inflated header view straight to bind. bind
 * resolves the children in field order and turns the first failed lookup into a
 * NullPointerException naming that id.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.RoundedImageButton;
import de.torvero.departure.R;
import de.torvero.departure.view.ui.DepartureIndicator;

public final class DepartureHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final RoundedImageButton favorite;

  @NonNull
  public final DepartureIndicator indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout stationLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout timeButton;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView title;

  private DepartureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView departureText, @NonNull RoundedImageButton favorite,
      @NonNull DepartureIndicator indicator, @NonNull TextView name,
      @NonNull ConstraintLayout stationLayout, @NonNull TextView time,
      @NonNull RelativeLayout timeButton, @NonNull ImageView timeIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.departureText = departureText;
    this.favorite = favorite;
    this.indicator = indicator;
    this.name = name;
    this.stationLayout = stationLayout;
    this.time = time;
    this.timeButton = timeButton;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the header's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so attachment happens only through the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.departure_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable; on a break it holds the id of the first absent view,
    // e.g. timeButton if departureText through time were all found.
    missingId: {
      id = R.id.departureText;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.favorite;
      RoundedImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // The same id name is used in the detail list rows, but the search stays under rootView, so
      // here it yields the header's DepartureIndicator.
      id = R.id.indicator;
      DepartureIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      ConstraintLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeButton;
      RelativeLayout timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all nine children exist; the cast needs a ConstraintLayout at the
      // layout's root.
      return new DepartureHeaderBinding((ConstraintLayout) rootView, departureText, favorite,
          indicator, name, stationLayout, time, timeButton, timeIcon, title);
    }
    // The message names the failed id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
