/*
 * Binds the email verification screen's layout to seven typed references: an image, a loading
 * indicator, title and message texts, a resend text, a next button and a toolbar. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind. bind
 * checks each required id in order and throws NullPointerException naming the first id it cannot
 * find. Otherwise it builds an immutable holder whose getRoot returns the ConstraintLayout root.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class EmailVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * ContentLoadingProgressBar delays showing and hiding so that short loads do not flash; callers
   * should use its show and hide methods rather than setting visibility directly.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView title;

  /**
   * This is the AppCompat Toolbar, not the framework one, so the layout must declare the androidx
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private EmailVerificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ContentLoadingProgressBar loading,
      @NonNull TextView message, @NonNull MaterialButton next, @NonNull TextView resend,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.message = message;
    this.next = next;
    this.resend = resend;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root; attaching, if requested, happens on
    // the next line so that bind still receives that root.
    View root = inflater.inflate(R.layout.email_verification_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a finished binding or by a break, after which
    // id names the missing view.
    missingId: {
      id = R.id.image;
      // Returns null if no descendant carries this id, and that null triggers the break.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new EmailVerificationFragmentBinding((ConstraintLayout) rootView, image, loading,
          message, next, resend, title, toolbar);
    }
    // Resolves the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
