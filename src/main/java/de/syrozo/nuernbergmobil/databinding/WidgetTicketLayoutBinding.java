/*
 * Wraps the widget_ticket_layout layout in a binding that has no child fields. inflate adds the
 * layout's content to a required parent, then binds that parent, so the binding's root is the
 * parent itself rather than a separately inflated view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;

/** A view binding for the {@link R.layout#widget_ticket_layout} layout. */
public final class WidgetTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetTicketLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Only one inflate overload exists, and it needs a parent because the content is always
    // attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent when parent is non-null.
    inflater.inflate(R.layout.widget_ticket_layout, parent);
    // Binds parent rather than the inflated result, so getRoot returns the container passed in.
    return bind(parent);
  }

  @NonNull
  public static WidgetTicketLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetTicketLayoutBinding(rootView);
  }
}
