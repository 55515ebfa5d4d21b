/*
 * Gives typed access to the views of the code-scan screen, so callers use fields instead of
 * looking each view up. The inflate methods build the view tree from the layout resource and pass
 * its root to bind; bind can also be called directly on a tree that already exists. bind checks
 * all nine required children in a fixed order and builds the object only when every one is found;
 * otherwise it throws an exception naming the first absent ID. The constructor is private, so
 * these static methods are the only way to get an instance.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.syrozo.nuernbergmobil.R;

public final class CodeScanFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatToggleButton actionLight;

  @NonNull
  public final MaterialButton actionSwitchToManual;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final MaterialCardView cardCameraView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView openSettings;

  @NonNull
  public final ImageView qrExample;

  @NonNull
  public final TextView qrLabel;

  @NonNull
  public final Toolbar toolbar;

  private CodeScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatToggleButton actionLight, @NonNull MaterialButton actionSwitchToManual,
      @NonNull PreviewView cameraView, @NonNull MaterialCardView cardCameraView,
      @NonNull ContentLoadingProgressBar loading, @NonNull TextView openSettings,
      @NonNull ImageView qrExample, @NonNull TextView qrLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionLight = actionLight;
    this.actionSwitchToManual = actionSwitchToManual;
    this.cameraView = cameraView;
    this.cardCameraView = cardCameraView;
    this.loading = loading;
    this.openSettings = openSettings;
    this.qrExample = qrExample;
    this.qrLabel = qrLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters during inflation while attachment
    // stays with this method; when attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.code_scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeScanFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported below.
    int id;
    // Example: if actionLight through loading are found but openSettings is absent, the break
    // leaves id at R.id.openSettings.
    missingId: {
      id = R.id.actionLight;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      AppCompatToggleButton actionLight = ViewBindings.findChildViewById(rootView, id);
      if (actionLight == null) {
        break missingId;
      }

      id = R.id.actionSwitchToManual;
      MaterialButton actionSwitchToManual = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchToManual == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cardCameraView;
      MaterialCardView cardCameraView = ViewBindings.findChildViewById(rootView, id);
      if (cardCameraView == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.openSettings;
      TextView openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.qrExample;
      ImageView qrExample = ViewBindings.findChildViewById(rootView, id);
      if (qrExample == null) {
        break missingId;
      }

      id = R.id.qrLabel;
      TextView qrLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every public field of the result is
      // non-null.
      return new CodeScanFragmentBinding((ConstraintLayout) rootView, actionLight,
          actionSwitchToManual, cameraView, cardCameraView, loading, openSettings, qrExample,
          qrLabel, toolbar);
    }
    // getResourceName turns the integer ID into its full resource name, so the message in the
    // example above ends in ":id/openSettings" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
