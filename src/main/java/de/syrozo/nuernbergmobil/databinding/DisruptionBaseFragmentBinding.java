/*
 * Gives typed access to the disruption_base_fragment layout: a ConstraintLayout root holding one
 * FragmentContainerView. inflate builds the layout and passes its root to bind, which finds the
 * container by id and throws naming it if absent. The binding only exposes the container and
 * places no fragment in it.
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

public final class DisruptionBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView disruptionContainer;

  private DisruptionBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView disruptionContainer) {
    this.rootView = rootView;
    this.disruptionContainer = disruptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.disruption_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionBaseFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    // With a single lookup, the break is taken exactly when disruptionContainer is absent, leaving
    // id at R.id.disruptionContainer.
    missingId: {
      id = R.id.disruptionContainer;
      FragmentContainerView disruptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DisruptionBaseFragmentBinding((ConstraintLayout) rootView, disruptionContainer);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
