/*
 * Gives typed access to the disruption_details_fragment layout: a LinearLayout root holding a
 * toolbar, a title, an info image, a button, and four light images (green, grey, red, yellow),
 * each paired with a description text. inflate builds the layout and passes its root to bind. bind
 * looks up the twelve children in the order the fields are declared and throws naming the first id
 * it cannot find. A returned binding therefore holds every one of the twelve views, and the final
 * fields keep them for the binding's life.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class DisruptionDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * greenLight, greyLight, redLight and yellowLight each have a matching description TextView
   * field; each half of a pair is looked up separately, so both must be present.
   */
  @NonNull
  public final ImageView greenLight;

  @NonNull
  public final TextView greenLightDescription;

  @NonNull
  public final ImageView greyLight;

  @NonNull
  public final TextView greyLightDescription;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView redLight;

  @NonNull
  public final TextView redLightDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView yellowLight;

  @NonNull
  public final TextView yellowLightDescription;

  /**
   * Private: instances come only from bind, so every binding has passed all twelve id checks.
   */
  private DisruptionDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView greenLight,
      @NonNull TextView greenLightDescription, @NonNull ImageView greyLight,
      @NonNull TextView greyLightDescription, @NonNull ImageView infoImage,
      @NonNull ImageView redLight, @NonNull TextView redLightDescription,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull ImageView yellowLight,
      @NonNull TextView yellowLightDescription) {
    this.rootView = rootView;
    this.button = button;
    this.greenLight = greenLight;
    this.greenLightDescription = greenLightDescription;
    this.greyLight = greyLight;
    this.greyLightDescription = greyLightDescription;
    this.infoImage = infoImage;
    this.redLight = redLight;
    this.redLightDescription = redLightDescription;
    this.title = title;
    this.toolbar = toolbar;
    this.yellowLight = yellowLight;
    this.yellowLightDescription = yellowLightDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.disruption_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionDetailsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    // Each lookup runs only after all earlier ones succeeded, so a view missing late in the list
    // is reported only after up to eleven earlier searches.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.green_light;
      ImageView greenLight = ViewBindings.findChildViewById(rootView, id);
      if (greenLight == null) {
        break missingId;
      }

      id = R.id.green_light_description;
      TextView greenLightDescription = ViewBindings.findChildViewById(rootView, id);
      if (greenLightDescription == null) {
        break missingId;
      }

      id = R.id.grey_light;
      ImageView greyLight = ViewBindings.findChildViewById(rootView, id);
      if (greyLight == null) {
        break missingId;
      }

      id = R.id.grey_light_description;
      TextView greyLightDescription = ViewBindings.findChildViewById(rootView, id);
      if (greyLightDescription == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.red_light;
      ImageView redLight = ViewBindings.findChildViewById(rootView, id);
      if (redLight == null) {
        break missingId;
      }

      id = R.id.red_light_description;
      TextView redLightDescription = ViewBindings.findChildViewById(rootView, id);
      if (redLightDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view with this id is not an androidx.appcompat Toolbar, the implicit cast on
      // assignment throws ClassCastException rather than reaching the missing-id message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yellow_light;
      ImageView yellowLight = ViewBindings.findChildViewById(rootView, id);
      if (yellowLight == null) {
        break missingId;
      }

      id = R.id.yellow_light_description;
      TextView yellowLightDescription = ViewBindings.findChildViewById(rootView, id);
      // Example: if only yellowLightDescription is missing, the eleven earlier views are all
      // found, id ends as R.id.yellow_light_description, and the exception names it.
      if (yellowLightDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when all twelve children were found.
      return new DisruptionDetailsFragmentBinding((LinearLayout) rootView, button, greenLight,
          greenLightDescription, greyLight, greyLightDescription, infoImage, redLight,
          redLightDescription, title, toolbar, yellowLight, yellowLightDescription);
    }
    // getResourceName turns the int id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
