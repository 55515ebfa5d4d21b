/*
 * Holds typed references to the views of the change_email_fragment layout: a new email field and a
 * confirmation field, each with its TextInputLayout, plus a button, a ProgressBar and a toolbar.
 * The inflate overloads build the layout and pass its root to bind. bind looks up all seven
 * children by id, then hands them with the ConstraintLayout root to the private constructor. When
 * a child is absent, bind throws a NullPointerException naming it, so no half-filled binding
 * reaches a caller.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class ChangeEmailFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton changeEmail;

    /**
     * The text field inside confirmNewEmailLayout; the layout and the field are separate views,
     * and each has its own field here.
     */
    @NonNull
    public final TextInputEditText confirmNewEmail;

    @NonNull
    public final TextInputLayout confirmNewEmailLayout;

    @NonNull
    public final ProgressBar loading;

    /**
     * The text field paired with newEmailLayout.
     */
    @NonNull
    public final TextInputEditText newEmail;

    @NonNull
    public final TextInputLayout newEmailLayout;

    @NonNull
    public final Toolbar toolbar;

    private ChangeEmailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton changeEmail, @NonNull TextInputEditText confirmNewEmail,
            @NonNull TextInputLayout confirmNewEmailLayout, @NonNull ProgressBar loading,
            @NonNull TextInputEditText newEmail, @NonNull TextInputLayout newEmailLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.changeEmail = changeEmail;
        this.confirmNewEmail = confirmNewEmail;
        this.confirmNewEmailLayout = confirmNewEmailLayout;
        this.loading = loading;
        this.newEmail = newEmail;
        this.newEmailLayout = newEmailLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the layout root as the return value for bind, while a given
        // parent still supplies layout params; the manual addView then attaches it only on
        // request. Passing attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.change_email_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeEmailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching and breaks out as soon as one returns
        // null. Example: with changeEmail, confirmNewEmail and confirmNewEmailLayout found but
        // loading missing, the break comes at loading, and the message names that id; newEmail and
        // the later views are never searched.
        missingId: {
            id = R.id.changeEmail;
            MaterialButton changeEmail = ViewBindings.findChildViewById(rootView, id);
            if (changeEmail == null) {
                break missingId;
            }

            id = R.id.confirmNewEmail;
            TextInputEditText confirmNewEmail = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewEmail == null) {
                break missingId;
            }

            id = R.id.confirmNewEmailLayout;
            TextInputLayout confirmNewEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewEmailLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.newEmail;
            TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
            if (newEmail == null) {
                break missingId;
            }

            id = R.id.newEmailLayout;
            TextInputLayout newEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (newEmailLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Cast of the root happens only after all seven children were found; a root that is
            // not a ConstraintLayout throws ClassCastException here.
            return new ChangeEmailFragmentBinding((ConstraintLayout) rootView, changeEmail,
                    confirmNewEmail, confirmNewEmailLayout, loading, newEmail, newEmailLayout, toolbar);
        }
        // Only a break reaches this point, so id is the first missing view's id; getResourceName
        // turns it into its readable package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
