/*
 * Connects all 24 required children of layout fragment_company_account to final fields. The views
 * form three rows that follow one naming pattern: abo, dt_abo and firma, each with a title,
 * description, image, navigator and divider. They also include a constraint Group for the second
 * row, two ContentLoadingProgressBars, a loading overlay, and a toolbar with its divider. inflate
 * creates the tree and calls bind, which finds the 24 ids in order and builds the object only when
 * all are present. One missing view makes the whole bind throw, and the message names that view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class FragmentCompanyAccountBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given root to ConstraintLayout, which
   * the Group helper also needs as its parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted under R.id.abo, and only View members are
   * reachable through this field.
   */
  @NonNull
  public final View abo;

  @NonNull
  public final TextView aboDescription;

  @NonNull
  public final View aboDivider;

  @NonNull
  public final ImageView aboImage;

  @NonNull
  public final ImageView aboNavigator;

  @NonNull
  public final TextView aboTitle;

  /**
   * Bound from R.id.dt_abo; the field takes the camel-case form of the id, so searching the code
   * for dt_abo finds only the lookup in bind.
   */
  @NonNull
  public final View dtAbo;

  @NonNull
  public final TextView dtAboDescription;

  @NonNull
  public final View dtAboDivider;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, so this is
   * a way to show or hide the views of the dt_abo row together.
   */
  @NonNull
  public final Group dtAboGroup;

  @NonNull
  public final ImageView dtAboImage;

  @NonNull
  public final ImageView dtAboNavigator;

  @NonNull
  public final TextView dtAboTitle;

  /**
   * Plain View under R.id.firma, and the row view for the firmenKonto fields that follow.
   */
  @NonNull
  public final View firma;

  @NonNull
  public final TextView firmenKontoDescription;

  @NonNull
  public final View firmenKontoDivider;

  @NonNull
  public final ImageView firmenKontoImage;

  @NonNull
  public final ImageView firmenKontoNavigator;

  @NonNull
  public final TextView firmenKontoTitle;

  /**
   * ContentLoadingProgressBar delays its show and hide calls instead of changing visibility at
   * once, so the bar may not appear or vanish right after a call.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * Bound from R.id.loading_overlay, and typed as FrameLayout so callers can change its visibility
   * or children directly.
   */
  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * A second ContentLoadingProgressBar, separate from loading; the two are distinct views with
   * distinct ids and are not linked by this class.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Takes the views in the same order that bind finds them. Keep both in step when a view is
   * added, since neighbours of the same type, such as the ImageView image and navigator pairs,
   * would silently swap if they were misordered.
   */
  private FragmentCompanyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View abo,
      @NonNull TextView aboDescription, @NonNull View aboDivider, @NonNull ImageView aboImage,
      @NonNull ImageView aboNavigator, @NonNull TextView aboTitle, @NonNull View dtAbo,
      @NonNull TextView dtAboDescription, @NonNull View dtAboDivider, @NonNull Group dtAboGroup,
      @NonNull ImageView dtAboImage, @NonNull ImageView dtAboNavigator,
      @NonNull TextView dtAboTitle, @NonNull View firma, @NonNull TextView firmenKontoDescription,
      @NonNull View firmenKontoDivider, @NonNull ImageView firmenKontoImage,
      @NonNull ImageView firmenKontoNavigator, @NonNull TextView firmenKontoTitle,
      @NonNull ContentLoadingProgressBar loading, @NonNull FrameLayout loadingOverlay,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.abo = abo;
    this.aboDescription = aboDescription;
    this.aboDivider = aboDivider;
    this.aboImage = aboImage;
    this.aboNavigator = aboNavigator;
    this.aboTitle = aboTitle;
    this.dtAbo = dtAbo;
    this.dtAboDescription = dtAboDescription;
    this.dtAboDivider = dtAboDivider;
    this.dtAboGroup = dtAboGroup;
    this.dtAboImage = dtAboImage;
    this.dtAboNavigator = dtAboNavigator;
    this.dtAboTitle = dtAboTitle;
    this.firma = firma;
    this.firmenKontoDescription = firmenKontoDescription;
    this.firmenKontoDivider = firmenKontoDivider;
    this.firmenKontoImage = firmenKontoImage;
    this.firmenKontoNavigator = firmenKontoNavigator;
    this.firmenKontoTitle = firmenKontoTitle;
    this.loading = loading;
    this.loadingOverlay = loadingOverlay;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no parent layout params and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the inflated root and not the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_company_account, parent, false);
    // Passing true with a null parent throws a NullPointerException when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores the id and then searches; e.g. if dt_abo_group is missing, the nine views
    // from abo to dtAboDivider have been found, id holds R.id.dt_abo_group, and the fourteen later
    // lookups are skipped.
    missingId: {
      id = R.id.abo;
      View abo = ViewBindings.findChildViewById(rootView, id);
      if (abo == null) {
        break missingId;
      }

      id = R.id.aboDescription;
      TextView aboDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboDescription == null) {
        break missingId;
      }

      id = R.id.aboDivider;
      View aboDivider = ViewBindings.findChildViewById(rootView, id);
      if (aboDivider == null) {
        break missingId;
      }

      id = R.id.aboImage;
      ImageView aboImage = ViewBindings.findChildViewById(rootView, id);
      if (aboImage == null) {
        break missingId;
      }

      id = R.id.aboNavigator;
      ImageView aboNavigator = ViewBindings.findChildViewById(rootView, id);
      if (aboNavigator == null) {
        break missingId;
      }

      id = R.id.aboTitle;
      TextView aboTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboTitle == null) {
        break missingId;
      }

      // The snake_case ids dt_abo, dt_abo_group and loading_overlay sit between camel-case ones,
      // so renaming a layout id means changing the matching R.id reference here.
      id = R.id.dt_abo;
      View dtAbo = ViewBindings.findChildViewById(rootView, id);
      if (dtAbo == null) {
        break missingId;
      }

      id = R.id.dtAboDescription;
      TextView dtAboDescription = ViewBindings.findChildViewById(rootView, id);
      if (dtAboDescription == null) {
        break missingId;
      }

      id = R.id.dtAboDivider;
      View dtAboDivider = ViewBindings.findChildViewById(rootView, id);
      if (dtAboDivider == null) {
        break missingId;
      }

      id = R.id.dt_abo_group;
      // Group is a View subclass, so the same lookup finds it; the search only needs its id to be
      // present in the tree.
      Group dtAboGroup = ViewBindings.findChildViewById(rootView, id);
      if (dtAboGroup == null) {
        break missingId;
      }

      id = R.id.dtAboImage;
      ImageView dtAboImage = ViewBindings.findChildViewById(rootView, id);
      if (dtAboImage == null) {
        break missingId;
      }

      id = R.id.dtAboNavigator;
      ImageView dtAboNavigator = ViewBindings.findChildViewById(rootView, id);
      if (dtAboNavigator == null) {
        break missingId;
      }

      id = R.id.dtAboTitle;
      TextView dtAboTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtAboTitle == null) {
        break missingId;
      }

      id = R.id.firma;
      View firma = ViewBindings.findChildViewById(rootView, id);
      if (firma == null) {
        break missingId;
      }

      id = R.id.firmenKontoDescription;
      TextView firmenKontoDescription = ViewBindings.findChildViewById(rootView, id);
      if (firmenKontoDescription == null) {
        break missingId;
      }

      id = R.id.firmenKontoDivider;
      View firmenKontoDivider = ViewBindings.findChildViewById(rootView, id);
      if (firmenKontoDivider == null) {
        break missingId;
      }

      id = R.id.firmenKontoImage;
      ImageView firmenKontoImage = ViewBindings.findChildViewById(rootView, id);
      if (firmenKontoImage == null) {
        break missingId;
      }

      id = R.id.firmenKontoNavigator;
      ImageView firmenKontoNavigator = ViewBindings.findChildViewById(rootView, id);
      if (firmenKontoNavigator == null) {
        break missingId;
      }

      id = R.id.firmenKontoTitle;
      TextView firmenKontoTitle = ViewBindings.findChildViewById(rootView, id);
      if (firmenKontoTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all 24
      // children were found.
      return new FragmentCompanyAccountBinding((ConstraintLayout) rootView, abo, aboDescription,
          aboDivider, aboImage, aboNavigator, aboTitle, dtAbo, dtAboDescription, dtAboDivider,
          dtAboGroup, dtAboImage, dtAboNavigator, dtAboTitle, firma, firmenKontoDescription,
          firmenKontoDivider, firmenKontoImage, firmenKontoNavigator, firmenKontoTitle, loading,
          loadingOverlay, progressBar, toolbar, toolbarDivider);
    }
    // The stored id resolves to a full name such as package:id/dt_abo_group, so the exception
    // shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
