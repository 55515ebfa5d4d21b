/*
 * Gives typed access to the custom_ticket_tab layout: a ConstraintLayout root holding a badge
 * text, an icon and a title text. inflate builds the layout and hands its root to bind. bind looks
 * up the three children by id in the order badge, tabIcon, tabTitle, and either returns a binding
 * holding all of them or throws naming the first id it did not find.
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

public final class CustomTicketTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private CustomTicketTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTicketTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTicketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_ticket_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTicketTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      // Example: with badge found but tabIcon absent, id still holds R.id.tabIcon after this
      // break, so the message names tabIcon and tabTitle is never searched.
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CustomTicketTabBinding((ConstraintLayout) rootView, badge, tabIcon, tabTitle);
    }
    // The numeric id becomes its resource name, so the message names the layout id rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
