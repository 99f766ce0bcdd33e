/*
 * Pushes an UnlockModuleVM's text, colours and click handler into the unlock card's views and
 * keeps them in step with the model. One long, mDirtyFlags, records pending work: bit 0x1 text,
 * 0x2 foreground colour, 0x4 background colour, 0x8 a new model, 0x10 a full refresh. setModel,
 * invalidateAll and the observable-field callbacks only set bits and request a rebind;
 * executeBindings later takes and clears the bits and updates only the views whose inputs changed.
 * The three observed fields occupy listener slots 0 to 2, which onFieldChange maps back to bits.
 */
package com.calnovo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.BR;
import com.calnovo.sdk.R;

public class ZsdkArticlePreviewUnlockViewBindingImpl extends ZsdkArticlePreviewUnlockViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only color_line_view is listed here, at index 5; the other five views are placed in the
        // bindings array by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_line_view, 5);
    }
    // listeners
    private OnClickListenerImpl mModelClickAndroidViewViewOnClickListener;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ZsdkArticlePreviewUnlockViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ZsdkArticlePreviewUnlockViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of listener slots, one for each observable field read from the model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            );
        // The views are cleared of tags here; colorLineView is not, and only its reference is
        // kept.
        this.accessIcon.setTag(null);
        this.cardView.setTag(null);
        this.previewAccessText.setTag(null);
        this.unlockArticleViewContainer.setTag(null);
        this.unlockFullAccessButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls inside every mask tested in executeBindings,
                // so it alone forces each group to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is inside every mask in executeBindings, so a new model refreshes text, both
            // colours and the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those passed to updateRegistration in executeBindings: 0 text, 1
        // foreground colour, 2 background colour. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeModelForegroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<android.text.Spanned> ModelText, int fieldId) {
        // Only a whole-field change sets the bit; returning true is what asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelForegroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelForegroundColor, int fieldId) {
        // Marks only the foreground group, so the next pass recolours icon and text but leaves the
        // text content alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelBackgroundColor, int fieldId) {
        // Marks only the background group, which touches just the card colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelForegroundColorGet = 0;
        android.text.Spanned modelTextGet = null;
        com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM model = mModel;
        java.lang.Integer modelBackgroundColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelForegroundColor = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelText = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelBackgroundColor = null;
        OnClickListenerImpl modelClickAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits; with none set, no model field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is text, new model or full refresh. For example, a text change alone gives 0x1,
            // which passes this test but fails 0x1a, 0x1c and 0x18.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                    }
                    // Points listener slot 0 at the current text field, or at nothing when the
                    // model or field is null, so later changes to that field reach
                    // onChangeModelText.
                    updateRegistration(0, modelText);


                    if (modelText != null) {
                        // read model.text.get()
                        modelTextGet = modelText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.foregroundColor
                        modelForegroundColor = model.getForegroundColor();
                    }
                    updateRegistration(1, modelForegroundColor);


                    if (modelForegroundColor != null) {
                        // read model.foregroundColor.get()
                        modelForegroundColorGet = androidx.databinding.ViewDataBinding.safeUnbox(modelForegroundColor.get());
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model::click
                        modelClickAndroidViewViewOnClickListener = (((mModelClickAndroidViewViewOnClickListener == null) ? (mModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.backgroundColor
                        modelBackgroundColor = model.getBackgroundColor();
                    }
                    updateRegistration(2, modelBackgroundColor);


                    if (modelBackgroundColor != null) {
                        // read model.backgroundColor.get()
                        modelBackgroundColorGet = modelBackgroundColor.get();
                    }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            // With no model, modelForegroundColorGet stays 0 and that value is applied to both
            // views.
            com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding.setForegroundColor(this.accessIcon, modelForegroundColorGet);
            com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding.setTextColor(this.previewAccessText, modelForegroundColorGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding.setCardBackgroundColor(this.cardView, androidx.databinding.ViewDataBinding.safeUnbox(modelBackgroundColorGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null modelTextGet, from a missing model or field, is passed through to the text
            // view as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewAccessText, modelTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs whenever the model changes, so a null model sets a null listener on the button.
            this.unlockFullAccessButton.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model whose click method receives the tap; replaced on each rebind through setValue.
         */
        private com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM value;
        public OnClickListenerImpl setValue(com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's click method.
            this.value.click(arg0); 
        }
    }
}
