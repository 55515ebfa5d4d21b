/*
 * Gives typed access to the dialog_redeem_voucher layout: a ConstraintLayout root with two
 * MaterialButtons, a voucher text input and its TextInputLayout. inflate builds the layout and
 * passes its root to bind. bind looks up nextBikeButton, ticketingButton, voucher and
 * voucherLayout in that order and throws naming the first id it cannot find, so a returned binding
 * holds all four.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class DialogRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextBikeButton;

  @NonNull
  public final MaterialButton ticketingButton;

  @NonNull
  public final TextInputEditText voucher;

  @NonNull
  public final TextInputLayout voucherLayout;

  private DialogRedeemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextBikeButton, @NonNull MaterialButton ticketingButton,
      @NonNull TextInputEditText voucher, @NonNull TextInputLayout voucherLayout) {
    this.rootView = rootView;
    this.nextBikeButton = nextBikeButton;
    this.ticketingButton = ticketingButton;
    this.voucher = voucher;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; attaching is done below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_redeem_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemVoucherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.nextBikeButton;
      MaterialButton nextBikeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeButton == null) {
        break missingId;
      }

      id = R.id.ticketingButton;
      MaterialButton ticketingButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketingButton == null) {
        // Example: if nextBikeButton is found but ticketingButton is absent, id is
        // R.id.ticketingButton on leaving the block and the voucher views are never searched.
        break missingId;
      }

      id = R.id.voucher;
      // A view with this id that is not a TextInputEditText makes the implicit cast throw
      // ClassCastException rather than the missing-id exception.
      TextInputEditText voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      TextInputLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRedeemVoucherBinding((ConstraintLayout) rootView, nextBikeButton,
          ticketingButton, voucher, voucherLayout);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
