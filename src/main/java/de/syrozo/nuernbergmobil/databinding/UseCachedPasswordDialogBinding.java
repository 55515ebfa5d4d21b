/*
 * Gives typed access to the views of the cached-password dialog: a ConstraintLayout root holding
 * email and password text views, a title and a next button. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each child by ID and calls the private constructor only
 * after that, so an instance exists only once all four children have been found.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class UseCachedPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView title;

  private UseCachedPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView email, @NonNull MaterialButton next, @NonNull TextView password,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.next = next;
    this.password = password;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCachedPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCachedPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root itself; attaching is
    // then done by hand, and parent must be non-null whenever attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.use_cached_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCachedPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it naming the view
    // that was missing; with both password and title absent, the search stops at password and only
    // that name reaches the message.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UseCachedPasswordDialogBinding((ConstraintLayout) rootView, email, next, password,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
