/*
 * Binds the help fragment: a ConstraintLayout root with a toolbar, an image, a text view and four
 * MaterialButtons. Both inflate overloads end in bind, which searches the root's descendants for
 * each of the seven IDs in a fixed order and builds the binding only when none is missing.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class VoiHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton customerSupportBtn;

  @NonNull
  public final MaterialButton emailBtn;

  @NonNull
  public final MaterialButton faqBtn;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton phoneBtn;

  @NonNull
  public final Toolbar toolbar;

  private VoiHelpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton customerSupportBtn, @NonNull MaterialButton emailBtn,
      @NonNull MaterialButton faqBtn, @NonNull TextView helpTV, @NonNull ImageView image,
      @NonNull MaterialButton phoneBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customerSupportBtn = customerSupportBtn;
    this.emailBtn = emailBtn;
    this.faqBtn = faqBtn;
    this.helpTV = helpTV;
    this.image = image;
    this.phoneBtn = phoneBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the inflated root; parent only supplies
    // layout parameters unless attachToParent requests addView, in which case it must be non-null.
    View root = inflater.inflate(R.layout.voi_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiHelpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup yields null, the break skips the constructor and falls through to the throw with
    // id holding that lookup's ID; for example, with only faqBtn missing, the message names
    // faqBtn.
    missingId: {
      id = R.id.customerSupportBtn;
      MaterialButton customerSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportBtn == null) {
        break missingId;
      }

      id = R.id.emailBtn;
      MaterialButton emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.faqBtn;
      MaterialButton faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phoneBtn;
      MaterialButton phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new VoiHelpFragmentBinding((ConstraintLayout) rootView, customerSupportBtn, emailBtn,
          faqBtn, helpTV, image, phoneBtn, toolbar);
    }
    // Builds the error message from the resource name of the missing ID, so a layout edit that
    // drops or renames one of these views fails here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
