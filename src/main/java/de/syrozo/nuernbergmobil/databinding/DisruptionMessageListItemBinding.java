/*
 * Wraps one message row of a disruption: an ImageView and a TextView under a ConstraintLayout
 * root. inflate reads the layout and passes the root to bind, which fetches both children by ID
 * and returns them with the root, or throws naming the first missing ID.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class DisruptionMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView message;

  private DisruptionMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView message) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent solely through the addView
    // call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.disruption_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // arrow is looked up before message, so an absent arrow is the one reported even when message
    // is absent too.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DisruptionMessageListItemBinding((ConstraintLayout) rootView, arrow, message);
    }
    // Reached only after a break, so id is the failing lookup's ID; getResourceName throws
    // Resources.NotFoundException instead if that ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
