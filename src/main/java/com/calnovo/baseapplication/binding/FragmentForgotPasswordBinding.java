/*
 * Keeps typed references to the views of the fragment_forgot_password layout: a back control, an
 * email input with its TextInputLayout, a title and description with their container, and a send
 * button. inflate builds the tree and calls bind. bind resolves seven children by ID in order and
 * wraps the cast root with them in one immutable object. The first absent child stops binding with
 * an exception that names it.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Back control is an ImageView, so click handling is set on it as on any view.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * emailField and emailTip are separate lookups; the text is read from emailField, while
     * emailTip is the Material container typically used for its hint or error.
     */
    @NonNull
    public final TextInputEditText emailField;

    @NonNull
    public final TextInputLayout emailTip;

    @NonNull
    public final TextView forgotPasswordDescription;

    @NonNull
    public final TextView forgotPasswordTitle;

    /**
     * Custom button type, resolved by ID like the standard views; bind only checks that it exists,
     * not its state.
     */
    @NonNull
    public final CalnovoConversionButton sendButton;

    /**
     * A RelativeLayout found below the root, distinct from rootView even though both share that
     * type.
     */
    @NonNull
    public final RelativeLayout titleContainer;

    private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView backButton, @NonNull TextInputEditText emailField,
                                          @NonNull TextInputLayout emailTip,
                                          @NonNull TextView forgotPasswordDescription,
                                          @NonNull TextView forgotPasswordTitle,
                                          @NonNull CalnovoConversionButton sendButton,
                                          @NonNull RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailField = emailField;
        this.emailTip = emailTip;
        this.forgotPasswordDescription = forgotPasswordDescription;
        this.forgotPasswordTitle = forgotPasswordTitle;
        this.sendButton = sendButton;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the view its layout params from parent, while
        // bind still receives the layout root; adding it to parent happens only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by name.
        int id;
        // id is assigned before every lookup, so a break leaves it holding the ID of the first
        // view not found, in the order shown.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.email_field;
            TextInputEditText emailField = rootView.findViewById(id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.email_tip;
            TextInputLayout emailTip = rootView.findViewById(id);
            if (emailTip == null) {
                break missingId;
            }

            id = R.id.forgot_password_description;
            TextView forgotPasswordDescription = rootView.findViewById(id);
            if (forgotPasswordDescription == null) {
                break missingId;
            }

            id = R.id.forgot_password_title;
            TextView forgotPasswordTitle = rootView.findViewById(id);
            if (forgotPasswordTitle == null) {
                break missingId;
            }

            id = R.id.send_button;
            CalnovoConversionButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.title_container;
            RelativeLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            // Casts the root only after all lookups succeed; a root that is not a RelativeLayout
            // then throws ClassCastException, not the missing-view exception.
            return new FragmentForgotPasswordBinding((RelativeLayout) rootView, backButton, emailField,
                    emailTip, forgotPasswordDescription, forgotPasswordTitle, sendButton, titleContainer);
        }
        // Resolves the numeric id to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
