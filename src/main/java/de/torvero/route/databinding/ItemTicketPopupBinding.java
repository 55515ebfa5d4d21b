/*
 * Wraps the item_ticket_popup layout, whose root is itself a TextView, and exposes that same view
 * both through getRoot and as ticketType. bind does no child lookup, only a null check and a cast.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.route.R;

public final class ItemTicketPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ticketType;

  private ItemTicketPopupBinding(@NonNull TextView rootView, @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketPopupBinding bind(@NonNull View rootView) {
    // With no lookup there is no missing-id path, so a null root is the only case reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ticketType and rootView end up as the same object, and a root that is not a TextView throws
    // ClassCastException.
    TextView ticketType = (TextView) rootView;

    return new ItemTicketPopupBinding((TextView) rootView, ticketType);
  }
}
