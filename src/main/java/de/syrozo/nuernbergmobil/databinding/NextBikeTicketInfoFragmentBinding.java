/*
 * Binds the ticket-info layout, whose root is a ConstraintLayout, to an object that exposes its
 * progress bar, toolbar and web view as fields. Either inflate overload creates the layout and
 * hands the root to bind. bind looks each view up by id and throws a NullPointerException naming
 * the first id it cannot find. bind can also be called directly on a tree inflated elsewhere.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class NextBikeTicketInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private NextBikeTicketInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeTicketInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeTicketInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.next_bike_ticket_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeTicketInfoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaving the block keeps the id of the first missing one.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails here with a
      // ClassCastException.
      return new NextBikeTicketInfoFragmentBinding((ConstraintLayout) rootView, loading, toolbar,
          webView);
    }
    // Only a break reaches here; with the toolbar missing, for example, id still holds
    // R.id.toolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
