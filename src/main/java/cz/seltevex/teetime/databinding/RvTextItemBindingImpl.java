/*
 * Shows a plain string in one TextView and a Spannable in a second, passing each one's non-null
 * state to the isVisible adapter. setValue and setSpannable each set their own bit in mDirtyFlags
 * and request a rebind. executeBindings clears the flags and touches only the views whose bit, or
 * the full-refresh bit 0x4, is set. Nothing observable is registered, so changes arrive only
 * through the setters.
 */
package cz.seltevex.teetime.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RvTextItemBindingImpl extends RvTextItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    private  long mDirtyFlags = -1L;

    public RvTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the FrameLayout root at index 0, the value TextView at index 1
        // and the spannable TextView at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, neither value is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone refreshes both views, because the masks 0x5 and 0x6 each include
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id maps to one setter. An unknown id returns false and changes nothing.
        if (42 == variableId) {
            setSpannable((Spannable) variable);
        }
        else if (51 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpannable(@Nullable Spannable Spannable) {
        this.mSpannable = Spannable;
        synchronized(this) {
            // Bit 0x1 marks only the spannable view for refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x2 marks only the value view for refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together, so a setter that runs during binding leaves a
            // new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spannable spannable = mSpannable;
        java.lang.String value = mValue;
        boolean valueJavaLangObjectNull = false;
        boolean spannableJavaLangObjectNull = false;

        // For example, after only setValue, dirtyFlags is 0x2. That fails the 0x5 test, so the
        // spannable view is left as it was, while the 0x6 test passes below.
        if ((dirtyFlags & 0x5L) != 0) {
            // read spannable != null
            spannableJavaLangObjectNull = (spannable) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read value != null
            valueJavaLangObjectNull = (value) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // isVisible receives only whether the value is non-null. setText then receives the
            // value itself, which may be null.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView1, valueJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // htmlText receives the Spannable and isVisible a non-null check, and both run only
            // when bit 0x1 or 0x4 is set.
            cz.seltevex.teetime.ui.BindingAdapterKt.htmlText(this.mboundView2, spannable);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, spannableJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): spannable
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
}
