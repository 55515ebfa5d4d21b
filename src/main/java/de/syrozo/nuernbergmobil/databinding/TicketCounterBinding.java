/*
 * Binds the ticket_counter layout: two CounterButton views and a TextView under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind checks decrease, increase and quantity
 * in that order, then either builds the binding or throws a NullPointerException naming the first
 * ID it did not find.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.CounterButton;

public final class TicketCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CounterButton is a project widget class; bind casts to it, so the layout must use that class,
   * or a subclass, for this ID.
   */
  @NonNull
  public final CounterButton decrease;

  @NonNull
  public final CounterButton increase;

  @NonNull
  public final TextView quantity;

  /**
   * Private; only bind constructs instances, and only after all three lookups have succeeded.
   */
  private TicketCounterBinding(@NonNull LinearLayout rootView, @NonNull CounterButton decrease,
      @NonNull CounterButton increase, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving a detached LinearLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when one is given, while attaching happens only through the
    // addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.ticket_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCounterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.decrease;
      // If the view under this ID is not a CounterButton, the cast throws ClassCastException
      // rather than reporting a missing view.
      CounterButton decrease = (CounterButton) ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      CounterButton increase = (CounterButton) ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TicketCounterBinding((LinearLayout) rootView, decrease, increase, quantity);
    }
    // For example, if increase is the first lookup to return null, the message ends in
    // de.syrozo.nuernbergmobil:id/increase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
