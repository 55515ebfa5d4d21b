/*
 * Wraps the abo_info layout, exposing its LinearLayoutCompat root and one text view. Besides
 * inflating it alone, AboFragmentRegistrationBinding calls bind on its included abo_info child, so
 * a failure here surfaces while that outer binding is being built.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.abo.R;

public final class AboInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aboInfoText;

  private AboInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aboInfoText) {
    this.rootView = rootView;
    this.aboInfoText = aboInfoText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.abo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // With a single required view, a break can only mean abo_info_text is absent, and the same
    // message path is used as in the larger bindings.
    missingId: {
      id = R.id.abo_info_text;
      AppCompatTextView aboInfoText = ViewBindings.findChildViewById(rootView, id);
      if (aboInfoText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, which also applies when
      // the outer registration binding passes its abo_info child.
      return new AboInfoBinding((LinearLayoutCompat) rootView, aboInfoText);
    }
    // The message carries the full name, one ending in id/abo_info_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
