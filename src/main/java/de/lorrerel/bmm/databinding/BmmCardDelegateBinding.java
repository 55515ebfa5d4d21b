/*
 * Looks up the five required children of the bmm_card_delegate layout and keeps them as final
 * fields: two text views, two guidelines and a background image inside a card view root. inflate
 * creates the layout detached, optionally adds it to the parent, then passes the root to bind.
 * bind resolves each child by id in a fixed order and either builds the holder or throws for the
 * first id it cannot find.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.lorrerel.bmm.R;

@SuppressWarnings(value = "all")
public final class BmmCardDelegateBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final AppCompatImageView imageBackground;

    @NonNull
    public final TextView personnelNumber;

    private BmmCardDelegateBinding(@NonNull MaterialCardView rootView, @NonNull TextView companyName,
                                   @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
                                   @NonNull AppCompatImageView imageBackground,
                                   @NonNull TextView personnelNumber) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.imageBackground = imageBackground;
        this.personnelNumber = personnelNumber;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BmmCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BmmCardDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the layout root rather than
        // the parent, so bind receives the card. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bmm_card_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BmmCardDelegateBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id into id before searching, so a break out of this block leaves
        // id naming the first child not found. For example, if company_name is present but
        // guideline_bottom is not, the block exits with id set to R.id.guideline_bottom and skips
        // the later lookups.
        missingId:
        {
            id = R.id.company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.image_background;
            AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.personnel_number;
            TextView personnelNumber = ViewBindings.findChildViewById(rootView, id);
            if (personnelNumber == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast assumes the layout's top
            // element is a MaterialCardView.
            return new BmmCardDelegateBinding((MaterialCardView) rootView, companyName, guidelineBottom, guidelineTop,
                    imageBackground, personnelNumber);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in something like id/guideline_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
