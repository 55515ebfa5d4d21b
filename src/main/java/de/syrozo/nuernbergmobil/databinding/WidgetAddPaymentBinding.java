/*
 * Binds the views of the widget_add_payment layout to typed fields: a ConstraintLayout root
 * holding an included add-button layout, a header, an info hint and a GradientInfoCircle. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order. It either builds
 * the binding or throws a NullPointerException naming the first id it could not find. Once built,
 * the binding keeps no other state, and its fields point at the live views under getRoot.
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

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

/** A view binding for the {@link R.layout#widget_add_payment} layout. */
public final class WidgetAddPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding of the included layout found under add_payment_btn rather than a plain View,
   * so the included layout's inner views are reached through this object.
   */
  @NonNull
  public final ItemTicketPaymentAddBinding addPaymentBtn;

  @NonNull
  public final TextView addPaymentHeader;

  @NonNull
  public final TextView addPaymentInfoHint;

  @NonNull
  public final GradientInfoCircle addPaymentInfoMark;

  private WidgetAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTicketPaymentAddBinding addPaymentBtn, @NonNull TextView addPaymentHeader,
      @NonNull TextView addPaymentInfoHint, @NonNull GradientInfoCircle addPaymentInfoMark) {
    this.rootView = rootView;
    this.addPaymentBtn = addPaymentBtn;
    this.addPaymentHeader = addPaymentHeader;
    this.addPaymentInfoHint = addPaymentInfoHint;
    this.addPaymentInfoMark = addPaymentInfoMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. Attaching is done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.widget_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if a view is missing.
    int id;
    missingId: {
      id = R.id.add_payment_btn;
      View addPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBtn == null) {
        break missingId;
      }
      // Wraps the child found under add_payment_btn in its own binding type before the remaining
      // lookups run.
      ItemTicketPaymentAddBinding binding_addPaymentBtn = ItemTicketPaymentAddBinding.bind(addPaymentBtn);

      id = R.id.add_payment_header;
      TextView addPaymentHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentHeader == null) {
        break missingId;
      }

      id = R.id.add_payment_info_hint;
      TextView addPaymentInfoHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentInfoHint == null) {
        break missingId;
      }

      id = R.id.add_payment_info_mark;
      GradientInfoCircle addPaymentInfoMark = (GradientInfoCircle) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentInfoMark == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must itself be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new WidgetAddPaymentBinding((ConstraintLayout) rootView, binding_addPaymentBtn,
          addPaymentHeader, addPaymentInfoHint, addPaymentInfoMark);
    }
    // getResourceName returns package:type/entry, so a missing header gives a message ending in
    // "id/add_payment_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
