/*
 * Binds the catalog screen: a ConstraintLayout root with a toolbar, three ImageViews and three
 * TextViews. inflate creates the tree and hands it to bind, which must find all seven children
 * before the private constructor runs, so a binding never holds a partial set of views.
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

import de.syrozo.nuernbergmobil.R;

public final class VoiCatalogFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast from the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView returnIV;

  @NonNull
  public final TextView returnTV;

  @NonNull
  public final ImageView scanCodeIV;

  @NonNull
  public final TextView scanCodeTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView useInstructionsIV;

  @NonNull
  public final TextView useInstructionsTV;

  private VoiCatalogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView returnIV,
      @NonNull TextView returnTV, @NonNull ImageView scanCodeIV, @NonNull TextView scanCodeTV,
      @NonNull Toolbar toolbar, @NonNull ImageView useInstructionsIV,
      @NonNull TextView useInstructionsTV) {
    this.rootView = rootView;
    this.returnIV = returnIV;
    this.returnTV = returnTV;
    this.scanCodeIV = scanCodeIV;
    this.scanCodeTV = scanCodeTV;
    this.toolbar = toolbar;
    this.useInstructionsIV = useInstructionsIV;
    this.useInstructionsTV = useInstructionsTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; the optional attach happens afterwards, and a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.voi_catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiCatalogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that, on a null result, the break leaves id naming the missing
    // view; returnIV is checked first, so a layout lacking every child reports only returnIV.
    missingId: {
      id = R.id.returnIV;
      ImageView returnIV = ViewBindings.findChildViewById(rootView, id);
      if (returnIV == null) {
        break missingId;
      }

      id = R.id.returnTV;
      TextView returnTV = ViewBindings.findChildViewById(rootView, id);
      if (returnTV == null) {
        break missingId;
      }

      id = R.id.scanCodeIV;
      ImageView scanCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIV == null) {
        break missingId;
      }

      id = R.id.scanCodeTV;
      TextView scanCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useInstructionsIV;
      ImageView useInstructionsIV = ViewBindings.findChildViewById(rootView, id);
      if (useInstructionsIV == null) {
        break missingId;
      }

      id = R.id.useInstructionsTV;
      TextView useInstructionsTV = ViewBindings.findChildViewById(rootView, id);
      if (useInstructionsTV == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new VoiCatalogFragmentBinding((ConstraintLayout) rootView, returnIV, returnTV,
          scanCodeIV, scanCodeTV, toolbar, useInstructionsIV, useInstructionsTV);
    }
    // Converts the ID kept in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
