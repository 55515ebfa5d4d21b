/*
 * Inflates the account_empty_payment layout, whose root is itself a TextView, and wraps that root.
 * With no child views, bind only null-checks and casts the root view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;

public final class AccountEmptyPaymentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AccountEmptyPaymentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEmptyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEmptyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.account_empty_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEmptyPaymentBinding bind(@NonNull View rootView) {
    // The only check this binding makes; there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new AccountEmptyPaymentBinding((TextView) rootView);
  }
}
