/*
 * Wraps a single-row layout whose root is a LinearLayoutCompat and exposes its one required text
 * view as a public final field. Both inflate overloads end in bind. bind finds the child by id and
 * either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the missing id.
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

public final class AboBenefitDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aboBenefitText;

  private AboBenefitDelegateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aboBenefitText) {
    this.rootView = rootView;
    this.aboBenefitText = aboBenefitText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboBenefitDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboBenefitDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params, while attach is forced
    // to false. addView below attaches the view only when asked, and that needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.abo_benefit_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboBenefitDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abo_benefit_text;
      AppCompatTextView aboBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (aboBenefitText == null) {
        break missingId;
      }

      return new AboBenefitDelegateBinding((LinearLayoutCompat) rootView, aboBenefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
