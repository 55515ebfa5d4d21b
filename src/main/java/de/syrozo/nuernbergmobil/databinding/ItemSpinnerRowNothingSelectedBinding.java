/*
 * Binds a layout whose root is a single CheckedTextView, so bind does no child lookups: it casts
 * the given view and stores it twice, once as the root and once as title. Both inflate overloads
 * route through bind.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;

public final class ItemSpinnerRowNothingSelectedBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * This is the same object as rootView, so changing title's text or checked state changes the
     * root.
     */
    @NonNull
    public final CheckedTextView title;

    private ItemSpinnerRowNothingSelectedBinding(@NonNull final CheckedTextView rootView,
            @NonNull final CheckedTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerRowNothingSelectedBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return ItemSpinnerRowNothingSelectedBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerRowNothingSelectedBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.item_spinner_row_nothing_selected, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemSpinnerRowNothingSelectedBinding.bind(root);
    }

    @NonNull
    public static ItemSpinnerRowNothingSelectedBinding bind(@NonNull final View rootView) {
        // This is an explicit runtime check, since the @NonNull annotation alone enforces nothing
        // when the code runs; the message is only the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the title view.
        final CheckedTextView title = (CheckedTextView) rootView;
        return new ItemSpinnerRowNothingSelectedBinding((CheckedTextView) rootView, title);
    }
}
