/*
 * Binds the item_ticket_payment_add_new row, whose only bound view is its LinearLayout root.
 * inflate builds the row and can add it to a parent. bind wraps the root without looking up any
 * children.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/**
 * Holds the views of item_ticket_payment_add_new, the row that adds a new payment method.
 */
public final class ItemTicketPaymentAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTicketPaymentAddNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketPaymentAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketPaymentAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params. The row is added by
    // hand only when asked, and the returned root is always the row, not the parent.
    View root = inflater.inflate(R.layout.item_ticket_payment_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketPaymentAddNewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null passed by a Java caller into a NullPointerException naming
    // rootView, raised before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTicketPaymentAddNewBinding((LinearLayout) rootView);
  }
}
