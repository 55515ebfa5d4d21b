/*
 * Inflates or binds the ticket picker dialog layout and keeps its root FrameLayout and its
 * ticketOptions ListView. Both inflate overloads end in bind, which looks the list up by id and
 * throws when it is missing, so a binding never holds a null view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/**
 * A view binding.
 */
public final class TicketPickerDialogBinding implements ViewBinding {
  private TicketPickerDialogBinding(@NonNull FrameLayout rootView, @NonNull ListView ticketOptions) {
    this.rootView = rootView;
    this.ticketOptions = ticketOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView ticketOptions;

  @NonNull
  public static TicketPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind gets the layout's own root rather
    // than the parent; with attachToParent true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.ticket_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the first required ID that has no matching child view.
    int id;
    missingId: {
      id = R.id.ticket_options;
      ListView ticketOptions = ViewBindings.findChildViewById(rootView, id);
      if (ticketOptions == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new TicketPickerDialogBinding((FrameLayout) rootView, ticketOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
