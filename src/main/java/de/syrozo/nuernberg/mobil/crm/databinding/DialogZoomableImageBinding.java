/*
 * Gives a zoomable image dialog typed access to its views: a back button, name and date texts, the
 * image, top and bottom overlays, and a ZoomFrameLayout from this app's util package. inflate
 * creates the dialog_zoomable_image tree under an optional parent and passes its root to bind.
 * bind resolves all seven children by id and only then wraps them, with the root cast to
 * ConstraintLayout, in a new binding. If any child is missing, bind throws a NullPointerException
 * naming the first one absent in lookup order.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;
import de.syrozo.nuernberg.mobil.crm.util.view.ZoomFrameLayout;

public final class DialogZoomableImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout overlayBottom;

  @NonNull
  public final FrameLayout overlayTop;

  /**
   * The zoom container; this binding only holds the reference, and the zoom behaviour belongs to
   * ZoomFrameLayout.
   */
  @NonNull
  public final ZoomFrameLayout zoomFrameLayout;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogZoomableImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView dateTextView,
      @NonNull AppCompatImageView imageView, @NonNull TextView nameTextView,
      @NonNull LinearLayout overlayBottom, @NonNull FrameLayout overlayTop,
      @NonNull ZoomFrameLayout zoomFrameLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.zoomFrameLayout = zoomFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoomableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoomableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout root; the
    // optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.dialog_zoomable_image, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoomableImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: backButton is tried first and zoomFrameLayout last, so
      // if overlayTop and zoomFrameLayout are both absent the message names overlayTop.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // R.id.imageView is also used by DialogImageUploadBinding; the lookup only searches under
      // this rootView, so it returns this layout's view.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.overlayBottom;
      LinearLayout overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        break missingId;
      }

      id = R.id.overlayTop;
      FrameLayout overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = R.id.zoomFrameLayout;
      ZoomFrameLayout zoomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomFrameLayout == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after all seven
      // lookups succeed.
      return new DialogZoomableImageBinding((ConstraintLayout) rootView, backButton, dateTextView,
          imageView, nameTextView, overlayBottom, overlayTop, zoomFrameLayout);
    }
    // id still has the value set before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
