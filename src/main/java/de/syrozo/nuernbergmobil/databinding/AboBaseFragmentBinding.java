/*
 * Inflates the abo_base_fragment layout and keeps typed references to its ConstraintLayout root
 * and the aboContainer fragment host. Both inflate overloads end in bind. bind looks up the
 * container by ID and either returns a binding or throws an exception that names the missing view.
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

public final class AboBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView aboContainer;

  private AboBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView aboContainer) {
    this.rootView = rootView;
    this.aboContainer = aboContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets a non-null parent supply layout params,
    // while the add happens separately below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.abo_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.aboContainer;
      FragmentContainerView aboContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AboBaseFragmentBinding((ConstraintLayout) rootView, aboContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
