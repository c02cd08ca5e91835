/*
 * Implements the unlock panel binding: it watches three observable fields of UnlockModuleVM, text,
 * foregroundColor and backgroundColor, plus the model reference, and copies their values onto the
 * icon, text, card and button. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under a lock and redoes only the view updates
 * those bits touch. Fields are re-registered on each pass that re-reads them, so swapping the
 * model moves the observers to the new fields. Bit 0x10 forces every update and is set by
 * invalidateAll, including once from the constructor.
 */
package com.calnovo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.BR;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;

public class ZsdkArticlePreviewUnlockViewBindingImpl extends ZsdkArticlePreviewUnlockViewBinding  {

    /**
     * No included layouts in this panel, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only color_line_view is located by id, into slot 5; slots 0 to 4 are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_line_view, 5);
    }
    /**
     * Cached click adapter reused across rebinds, so a new model only swaps its target instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mModelClickAndroidViewViewOnClickListener;

    public ZsdkArticlePreviewUnlockViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills, matching indexes 0 to 5 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ZsdkArticlePreviewUnlockViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching ids 0 to 2 used by updateRegistration and
        // onFieldChange; bindings slots are 0 container, 1 card, 2 icon, 3 text, 4 button, 5
        // colour line.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            );
        // Resets the tags of the five views from slots 0 to 4; colorLineView, found by id, keeps
        // its tag.
        this.accessIcon.setTag(null);
        this.cardView.setTag(null);
        this.previewAccessText.setTag(null);
        this.unlockArticleViewContainer.setTag(null);
        this.unlockFullAccessButton.setTag(null);
        // Ties this binding to the root view, so a later lookup from that root returns this
        // instance.
        setRootTag(root);
        // Schedules a first full pass, so before any setModel the views already get null text,
        // colour 0 and no button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone matches every mask in executeBindings
                // (0x19, 0x1a, 0x1c, 0x18), so other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings, so pending work means only a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.model == variableId) {
            setModel((UnlockModuleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UnlockModuleVM Model) {
        // Stored before the lock; executeBindings reads mModel after taking the dirty bits, so the
        // next pass sees this model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in all four masks, so a new model re-reads every field, re-registers
            // observers on the new model's fields and rebinds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 text, 1 foregroundColor, 2
        // backgroundColor; an unknown slot reports no change.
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
        // Only a whole-object change (BR._all) marks the text dirty; any other field id returns
        // false and so requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelForegroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelForegroundColor, int fieldId) {
        // Same rule, bit 0x2: a new colour alone makes the mask 0x2, which matches 0x1a but not
        // 0x19, 0x1c or 0x18, so only the icon and text colour are updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelBackgroundColor, int fieldId) {
        // Same rule, bit 0x4, which only the 0x1c card-background update matches.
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
        // Bits are taken and cleared together under the lock, so a change arriving while the views
        // are updated sets fresh bits for its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelBackgroundColorGet = null;
        java.lang.Integer modelForegroundColorGet = null;
        android.text.Spanned modelTextGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> javaLangObjectModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> javaLangObjectModelForegroundColorGet = null;
        int intModelForegroundColor = 0;
        android.view.View.OnClickListener modelClickAndroidViewViewOnClickListener = null;
        com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM model = mModel;
        androidx.databinding.ObservableField<java.lang.Integer> modelBackgroundColor = null;
        int intModelBackgroundColor = 0;

        // 0x1f is all five bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is reset, model and text: the text is re-read when the model or its text field
            // changed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.text
                        javaLangObjectModelTextGet = model.getText();
                    }
                    // Registers slot 0 on the current text field, or drops the registration when
                    // the model or field is null.
                    updateRegistration(0, javaLangObjectModelTextGet);


                    if (javaLangObjectModelTextGet != null) {
                        // read model.text.get()
                        modelTextGet = javaLangObjectModelTextGet.get();
                    }
            }
            // 0x1a is reset, model and foregroundColor.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.foregroundColor
                        javaLangObjectModelForegroundColorGet = model.getForegroundColor();
                    }
                    updateRegistration(1, javaLangObjectModelForegroundColorGet);


                    // safeUnbox below turns a null Integer into 0, so a missing model, field or
                    // value gives colour 0.
                    if (javaLangObjectModelForegroundColorGet != null) {
                        // read model.foregroundColor.get()
                        modelForegroundColorGet = javaLangObjectModelForegroundColorGet.get();
                    }


                    // read safeUnbox(model.foregroundColor.get())
                    intModelForegroundColor = androidx.databinding.ViewDataBinding.safeUnbox(modelForegroundColorGet);
            }
            // The click listener depends only on the model reference, so only bits 0x8 and 0x10
            // rebind it.
            if ((dirtyFlags & 0x18L) != 0) {



                    // A null model leaves the listener null, which clears the button's listener
                    // below; otherwise the cached adapter is pointed at the new model.
                    if (model != null) {
                        // read (model)::click
                        modelClickAndroidViewViewOnClickListener = (((mModelClickAndroidViewViewOnClickListener == null) ? (mModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // 0x1c is reset, model and backgroundColor.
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


                    // read safeUnbox(model.backgroundColor.get())
                    intModelBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(modelBackgroundColorGet);
            }
        }
        // The one foreground colour goes to both the icon and the preview text.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding.setForegroundColor(this.accessIcon, intModelForegroundColor);
            com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding.setTextColor(this.previewAccessText, intModelForegroundColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding.setCardBackgroundColor(this.cardView, intModelBackgroundColor);
        }
        // The Spanned value goes through the data-binding text adapter; it is null when there is
        // no model, field or value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewAccessText, modelTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.unlockFullAccessButton.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM value;
        /**
         * Returns null for a null model so no listener is installed; otherwise returns itself so
         * executeBindings can assign it in one expression.
         */
        public OnClickListenerImpl setValue(com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's click; value is set by setValue before this
            // listener is installed.
            value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.text
        flag 1 (0x2L): model.foregroundColor
        flag 2 (0x4L): model.backgroundColor
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
