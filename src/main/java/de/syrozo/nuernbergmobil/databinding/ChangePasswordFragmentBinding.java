/*
 * Holds typed references to the eleven views of the change_password_fragment layout. A username
 * field, an old password, a new password and a confirmation each come as a text field plus its
 * TextInputLayout, along with a change button, a ProgressBar and a toolbar. The inflate overloads
 * build the layout and give its root to bind. bind finds each child by id and builds the binding
 * through the private constructor, throwing with the id of the first missing child instead of
 * returning a partial binding.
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

public final class ChangePasswordFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout that bind received as the root, handed back by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton changePassword;

    @NonNull
    public final TextInputEditText confirmNewPassword;

    @NonNull
    public final TextInputLayout confirmNewPasswordLayout;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    /**
     * The text field paired with oldPasswordLayout; field and layout are separate views and can be
     * reached separately.
     */
    @NonNull
    public final TextInputEditText oldPassword;

    @NonNull
    public final TextInputLayout oldPasswordLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The username field, with usernameLayout as its wrapper, resolved last in bind together with
     * that layout.
     */
    @NonNull
    public final TextInputEditText username;

    @NonNull
    public final TextInputLayout usernameLayout;

    /**
     * Parameters follow the order used by the call in bind; several share the types
     * TextInputEditText and TextInputLayout, so a swapped pair would still build and would wire
     * views to the wrong fields.
     */
    private ChangePasswordFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton changePassword,
            @NonNull TextInputEditText confirmNewPassword,
            @NonNull TextInputLayout confirmNewPasswordLayout, @NonNull ProgressBar loading,
            @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordLayout,
            @NonNull TextInputEditText oldPassword, @NonNull TextInputLayout oldPasswordLayout,
            @NonNull Toolbar toolbar, @NonNull TextInputEditText username,
            @NonNull TextInputLayout usernameLayout) {
        this.rootView = rootView;
        this.changePassword = changePassword;
        this.confirmNewPassword = confirmNewPassword;
        this.confirmNewPasswordLayout = confirmNewPasswordLayout;
        this.loading = loading;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.oldPassword = oldPassword;
        this.oldPasswordLayout = oldPasswordLayout;
        this.toolbar = toolbar;
        this.username = username;
        this.usernameLayout = usernameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the layout root as the return value for bind, while a given
        // parent still provides layout params. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order changePassword, confirmNewPassword, confirmNewPasswordLayout,
        // loading, newPassword, newPasswordLayout, oldPassword, oldPasswordLayout, toolbar,
        // username, usernameLayout, and each writes its id into id first. Example: if oldPassword
        // and usernameLayout are both absent, the break happens at oldPassword, the seventh
        // lookup. Only oldPassword is named, and the remaining four children are never searched.
        missingId: {
            id = R.id.changePassword;
            MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
            if (changePassword == null) {
                break missingId;
            }

            id = R.id.confirmNewPassword;
            TextInputEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPassword == null) {
                break missingId;
            }

            id = R.id.confirmNewPasswordLayout;
            TextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.newPassword;
            TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.newPasswordLayout;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.oldPassword;
            TextInputEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
            if (oldPassword == null) {
                break missingId;
            }

            id = R.id.oldPasswordLayout;
            TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.username;
            TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.usernameLayout;
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameLayout == null) {
                break missingId;
            }

            // The root is cast only after all eleven children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ChangePasswordFragmentBinding((ConstraintLayout) rootView, changePassword,
                    confirmNewPassword, confirmNewPasswordLayout, loading, newPassword,
                    newPasswordLayout, oldPassword, oldPasswordLayout, toolbar, username,
                    usernameLayout);
        }
        // Reachable only by a break; getResourceName turns the stored id into its readable
        // package:type/entry form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
