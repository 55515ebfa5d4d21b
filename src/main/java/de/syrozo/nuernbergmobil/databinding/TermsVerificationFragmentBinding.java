/*
 * Binds the terms_verification_fragment layout: two MaterialCheckBoxes, a
 * ContentLoadingProgressBar, a MaterialButton, a TextView and a Toolbar inside a ConstraintLayout
 * root. inflate builds the tree and defers to bind. bind resolves the six IDs in the order they
 * are declared and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

public final class TermsVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkMarketing;

  @NonNull
  public final MaterialCheckBox checkRegisterTerms;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private TermsVerificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkMarketing, @NonNull MaterialCheckBox checkRegisterTerms,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton nextButton,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkMarketing = checkMarketing;
    this.checkRegisterTerms = checkRegisterTerms;
    this.loading = loading;
    this.nextButton = nextButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received; after the one-argument inflate it has no parent
    // until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static TermsVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView separately, means the view tree is
    // complete before it joins the parent; a null parent combined with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.terms_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.checkMarketing;
      // The search runs only below this rootView, so IDs that other layouts also use, such as
      // loading, title and toolbar, resolve to this layout's own views.
      MaterialCheckBox checkMarketing = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkMarketing == null) {
        break missingId;
      }

      id = R.id.checkRegisterTerms;
      MaterialCheckBox checkRegisterTerms = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkRegisterTerms == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another class throws
      // ClassCastException rather than reaching the missing-ID path.
      return new TermsVerificationFragmentBinding((ConstraintLayout) rootView, checkMarketing,
          checkRegisterTerms, loading, nextButton, title, toolbar);
    }
    // The labelled block is left only through break, so reaching this line means id still holds
    // the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
