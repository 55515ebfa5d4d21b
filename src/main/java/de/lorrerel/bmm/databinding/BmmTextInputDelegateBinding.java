/*
 * Binds the bmm_text_input_delegate layout: a LinearLayoutCompat root holding a title text, an
 * info icon and a TextInputLayout with its edit text. inflate builds the layout unattached, adds
 * it to the parent only if asked, and passes the root to bind. bind finds the four required
 * descendants by id in a fixed order and throws with the resource name of the first one that is
 * absent.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lorrerel.bmm.R;

public final class BmmTextInputDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatTextView textBoxTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  private BmmTextInputDelegateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editText, @NonNull AppCompatImageView iconInfo,
      @NonNull AppCompatTextView textBoxTitle, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.iconInfo = iconInfo;
    this.textBoxTitle = textBoxTitle;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmTextInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmTextInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.bmm_text_input_delegate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmTextInputDelegateBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found, e.g. R.id.icon_info if only the icon is absent.
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_info;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.text_box_title;
      AppCompatTextView textBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBoxTitle == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new BmmTextInputDelegateBinding((LinearLayoutCompat) rootView, editText, iconInfo,
          textBoxTitle, textInputLayout);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
