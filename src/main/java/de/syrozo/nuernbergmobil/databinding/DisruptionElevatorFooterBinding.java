/*
 * Wraps the views of the disruption elevator footer layout so callers can reach its button and
 * text without repeated lookups. Each inflate overload reads the layout and hands the new root to
 * bind. bind finds each required child by ID and throws with that ID's resource name if one is
 * absent. bind can also be called directly on a view inflated elsewhere.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class DisruptionElevatorFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton elevatorSubscribe;

  @NonNull
  public final TextView text;

  private DisruptionElevatorFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton elevatorSubscribe, @NonNull TextView text) {
    this.rootView = rootView;
    this.elevatorSubscribe = elevatorSubscribe;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionElevatorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionElevatorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.disruption_elevator_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionElevatorFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump straight to the error path with id still
    // holding the failed ID: if elevator_subscribe is found but text is not, the message names
    // text.
    missingId: {
      id = R.id.elevator_subscribe;
      MaterialButton elevatorSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (elevatorSubscribe == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DisruptionElevatorFooterBinding((ConstraintLayout) rootView, elevatorSubscribe,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
