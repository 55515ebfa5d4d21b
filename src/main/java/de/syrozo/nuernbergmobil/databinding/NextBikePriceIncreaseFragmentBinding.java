/*
 * Wraps the next_bike_price_increase_fragment layout in an object with one final field per
 * required child view. Calls go inflate, then bind, then the private constructor. inflate creates
 * the view tree, and bind walks twelve ids in order, returning early with an exception naming the
 * first id that is missing. The layout uses snake_case ids while the fields are camelCase, so
 * R.id.bike_icon fills bikeIcon, for example. Error messages therefore show the snake_case id, not
 * the field name.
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
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

public final class NextBikePriceIncreaseFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view in bind, so it is never null once an instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.agree_change_price; the field name differs from the id name.
   */
  @NonNull
  public final MaterialCheckBox agreeChangePrice;

  @NonNull
  public final TextView bikeDetails;

  /**
   * bikeIcon and cargoIcon are both GradientInfoCircle views; bind resolves the bike_ ids before
   * the cargo_ ids.
   */
  @NonNull
  public final GradientInfoCircle bikeIcon;

  @NonNull
  public final TextView bikeTitle;

  @NonNull
  public final TextView cargoDetails;

  @NonNull
  public final GradientInfoCircle cargoIcon;

  @NonNull
  public final TextView cargoTitle;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind invokes this, after confirming each of the twelve views exists, so all stored
   * references are non-null.
   */
  private NextBikePriceIncreaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox agreeChangePrice, @NonNull TextView bikeDetails,
      @NonNull GradientInfoCircle bikeIcon, @NonNull TextView bikeTitle,
      @NonNull TextView cargoDetails, @NonNull GradientInfoCircle cargoIcon,
      @NonNull TextView cargoTitle, @NonNull TextView details, @NonNull ImageView image,
      @NonNull MaterialButton submit, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreeChangePrice = agreeChangePrice;
    this.bikeDetails = bikeDetails;
    this.bikeIcon = bikeIcon;
    this.bikeTitle = bikeTitle;
    this.cargoDetails = cargoDetails;
    this.cargoIcon = cargoIcon;
    this.cargoTitle = cargoTitle;
    this.details = details;
    this.image = image;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikePriceIncreaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikePriceIncreaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. The attachToParent flag is honoured by
    // the addView call below, which fails if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.next_bike_price_increase_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikePriceIncreaseFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // absent. Lookups follow field order, from agree_change_price through toolbar.
    missingId: {
      id = R.id.agree_change_price;
      MaterialCheckBox agreeChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (agreeChangePrice == null) {
        break missingId;
      }

      id = R.id.bike_details;
      TextView bikeDetails = ViewBindings.findChildViewById(rootView, id);
      if (bikeDetails == null) {
        break missingId;
      }

      id = R.id.bike_icon;
      GradientInfoCircle bikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bikeIcon == null) {
        break missingId;
      }

      id = R.id.bike_title;
      TextView bikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bikeTitle == null) {
        break missingId;
      }

      id = R.id.cargo_details;
      TextView cargoDetails = ViewBindings.findChildViewById(rootView, id);
      if (cargoDetails == null) {
        break missingId;
      }

      id = R.id.cargo_icon;
      GradientInfoCircle cargoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cargoIcon == null) {
        break missingId;
      }

      id = R.id.cargo_title;
      TextView cargoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cargoTitle == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast assumes the root is a
      // ConstraintLayout.
      return new NextBikePriceIncreaseFragmentBinding((ConstraintLayout) rootView, agreeChangePrice,
          bikeDetails, bikeIcon, bikeTitle, cargoDetails, cargoIcon, cargoTitle, details, image,
          submit, title, toolbar);
    }
    // Example: if agree_change_price and bike_details resolve but bike_icon does not, id equals
    // R.id.bike_icon. The message then reads "Missing required view with ID: " followed by a name
    // ending in id/bike_icon, not bikeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
