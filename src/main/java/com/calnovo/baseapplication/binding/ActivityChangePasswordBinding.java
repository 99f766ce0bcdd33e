/*
 * Keeps typed references to the views of the activity_change_password layout: three password
 * fields, each with a matching TextInputLayout, a title with its container, and confirm and cancel
 * controls. inflate builds the tree with the layout constant from com.sew.news.R and hands it to
 * bind. bind looks up each child by ID, stopping at the first absent one. Only if every lookup
 * succeeds does bind call the private constructor, so a returned binding never holds a null view.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Same object as authenticationContainer, since bind casts the root once and passes it for
     * both parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout authenticationContainer;

    /**
     * Declared as TextView, like confirmButton, so click handling is attached as on any plain view
     * rather than through a button type.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView changePasswordTitle;

    @NonNull
    public final TextView confirmButton;

    /**
     * The three password fields share one custom edit-text type and sit beside three
     * TextInputLayout tip fields; each field and tip is found by its own ID, not by nesting.
     */
    @NonNull
    public final PasswordTextInputEditText confirmPasswordField;

    @NonNull
    public final TextInputLayout confirmPasswordTip;

    @NonNull
    public final PasswordTextInputEditText newPasswordField;

    @NonNull
    public final TextInputLayout newPasswordTip;

    @NonNull
    public final PasswordTextInputEditText oldPasswordField;

    @NonNull
    public final TextInputLayout oldPasswordTip;

    @NonNull
    public final RelativeLayout titleContainer;

    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout authenticationContainer,
                                          @NonNull TextView cancelButton,
                                          @NonNull TextView changePasswordTitle,
                                          @NonNull TextView confirmButton,
                                          @NonNull PasswordTextInputEditText confirmPasswordField,
                                          @NonNull TextInputLayout confirmPasswordTip,
                                          @NonNull PasswordTextInputEditText newPasswordField,
                                          @NonNull TextInputLayout newPasswordTip,
                                          @NonNull PasswordTextInputEditText oldPasswordField,
                                          @NonNull TextInputLayout oldPasswordTip,
                                          @NonNull RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.authenticationContainer = authenticationContainer;
        this.cancelButton = cancelButton;
        this.changePasswordTitle = changePasswordTitle;
        this.confirmButton = confirmButton;
        this.confirmPasswordField = confirmPasswordField;
        this.confirmPasswordTip = confirmPasswordTip;
        this.newPasswordField = newPasswordField;
        this.newPasswordTip = newPasswordTip;
        this.oldPasswordField = oldPasswordField;
        this.oldPasswordTip = oldPasswordTip;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout constant is taken from com.sew.news.R by full name; the view is added to parent
        // only after inflation, so the value handed to bind is always the layout root itself.
        View root = inflater.inflate(com.sew.news.R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by name.
        int id;
        // id is overwritten before every lookup, so after a break it still names the view that
        // failed; the lookups run in alphabetical order of ID, and the first missing one wins.
        missingId: {
            // The root doubles as the authentication container; a root of another type throws
            // ClassCastException here, before any child lookup.
            LinearLayout authenticationContainer = (LinearLayout) rootView;

            // This ID constant comes from the imported R class, while the later lookups use
            // com.sew.news.R by full name; findViewById compares only the integer value, so the
            // view is found only if that value matches the ID in the inflated layout.
            id = R.id.cancel_button;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = com.sew.news.R.id.change_password_title;
            TextView changePasswordTitle = rootView.findViewById(id);
            if (changePasswordTitle == null) {
                break missingId;
            }

            id = com.sew.news.R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = com.sew.news.R.id.confirm_password_field;
            PasswordTextInputEditText confirmPasswordField = rootView.findViewById(id);
            if (confirmPasswordField == null) {
                break missingId;
            }

            id = com.sew.news.R.id.confirm_password_tip;
            TextInputLayout confirmPasswordTip = rootView.findViewById(id);
            if (confirmPasswordTip == null) {
                break missingId;
            }

            id = com.sew.news.R.id.new_password_field;
            PasswordTextInputEditText newPasswordField = rootView.findViewById(id);
            if (newPasswordField == null) {
                break missingId;
            }

            id = com.sew.news.R.id.new_password_tip;
            TextInputLayout newPasswordTip = rootView.findViewById(id);
            if (newPasswordTip == null) {
                break missingId;
            }

            id = com.sew.news.R.id.old_password_field;
            PasswordTextInputEditText oldPasswordField = rootView.findViewById(id);
            if (oldPasswordField == null) {
                break missingId;
            }

            id = com.sew.news.R.id.old_password_tip;
            TextInputLayout oldPasswordTip = rootView.findViewById(id);
            if (oldPasswordTip == null) {
                break missingId;
            }

            id = com.sew.news.R.id.title_container;
            RelativeLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; the three
            // TextViews, three password fields and three TextInputLayouts are interchangeable by
            // type, so a swap would compile and bind the wrong views.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, authenticationContainer,
                    cancelButton, changePasswordTitle, confirmButton, confirmPasswordField,
                    confirmPasswordTip, newPasswordField, newPasswordTip, oldPasswordField,
                    oldPasswordTip, titleContainer);
        }
        // Only reachable after a break; getResourceName converts id to a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
