/*
 * Binds the account header layout. `inflate` loads `R.layout.account_header`, and `bind` looks up
 * the email and greeting text, the header action icon and its anchor view, the header image, its
 * `MaterialCardView` and the upload progress bar, then builds an instance holding all of them. A
 * missing view makes `bind` throw a `NullPointerException` naming the first absent id in lookup
 * order. `AccountFragmentBinding.bind` calls `bind` on its included header view, so a failure here
 * surfaces through that call.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.syrozo.nuernbergmobil.R;

/**
 * Holds final view references only; each is set once by the private constructor.
 */
public final class AccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final ImageView headerAction;

  @NonNull
  public final View headerActionAnchor;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MaterialCardView headerImageCV;

  @NonNull
  public final ProgressBar uploadingProfileImg;

  private AccountHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
      @NonNull TextView greeting, @NonNull ImageView headerAction,
      @NonNull View headerActionAnchor, @NonNull ImageView headerImage,
      @NonNull MaterialCardView headerImageCV, @NonNull ProgressBar uploadingProfileImg) {
    this.rootView = rootView;
    this.email = email;
    this.greeting = greeting;
    this.headerAction = headerAction;
    this.headerActionAnchor = headerActionAnchor;
    this.headerImage = headerImage;
    this.headerImageCV = headerImageCV;
    this.uploadingProfileImg = uploadingProfileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no `LayoutParams` are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so the call returns the layout root itself; attaching, when asked
    // for, is done explicitly next.
    View root = inflater.inflate(R.layout.account_header, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block and skips the return, and `id` still holds
    // the failing id for the message below.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.headerAction;
      // The generic result is cast on assignment, so an id on a view of another class throws
      // `ClassCastException` instead of reaching the null check.
      ImageView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.headerActionAnchor;
      View headerActionAnchor = ViewBindings.findChildViewById(rootView, id);
      if (headerActionAnchor == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageCV;
      MaterialCardView headerImageCV = ViewBindings.findChildViewById(rootView, id);
      if (headerImageCV == null) {
        break missingId;
      }

      id = R.id.uploadingProfileImg;
      ProgressBar uploadingProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProfileImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `ConstraintLayout`.
      return new AccountHeaderBinding((ConstraintLayout) rootView, email, greeting, headerAction,
          headerActionAnchor, headerImage, headerImageCV, uploadingProfileImg);
    }
    // Resolves the id to its resource name, e.g. one ending in `id/greeting`, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
