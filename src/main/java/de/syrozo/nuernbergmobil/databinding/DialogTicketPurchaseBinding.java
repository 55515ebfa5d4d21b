/*
 * Gives typed access to the dialog_ticket_purchase layout: a ConstraintLayout root holding a
 * ContentLoadingProgressBar and a description text. inflate builds the layout and passes its root
 * to bind. bind looks up the progress bar and then the description and throws naming the first id
 * not found, so a returned binding holds both views.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class DialogTicketPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar dialogTicketPurchase;

  @NonNull
  public final TextView dialogTicketPurchaseDescription;

  private DialogTicketPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar dialogTicketPurchase,
      @NonNull TextView dialogTicketPurchaseDescription) {
    this.rootView = rootView;
    this.dialogTicketPurchase = dialogTicketPurchase;
    this.dialogTicketPurchaseDescription = dialogTicketPurchaseDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_ticket_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.dialog_ticket_purchase;
      // A view with this id of another class makes the implicit cast throw ClassCastException
      // instead of the missing-id exception.
      ContentLoadingProgressBar dialogTicketPurchase = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketPurchase == null) {
        break missingId;
      }

      id = R.id.dialog_ticket_purchase_description;
      TextView dialogTicketPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
      // Example: if the progress bar is found but the description is absent, id is
      // R.id.dialog_ticket_purchase_description when the block is left.
      if (dialogTicketPurchaseDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTicketPurchaseBinding((ConstraintLayout) rootView, dialogTicketPurchase,
          dialogTicketPurchaseDescription);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
