/*
 * Wraps the abo_germany_ticket_fragment_empty layout, whose root is a FrameLayout with no child
 * views to bind, so only the root is exposed. Inflation still goes through bind, just as in the
 * other bindings.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.lorrerel.abo.R;

public final class AboGermanyTicketFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AboGermanyTicketFragmentEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboGermanyTicketFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboGermanyTicketFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.abo_germany_ticket_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboGermanyTicketFragmentEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing ID to report, so a null root is rejected here
    // instead, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new AboGermanyTicketFragmentEmptyBinding((FrameLayout) rootView);
  }
}
