/*
 * Fills a subtotal cell from five strings: a name that is always written, and four results, each
 * shown only when non-null. Each setter stores its value, sets its own dirty bit, notifies the
 * change and requests a rebind. executeBindings then takes and clears the bits under a lock and
 * updates only the TextViews whose bit, or the invalidate-all bit 0x20, is set. The constructor
 * maps the six views and then invalidates everything, so the first pass writes all of them.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View 0 is the root FrameLayout, view 1 shows the name, and views 2 to 5 show results 1 to 4.
 */
public class RvLiveSubtotalCellBindingImpl extends RvLiveSubtotalCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public RvLiveSubtotalCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers view indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvLiveSubtotalCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first binding pass therefore writes the name and all four results, and hides any
        // result that is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x28 and
                // 0x30), so setting it alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 27 is the name and 33 to 36 are results 1 to 4. An unknown
        // id returns false. A non-String value for a known id throws ClassCastException.
        if (33 == variableId) {
            setResult1((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setResult2((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setResult3((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setResult4((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult1(@Nullable java.lang.String Result1) {
        this.mResult1 = Result1;
        synchronized(this) {
            // Bits follow the flag mapping: result1 is 0x1, the name 0x2, and results 2 to 4 are
            // 0x4, 0x8 and 0x10. They do not follow the order of the ids.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // The name is bit 0x2, so its text is rewritten only when this bit or 0x20 is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setResult2(@Nullable java.lang.String Result2) {
        this.mResult2 = Result2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setResult3(@Nullable java.lang.String Result3) {
        this.mResult3 = Result3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setResult4(@Nullable java.lang.String Result4) {
        this.mResult4 = Result4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered here, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock that the setters also use, so a
            // change made during this pass leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the visibility check and the text in a block come from the
        // same value.
        java.lang.String result1 = mResult1;
        java.lang.String name = mName;
        java.lang.String result2 = mResult2;
        java.lang.String result3 = mResult3;
        java.lang.String result4 = mResult4;
        // Despite the names, each of these flags is true when its result is non-null. All four
        // stay false when their block does not run.
        boolean result1ResultNull = false;
        boolean result2ResultNull = false;
        boolean result3ResultNull = false;
        boolean result4ResultNull = false;

        // For example, after setResult1 alone, dirtyFlags is 0x1 and only the two 0x21 blocks run,
        // so the name and the other results keep their current text.
        if ((dirtyFlags & 0x21L) != 0) {



                // read result1 != null
                result1ResultNull = (result1) != (null);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // read result2 != null
                result2ResultNull = (result2) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // read result3 != null
                result3ResultNull = (result3) != (null);
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // read result4 != null
                result4ResultNull = (result4) != (null);
        }
        // The name has no visibility rule; a null name is passed to setText as it is.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The visibility is set before the text, and both come from the same result1 local. A
            // null result hides view 2 and also passes null to setText.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, result1ResultNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, result1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Same rule for result2 on view 3, gated by bit 0x4 or 0x20.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView3, result2ResultNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, result2);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Same rule for result3 on view 4, gated by bit 0x8 or 0x20.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, result3ResultNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, result3);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Same rule for result4 on view 5, gated by bit 0x10 or 0x20.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView5, result4ResultNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, result4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result1
        flag 1 (0x2L): name
        flag 2 (0x4L): result2
        flag 3 (0x8L): result3
        flag 4 (0x10L): result4
    flag mapping end*/
}
