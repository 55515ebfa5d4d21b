/*
 * Binds the seventeen required children of the iban_fragment layout to typed final fields: four
 * TextInputEditText, four TextInputLayout, a SwitchMaterial, a MaterialButton, an ImageView, a
 * Toolbar, a GermanyTicketStep and four TextViews. Both inflate overloads inflate the layout
 * without attaching it, then call bind. bind looks up each child in a fixed order and throws at
 * the first one missing, naming its id. The resulting object holds only these references and the
 * ConstraintLayout root that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GermanyTicketStep;

public final class IbanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TextInputEditText and TextInputLayout fields are bound separately. TextInputLayout carries
   * the Material error and hint API, while the entered text comes from a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText accountHolderFirstName;

  @NonNull
  public final TextInputLayout accountHolderFirstNameLayout;

  @NonNull
  public final TextInputEditText accountHolderLastName;

  @NonNull
  public final TextInputLayout accountHolderLastNameLayout;

  @NonNull
  public final TextInputEditText bicET;

  @NonNull
  public final TextInputLayout bicLayout;

  /**
   * SwitchMaterial is a CompoundButton, so its state is read with isChecked and observed through
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchMaterial grantSepaMandate;

  @NonNull
  public final TextView grantSepaMandateDesc;

  @NonNull
  public final TextInputEditText ibanET;

  @NonNull
  public final TextView ibanError;

  @NonNull
  public final TextInputLayout ibanLayout;

  @NonNull
  public final TextView ibanTitle;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView required;

  @NonNull
  public final GermanyTicketStep step;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView validIbanIV;

  /**
   * Private, so instances exist only after bind has found every view. The arguments must stay in
   * the order of the fields and of the call in bind, because several share the types
   * TextInputEditText, TextInputLayout or TextView, and a swapped pair would still compile.
   */
  private IbanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText accountHolderFirstName,
      @NonNull TextInputLayout accountHolderFirstNameLayout,
      @NonNull TextInputEditText accountHolderLastName,
      @NonNull TextInputLayout accountHolderLastNameLayout, @NonNull TextInputEditText bicET,
      @NonNull TextInputLayout bicLayout, @NonNull SwitchMaterial grantSepaMandate,
      @NonNull TextView grantSepaMandateDesc, @NonNull TextInputEditText ibanET,
      @NonNull TextView ibanError, @NonNull TextInputLayout ibanLayout, @NonNull TextView ibanTitle,
      @NonNull MaterialButton next, @NonNull TextView required, @NonNull GermanyTicketStep step,
      @NonNull Toolbar toolbar, @NonNull ImageView validIbanIV) {
    this.rootView = rootView;
    this.accountHolderFirstName = accountHolderFirstName;
    this.accountHolderFirstNameLayout = accountHolderFirstNameLayout;
    this.accountHolderLastName = accountHolderLastName;
    this.accountHolderLastNameLayout = accountHolderLastNameLayout;
    this.bicET = bicET;
    this.bicLayout = bicLayout;
    this.grantSepaMandate = grantSepaMandate;
    this.grantSepaMandateDesc = grantSepaMandateDesc;
    this.ibanET = ibanET;
    this.ibanError = ibanError;
    this.ibanLayout = ibanLayout;
    this.ibanTitle = ibanTitle;
    this.next = next;
    this.required = required;
    this.step = step;
    this.toolbar = toolbar;
    this.validIbanIV = validIbanIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied to any container, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves layout parameters. With false, inflate returns the layout's own
    // root, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.iban_fragment, parent, false);
    // Attachment happens here instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountHolderFirstName;
      TextInputEditText accountHolderFirstName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderFirstName == null) {
        break missingId;
      }

      id = R.id.accountHolderFirstNameLayout;
      TextInputLayout accountHolderFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.accountHolderLastName;
      TextInputEditText accountHolderLastName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderLastName == null) {
        break missingId;
      }

      id = R.id.accountHolderLastNameLayout;
      TextInputLayout accountHolderLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderLastNameLayout == null) {
        break missingId;
      }

      id = R.id.bicET;
      TextInputEditText bicET = ViewBindings.findChildViewById(rootView, id);
      if (bicET == null) {
        break missingId;
      }

      // For example, if the layout lacked bicLayout, the five lookups before this one pass, id
      // becomes R.id.bicLayout, the lookup returns null and the block is left. grantSepaMandate
      // and the views after it are never looked up.
      id = R.id.bicLayout;
      TextInputLayout bicLayout = ViewBindings.findChildViewById(rootView, id);
      if (bicLayout == null) {
        break missingId;
      }

      id = R.id.grantSepaMandate;
      SwitchMaterial grantSepaMandate = ViewBindings.findChildViewById(rootView, id);
      if (grantSepaMandate == null) {
        break missingId;
      }

      id = R.id.grantSepaMandateDesc;
      TextView grantSepaMandateDesc = ViewBindings.findChildViewById(rootView, id);
      if (grantSepaMandateDesc == null) {
        break missingId;
      }

      id = R.id.ibanET;
      TextInputEditText ibanET = ViewBindings.findChildViewById(rootView, id);
      if (ibanET == null) {
        break missingId;
      }

      id = R.id.ibanError;
      TextView ibanError = ViewBindings.findChildViewById(rootView, id);
      if (ibanError == null) {
        break missingId;
      }

      id = R.id.ibanLayout;
      TextInputLayout ibanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanLayout == null) {
        break missingId;
      }

      id = R.id.ibanTitle;
      TextView ibanTitle = ViewBindings.findChildViewById(rootView, id);
      if (ibanTitle == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.step;
      GermanyTicketStep step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validIbanIV;
      ImageView validIbanIV = ViewBindings.findChildViewById(rootView, id);
      if (validIbanIV == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed, and the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new IbanFragmentBinding((ConstraintLayout) rootView, accountHolderFirstName,
          accountHolderFirstNameLayout, accountHolderLastName, accountHolderLastNameLayout, bicET,
          bicLayout, grantSepaMandate, grantSepaMandateDesc, ibanET, ibanError, ibanLayout,
          ibanTitle, next, required, step, toolbar, validIbanIV);
    }
    // id still holds the id of the lookup that failed, and getResourceName renders it as a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches the caller of either inflate overload without a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
