/*
 * Holds a toolbar layout's root view plus typed references to its title text, back icon and
 * confirm text views. inflate adds the layout into a parent and passes that parent to bind. bind
 * finds the three children by id and either returns a binding holding all of them or throws,
 * naming the first one missing.
 */
package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.R;

public final class SharedToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bmmToolbarText;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatTextView textOk;

  private SharedToolbarBinding(@NonNull View rootView,
      @NonNull AppCompatTextView bmmToolbarText, @NonNull AppCompatImageView iconBack,
      @NonNull AppCompatTextView textOk) {
    this.rootView = rootView;
    this.bmmToolbarText = bmmToolbarText;
    this.iconBack = iconBack;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout to parent, so the binding's root is
    // parent itself and the id lookups below search its children.
    inflater.inflate(R.layout.shared_toolbar, parent);
    return SharedToolbarBinding.bind(parent);
  }

  @NonNull
  public static SharedToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for, so later lookups are skipped.
    missingId: {
      id = R.id.bmm_toolbar_text;
      AppCompatTextView bmmToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (bmmToolbarText == null) {
        break missingId;
      }

      id = R.id.icon_back;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.text_ok;
      AppCompatTextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      return new SharedToolbarBinding(rootView, bmmToolbarText, iconBack,
          textOk);
    }
    // Turns the numeric id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
