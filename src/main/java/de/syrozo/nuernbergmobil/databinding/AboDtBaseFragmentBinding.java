/*
 * Inflates the abo_dt_base_fragment layout and keeps typed references to its ConstraintLayout root
 * and the aboDtContainer fragment host. Both inflate overloads funnel into bind. bind looks up the
 * container and either returns a binding or throws an exception that names the missing view.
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

public final class AboDtBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView aboDtContainer;

  private AboDtBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView aboDtContainer) {
    this.rootView = rootView;
    this.aboDtContainer = aboDtContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboDtBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboDtBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the parent only supplies layout params; a
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.abo_dt_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboDtBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, the exception message names
      // aboDtContainer.
      id = R.id.aboDtContainer;
      FragmentContainerView aboDtContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboDtContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AboDtBaseFragmentBinding((ConstraintLayout) rootView, aboDtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
