/*
 * Wraps the adult_children_counter layout, a LinearLayout holding two Counter widgets, their title
 * TextViews, a count title and a hint. Inflation hands the new root to bind, which resolves the
 * six views one at a time, adult counter first and hint last, and stops at the first gap. A full
 * match yields a binding whose final fields all point into that one tree. A gap ends in a
 * NullPointerException carrying the missing id's resource name.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.Counter;

public final class AdultChildrenCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Counter adultCounter;

  @NonNull
  public final TextView adultCounterTitle;

  @NonNull
  public final Counter childrenCounter;

  @NonNull
  public final TextView childrenCounterTitle;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView hint;

  private AdultChildrenCounterBinding(@NonNull LinearLayout rootView,
      @NonNull Counter adultCounter, @NonNull TextView adultCounterTitle,
      @NonNull Counter childrenCounter, @NonNull TextView childrenCounterTitle,
      @NonNull TextView countTitle, @NonNull TextView hint) {
    this.rootView = rootView;
    this.adultCounter = adultCounter;
    this.adultCounterTitle = adultCounterTitle;
    this.childrenCounter = childrenCounter;
    this.childrenCounterTitle = childrenCounterTitle;
    this.countTitle = countTitle;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdultChildrenCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdultChildrenCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root passed to bind is the LinearLayout itself even when
    // a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.adult_children_counter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdultChildrenCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Two id styles are mixed here: adult_counter and children_counter use underscores while the
      // titles use camel case, so these R.id names differ from the field names.
      id = R.id.adult_counter;
      // A view with this id that is not a Counter makes bind fail with ClassCastException at this
      // assignment, not with the missing-view message.
      Counter adultCounter = ViewBindings.findChildViewById(rootView, id);
      if (adultCounter == null) {
        break missingId;
      }

      id = R.id.adultCounterTitle;
      TextView adultCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (adultCounterTitle == null) {
        break missingId;
      }

      id = R.id.children_counter;
      Counter childrenCounter = ViewBindings.findChildViewById(rootView, id);
      if (childrenCounter == null) {
        break missingId;
      }

      id = R.id.childrenCounterTitle;
      TextView childrenCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (childrenCounterTitle == null) {
        break missingId;
      }

      id = R.id.countTitle;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new AdultChildrenCounterBinding((LinearLayout) rootView, adultCounter,
          adultCounterTitle, childrenCounter, childrenCounterTitle, countTitle, hint);
    }
    // If only hint is absent, all five earlier lookups succeed and the message names the hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
