/*
 * Collects the views of the bmm_mcc_fragment layout into typed fields so callers reach them
 * without repeated id lookups. Both inflate overloads build the layout unattached, add it to the
 * parent by hand if asked, and pass the root to bind. bind looks up each required descendant by id
 * in a fixed order and stops at the first one absent, throwing with that view's resource name. The
 * root itself must be a LoadingStateContentSwitcher, and it serves both as getRoot and as the
 * switcher field. After construction the binding only holds the references and does no further
 * lookups.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lorrerel.bmm.R;
import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.lorrerel.shared.utils.customviews.SharedToolbar;
import de.lorrerel.shared.utils.customviews.loadingswitcher.LoadingStateContentSwitcher;

public final class BmmMccFragmentBinding implements ViewBinding {
  @NonNull
  private final LoadingStateContentSwitcher rootView;

  @NonNull
  public final FrameLayout buttonParentLayout;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextInputEditText editTextFirst4Digits;

  @NonNull
  public final TextInputEditText editTextLast4Digits;

  @NonNull
  public final GradientConstraintLayout keyboardAwareConstraintLayout;

  @NonNull
  public final CheckBox mccAgbSwitch;

  @NonNull
  public final AppCompatTextView mccAgbText;

  @NonNull
  public final SharedToolbar mccToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LoadingStateContentSwitcher switcher;

  @NonNull
  public final TextInputLayout textInputLayoutFirst4Digits;

  @NonNull
  public final TextInputLayout textInputLayoutLast4Digits;

  /**
   * Private so instances only come from bind, after every lookup succeeded; the arguments are
   * stored as given.
   */
  private BmmMccFragmentBinding(@NonNull LoadingStateContentSwitcher rootView,
      @NonNull FrameLayout buttonParentLayout, @NonNull MaterialButton buttonSubmit,
      @NonNull TextInputEditText editTextFirst4Digits, @NonNull TextInputEditText editTextLast4Digits,
      @NonNull GradientConstraintLayout keyboardAwareConstraintLayout,
      @NonNull CheckBox mccAgbSwitch, @NonNull AppCompatTextView mccAgbText,
      @NonNull SharedToolbar mccToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingStateContentSwitcher switcher,
      @NonNull TextInputLayout textInputLayoutFirst4Digits,
      @NonNull TextInputLayout textInputLayoutLast4Digits) {
    this.rootView = rootView;
    this.buttonParentLayout = buttonParentLayout;
    this.buttonSubmit = buttonSubmit;
    this.editTextFirst4Digits = editTextFirst4Digits;
    this.editTextLast4Digits = editTextLast4Digits;
    this.keyboardAwareConstraintLayout = keyboardAwareConstraintLayout;
    this.mccAgbSwitch = mccAgbSwitch;
    this.mccAgbText = mccAgbText;
    this.mccToolbar = mccToolbar;
    this.nestedScrollView = nestedScrollView;
    this.switcher = switcher;
    this.textInputLayoutFirst4Digits = textInputLayoutFirst4Digits;
    this.textInputLayoutLast4Digits = textInputLayoutLast4Digits;
  }

  @Override
  @NonNull
  public LoadingStateContentSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmMccFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmMccFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false because inflate would otherwise return the parent instead
    // of the layout's root; attaching by hand below lets bind receive the real root in both cases.
    View root = inflater.inflate(R.layout.bmm_mcc_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmMccFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that failed; for
      // example, if button_submit is absent, id still holds R.id.button_submit when the block is
      // left.
      id = R.id.button_parent_layout;
      // findChildViewById returns null when no view under rootView carries the id, which is what
      // triggers the break.
      FrameLayout buttonParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonParentLayout == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_first_4_digits;
      TextInputEditText editTextFirst4Digits = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst4Digits == null) {
        break missingId;
      }

      id = R.id.edit_text_last_4_digits;
      TextInputEditText editTextLast4Digits = ViewBindings.findChildViewById(rootView, id);
      if (editTextLast4Digits == null) {
        break missingId;
      }

      id = R.id.keyboard_aware_constraint_layout;
      GradientConstraintLayout keyboardAwareConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAwareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mcc_agb_switch;
      CheckBox mccAgbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mccAgbSwitch == null) {
        break missingId;
      }

      id = R.id.mcc_agb_text;
      AppCompatTextView mccAgbText = ViewBindings.findChildViewById(rootView, id);
      if (mccAgbText == null) {
        break missingId;
      }

      id = R.id.mcc_toolbar;
      SharedToolbar mccToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mccToolbar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No lookup here because switcher is the root view itself; a root of another type makes this
      // cast throw ClassCastException.
      LoadingStateContentSwitcher switcher = (LoadingStateContentSwitcher) rootView;

      id = R.id.text_input_layout_first_4_digits;
      TextInputLayout textInputLayoutFirst4Digits = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirst4Digits == null) {
        break missingId;
      }

      id = R.id.text_input_layout_last_4_digits;
      TextInputLayout textInputLayoutLast4Digits = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLast4Digits == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is passed twice, once as
      // rootView and once as switcher.
      return new BmmMccFragmentBinding((LoadingStateContentSwitcher) rootView, buttonParentLayout,
          buttonSubmit, editTextFirst4Digits, editTextLast4Digits, keyboardAwareConstraintLayout,
          mccAgbSwitch, mccAgbText, mccToolbar, nestedScrollView, switcher,
          textInputLayoutFirst4Digits, textInputLayoutLast4Digits);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, since every field is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
