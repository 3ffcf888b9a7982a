/*
 * Holds two variables, a Golfer model and a nullable Boolean selected, and turns them into the
 * row's name, handicap and check-box state. Each setter stores its value, sets its dirty bit and
 * asks for a rebind. executeBindings later takes and clears all bits at once, then updates only
 * the views whose bits are dirty: bit 0x1 for the model, 0x2 for selected, and 0x4 as the
 * full-refresh bit.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a golfer row with a check box: the golfer's full name and handicap, and the box
 * checked while selected is true.
 */
public class RvGolferSelectableItemBindingImpl extends RvGolferSelectableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;


    public RvGolferSelectableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 3 is the check box handed to super as actionView; slots 1 and 2 are the name and
     * handicap text views, kept only here.
     */
    private RvGolferSelectableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to locate each view; they are cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable but passes both the 0x5 and 0x6 masks, so a full
                // rebind refreshes the text views and the check box together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 routes to setModel and 40 to setSelected; any other id returns false so the caller
        // sees it was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.Golfer) variable);
        }
        else if (40 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views do not change here; they change on the next executeBindings, after the listeners
     * have been notified with id 24.
     */
    public void setModel(@Nullable cz.seltevex.teetime.model.Golfer Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during the pass sets a
        // fresh bit and requests a new rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.Golfer model = mModel;
        java.lang.Boolean selected = mSelected;
        java.lang.String modelFullName = null;
        java.lang.String modelHcp = null;
        boolean safeUnboxSelected = false;

        // Example: only setSelected was called, so the flags are 0x2. Since 0x2 & 0x5 is 0, the
        // name and handicap views are left alone, while 0x2 & 0x6 is nonzero, so the check box
        // updates.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.fullName
                modelFullName = model != null ? model.getFullName() : null;
                // read model.hcp
                modelHcp = model != null ? model.getHcp() : null;
        }
        // A null selected is read as false, so the box shows unchecked.
        if ((dirtyFlags & 0x6L) != 0) {
                // read SafeUnbox.unbox(selected); null reads as false
                safeUnboxSelected = safeUnbox(selected);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFullName);
            // The handicap view goes through hideForNull with the same value before its text is
            // set.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView2, modelHcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelHcp);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actionView, safeUnboxSelected);
        }
    }
    /**
     * The constructor's invalidateAll replaces this starting value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
