/*
 * Wraps the ticket_base_fragment layout, whose ConstraintLayout root must contain a
 * FragmentContainerView with the ID ticketContainer, either by inflating the layout or by binding
 * an existing view tree.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class TicketBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding requires; if it is absent, bind throws instead of returning.
   */
  @NonNull
  public final FragmentContainerView ticketContainer;

  /**
   * Private; bind is the only caller, and it passes the root and the container only after the
   * lookup succeeded.
   */
  private TicketBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView ticketContainer) {
    this.rootView = rootView;
    this.ticketContainer = ticketContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies LayoutParams; attachment happens solely through the
    // addView below, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.ticket_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBaseFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ticketContainer;
      FragmentContainerView ticketContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new TicketBaseFragmentBinding((ConstraintLayout) rootView, ticketContainer);
    }
    // The message uses the full resource name, e.g. de.syrozo.nuernbergmobil:id/ticketContainer,
    // rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
