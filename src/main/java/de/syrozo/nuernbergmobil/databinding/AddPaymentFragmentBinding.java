/*
 * Gives typed access to the add_payment_fragment layout: a ContentLoadingProgressBar and a WebView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds the two views in
 * order, loading then webView, and either returns a binding or throws naming the missing one.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class AddPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final WebView webView;

  private AddPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so the view passed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.add_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AddPaymentFragmentBinding((ConstraintLayout) rootView, loading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if loading is present and webView is absent, id holds the webView id when the
    // break happens, so that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
