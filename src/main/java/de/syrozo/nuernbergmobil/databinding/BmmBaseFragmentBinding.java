/*
 * Binds the bmm_base_fragment layout, a ConstraintLayout whose one required child is a
 * FragmentContainerView that can host fragments as bmmContainer. Inflation hands the root to bind,
 * which finds that container by id or throws naming the id.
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

public final class BmmBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bmmContainer;

  private BmmBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bmmContainer) {
    this.rootView = rootView;
    this.bmmContainer = bmmContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root passed to bind is the layout's ConstraintLayout and not the
    // parent; attaching follows separately.
    View root = inflater.inflate(R.layout.bmm_base_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmBaseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bmmContainer;
      FragmentContainerView bmmContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmmContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BmmBaseFragmentBinding((ConstraintLayout) rootView, bmmContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
