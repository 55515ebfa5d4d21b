/*
 * Gives typed access to the rental validation header layout, which contains login and scan buttons
 * and three nested sections for adding payment, completing the profile and a payment error. bind
 * looks up each child by id in a fixed order; for the three nested sections it passes the found
 * view to that section's own bind and stores the returned binding. The first missing id stops the
 * process with an exception naming it.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

/**
 * Three of the fields are nested bindings rather than views, so their child views are reached
 * through them.
 */
public final class RentalValidationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAddPaymentBinding addPayment;

  @NonNull
  public final WidgetCompleteProfileBinding completeProfile;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final WidgetPaymentErrorBinding paymentError;

  @NonNull
  public final MaterialButton scan;

  private RentalValidationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAddPaymentBinding addPayment,
      @NonNull WidgetCompleteProfileBinding completeProfile, @NonNull MaterialButton login,
      @NonNull WidgetPaymentErrorBinding paymentError, @NonNull MaterialButton scan) {
    this.rootView = rootView;
    this.addPayment = addPayment;
    this.completeProfile = completeProfile;
    this.login = login;
    this.paymentError = paymentError;
    this.scan = scan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalValidationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalValidationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; when attachToParent is true, parent must be
    // non-null because the root is added to it next.
    View root = inflater.inflate(R.layout.rental_validation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalValidationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return at the end of this block to the error handling, so only a
    // failed lookup reaches it.
    missingId: {
      id = R.id.add_payment;
      // Found as a plain View and then wrapped, so this step checks only that the id exists; what
      // the section contains is checked by the nested bind.
      View addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception it throws ends bind here
      // and the later ids are never checked.
      WidgetAddPaymentBinding binding_addPayment = WidgetAddPaymentBinding.bind(addPayment);

      id = R.id.complete_profile;
      View completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }
      WidgetCompleteProfileBinding binding_completeProfile = WidgetCompleteProfileBinding.bind(completeProfile);

      // Unlike the three nested sections, the login and scan buttons are stored directly as
      // MaterialButton fields.
      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.payment_error;
      View paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }
      WidgetPaymentErrorBinding binding_paymentError = WidgetPaymentErrorBinding.bind(paymentError);

      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // The arguments put each nested binding in the position of its section, with the two buttons
      // between them in field order.
      return new RentalValidationHeaderBinding((ConstraintLayout) rootView, binding_addPayment,
          binding_completeProfile, login, binding_paymentError, scan);
    }
    // Only failures from this method's own lookups reach here; for example, with add_payment and
    // complete_profile present but login absent, id holds R.id.login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
