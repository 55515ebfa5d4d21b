/*
 * Binds the views of the widget_payment_error layout, a retry Button and a title TextView under a
 * ConstraintLayout root, to typed fields. inflate inflates the layout and hands the root to bind.
 * bind finds both children by id or throws a NullPointerException naming the missing one.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/** A view binding for the {@link R.layout#widget_payment_error} layout. */
public final class WidgetPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView title;

  private WidgetPaymentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button retry,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.retry = retry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets parent's layout params.
    // A true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if a view is missing.
    int id;
    // The retry id is checked first. If both views are missing, the error therefore names retry.
    missingId: {
      id = R.id.retry;
      Button retry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new WidgetPaymentErrorBinding((ConstraintLayout) rootView, retry, title);
    }
    // The message carries the full resource name of the last id tried, for example one ending in
    // "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
