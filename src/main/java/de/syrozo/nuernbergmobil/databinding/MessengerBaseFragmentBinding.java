/*
 * Binds the messenger_base_fragment layout, a ConstraintLayout root holding one
 * FragmentContainerView, so callers get that container as a typed field. inflate builds the tree
 * and delegates to bind, which looks the container up by id and either returns the binding or
 * throws naming the id.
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

public final class MessengerBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView messengerContainer;

  private MessengerBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView messengerContainer) {
    this.rootView = rootView;
    this.messengerContainer = messengerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessengerBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessengerBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.messenger_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessengerBaseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With a single lookup the break can only come from a missing messengerContainer, so the
    // message always names that id.
    missingId: {
      id = R.id.messengerContainer;
      FragmentContainerView messengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (messengerContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MessengerBaseFragmentBinding((ConstraintLayout) rootView, messengerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
