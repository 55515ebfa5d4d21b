/*
 * Binds the modal_dialog_fragment layout, a ConstraintLayout root holding one
 * FragmentContainerView, and exposes that container as modalDialogContainer. inflate builds the
 * tree and delegates to bind, which finds the container by id and either returns the binding or
 * throws naming the missing id.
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

public final class ModalDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView modalDialogContainer;

  private ModalDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView modalDialogContainer) {
    this.rootView = rootView;
    this.modalDialogContainer = modalDialogContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break always means modal_dialog_container is absent. The
    // message carries that underscore resource name, not the camel-case field name.
    missingId: {
      id = R.id.modal_dialog_container;
      FragmentContainerView modalDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalDialogContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ModalDialogFragmentBinding((ConstraintLayout) rootView, modalDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
