/*
 * Holds typed references to the fifteen views of the change_name_fragment layout. First name, last
 * name and birthday each get three views: a text field, its TextInputLayout and a separate error
 * TextView. Beside these are a required note, two description texts, a revert button, a save
 * button and a toolbar. The inflate overloads build the layout and pass its root to bind. bind
 * resolves every child by id in a fixed order and builds the binding through the private
 * constructor. If any child is missing, bind throws naming it, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ChangeNameFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout that bind received as the root, handed back by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText birthdayET;

    /**
     * A plain TextView kept apart from birthdayLayout, so the birthday field has two views that
     * can show an error, and code must pick one.
     */
    @NonNull
    public final TextView birthdayErrorTV;

    @NonNull
    public final TextInputLayout birthdayLayout;

    @NonNull
    public final TextInputEditText firstNameET;

    @NonNull
    public final TextView firstNameErrorTV;

    /**
     * The field names keep each id's spelling exactly, so this layout is firstnameLayout while its
     * field is firstNameET; references must use these names as written.
     */
    @NonNull
    public final TextInputLayout firstnameLayout;

    @NonNull
    public final TextInputEditText lastNameET;

    @NonNull
    public final TextView lastNameErrorTV;

    /**
     * Written lastnameLayout, beside lastNameET and lastNameErrorTV, with the same casing split as
     * the first-name group.
     */
    @NonNull
    public final TextInputLayout lastnameLayout;

    @NonNull
    public final TextView required;

    /**
     * Revert and save are separate MaterialButton fields.
     */
    @NonNull
    public final MaterialButton revertChanges;

    @NonNull
    public final MaterialButton save;

    @NonNull
    public final TextView ticketDesc;

    @NonNull
    public final TextView ticketTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Argument order matches the call in bind exactly; because many parameters share a type,
     * swapping two of them would still build and would wire views to the wrong fields.
     */
    private ChangeNameFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText birthdayET, @NonNull TextView birthdayErrorTV,
            @NonNull TextInputLayout birthdayLayout, @NonNull TextInputEditText firstNameET,
            @NonNull TextView firstNameErrorTV, @NonNull TextInputLayout firstnameLayout,
            @NonNull TextInputEditText lastNameET, @NonNull TextView lastNameErrorTV,
            @NonNull TextInputLayout lastnameLayout, @NonNull TextView required,
            @NonNull MaterialButton revertChanges, @NonNull MaterialButton save,
            @NonNull TextView ticketDesc, @NonNull TextView ticketTitle,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.birthdayET = birthdayET;
        this.birthdayErrorTV = birthdayErrorTV;
        this.birthdayLayout = birthdayLayout;
        this.firstNameET = firstNameET;
        this.firstNameErrorTV = firstNameErrorTV;
        this.firstnameLayout = firstnameLayout;
        this.lastNameET = lastNameET;
        this.lastNameErrorTV = lastNameErrorTV;
        this.lastnameLayout = lastnameLayout;
        this.required = required;
        this.revertChanges = revertChanges;
        this.save = save;
        this.ticketDesc = ticketDesc;
        this.ticketTitle = ticketTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so this root is what bind gets; addView attaches it only on
        // request, and attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.change_name_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeNameFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run birthday group, first-name group, last-name group, then required,
        // revertChanges, save, ticketDesc, ticketTitle, toolbar. Before each search, id is set to
        // that view's id, and the first null result breaks out. Example: if only ticketTitle is
        // missing, fourteen lookups succeed, the break comes at ticketTitle, and the exception
        // names it; toolbar is never searched.
        missingId: {
            id = R.id.birthdayET;
            TextInputEditText birthdayET = ViewBindings.findChildViewById(rootView, id);
            if (birthdayET == null) {
                break missingId;
            }

            id = R.id.birthdayErrorTV;
            TextView birthdayErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (birthdayErrorTV == null) {
                break missingId;
            }

            id = R.id.birthdayLayout;
            TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }

            id = R.id.firstNameET;
            TextInputEditText firstNameET = ViewBindings.findChildViewById(rootView, id);
            if (firstNameET == null) {
                break missingId;
            }

            id = R.id.firstNameErrorTV;
            TextView firstNameErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (firstNameErrorTV == null) {
                break missingId;
            }

            id = R.id.firstnameLayout;
            TextInputLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstnameLayout == null) {
                break missingId;
            }

            id = R.id.lastNameET;
            TextInputEditText lastNameET = ViewBindings.findChildViewById(rootView, id);
            if (lastNameET == null) {
                break missingId;
            }

            id = R.id.lastNameErrorTV;
            TextView lastNameErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (lastNameErrorTV == null) {
                break missingId;
            }

            id = R.id.lastnameLayout;
            TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastnameLayout == null) {
                break missingId;
            }

            id = R.id.required;
            TextView required = ViewBindings.findChildViewById(rootView, id);
            if (required == null) {
                break missingId;
            }

            id = R.id.revertChanges;
            MaterialButton revertChanges = ViewBindings.findChildViewById(rootView, id);
            if (revertChanges == null) {
                break missingId;
            }

            id = R.id.save;
            MaterialButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.ticketDesc;
            TextView ticketDesc = ViewBindings.findChildViewById(rootView, id);
            if (ticketDesc == null) {
                break missingId;
            }

            id = R.id.ticketTitle;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast here only after all fifteen children were found, so a root of
            // another type throws ClassCastException rather than a missing-id error.
            return new ChangeNameFragmentBinding((ConstraintLayout) rootView, birthdayET,
                    birthdayErrorTV, birthdayLayout, firstNameET, firstNameErrorTV, firstnameLayout,
                    lastNameET, lastNameErrorTV, lastnameLayout, required, revertChanges, save,
                    ticketDesc, ticketTitle, toolbar);
        }
        // Only a break gets here; getResourceName converts the stored id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
