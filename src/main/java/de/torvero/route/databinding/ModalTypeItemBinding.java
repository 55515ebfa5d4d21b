/*
 * Binds the modal_type_item layout: a ConstraintLayout root with duration and price text views, a
 * type label and a loading ProgressBar. inflate passes the tree to bind, which looks up the four
 * child views by id and then reuses the root itself as modalTypeView, so getRoot and modalTypeView
 * return the same layout. A missing child ends in a NullPointerException that names its resource
 * id.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

public final class ModalTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modalDuration;

  @NonNull
  public final ProgressBar modalLoading;

  @NonNull
  public final TextView modalPrice;

  @NonNull
  public final TextView modalTypeTv;

  @NonNull
  public final ConstraintLayout modalTypeView;

  private ModalTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView modalDuration,
      @NonNull ProgressBar modalLoading, @NonNull TextView modalPrice,
      @NonNull TextView modalTypeTv, @NonNull ConstraintLayout modalTypeView) {
    this.rootView = rootView;
    this.modalDuration = modalDuration;
    this.modalLoading = modalLoading;
    this.modalPrice = modalPrice;
    this.modalTypeTv = modalTypeTv;
    this.modalTypeView = modalTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.modal_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalTypeItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only four ids are looked up, modal_duration, modal_loading, modal_price and modal_type_tv,
    // and they are checked in that order.
    missingId: {
      id = R.id.modal_duration;
      TextView modalDuration = ViewBindings.findChildViewById(rootView, id);
      if (modalDuration == null) {
        break missingId;
      }

      id = R.id.modal_loading;
      ProgressBar modalLoading = ViewBindings.findChildViewById(rootView, id);
      if (modalLoading == null) {
        break missingId;
      }

      id = R.id.modal_price;
      TextView modalPrice = ViewBindings.findChildViewById(rootView, id);
      if (modalPrice == null) {
        break missingId;
      }

      id = R.id.modal_type_tv;
      TextView modalTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (modalTypeTv == null) {
        break missingId;
      }

      // modalTypeView needs no lookup because it is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor runs.
      ConstraintLayout modalTypeView = (ConstraintLayout) rootView;

      return new ModalTypeItemBinding((ConstraintLayout) rootView, modalDuration, modalLoading,
          modalPrice, modalTypeTv, modalTypeView);
    }
    // Reached only after a break, so id holds the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
