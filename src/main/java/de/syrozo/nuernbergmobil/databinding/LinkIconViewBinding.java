/*
 * Binds link_icon_view, whose views are inflated straight into a caller's parent, so the binding's
 * root is that parent rather than a view of its own. bind finds link_icon and then link_text under
 * the given root. If either is absent, it throws and names the first missing id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/** A view binding for the {@link R.layout#link_icon_view} layout. */
public final class LinkIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView linkText;

  private LinkIconViewBinding(@NonNull View rootView, @NonNull ImageView linkIcon,
      @NonNull TextView linkText) {
    this.rootView = rootView;
    this.linkIcon = linkIcon;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it; a null parent fails with a
    // NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind is given parent and finds
    // the new children there.
    inflater.inflate(R.layout.link_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LinkIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new LinkIconViewBinding(rootView, linkIcon, linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
