/*
 * Inflates the account_base_fragment layout and keeps typed references to its ConstraintLayout
 * root and the accountContainer fragment host. Both inflate overloads delegate to bind. bind finds
 * the container by ID and either builds the binding or throws an exception that names the missing
 * view.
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

public final class AccountBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView accountContainer;

  private AccountBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView accountContainer) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout params; attaching with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before the search so that the exception below can name accountContainer by its
      // resource name.
      id = R.id.accountContainer;
      FragmentContainerView accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AccountBaseFragmentBinding((ConstraintLayout) rootView, accountContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
