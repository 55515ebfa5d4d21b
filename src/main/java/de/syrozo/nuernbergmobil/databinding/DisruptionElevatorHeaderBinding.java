/*
 * Wraps the disruption elevator header layout, whose one required child is a LinkIconView. inflate
 * reads the layout and passes the root to bind, which looks up that child by ID and returns a
 * binding holding it and the root cast to LinearLayoutCompat.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.view.ui.LinkIconView;

public final class DisruptionElevatorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinkIconView linkIconView;

  private DisruptionElevatorHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinkIconView linkIconView) {
    this.rootView = rootView;
    this.linkIconView = linkIconView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionElevatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionElevatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the view is added to parent only
    // once, on the next line.
    View root = inflater.inflate(R.layout.disruption_elevator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionElevatorHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, control leaves the block with id still set, and the exception
    // built below names that resource.
    missingId: {
      id = R.id.link_icon_view;
      LinkIconView linkIconView = ViewBindings.findChildViewById(rootView, id);
      if (linkIconView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayoutCompat, the
      // type getRoot returns.
      return new DisruptionElevatorHeaderBinding((LinearLayoutCompat) rootView, linkIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
