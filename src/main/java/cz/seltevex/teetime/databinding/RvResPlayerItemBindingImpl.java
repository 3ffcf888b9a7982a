/*
 * Fills a booking row for one player from two variables: the PlaymateViewModel, whose golfer
 * supplies the name and handicap, and a Boolean for the discount mark. Each setter raises its own
 * bit in mDirtyFlags (0x1 for the model, 0x2 for the discount), and invalidateAll sets 0x4.
 * executeBindings checks each group of views against its own mask, so changing one variable
 * rewrites only the views that depend on it.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a player of the flight being booked: the golfer's full name and handicap, and the
 * discount mark shown while selectedDiscount is true.
 */
public class RvResPlayerItemBindingImpl extends RvResPlayerItemBinding  {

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


    public RvResPlayerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvResPlayerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tag slots run in the reverse of the field order here: discountView is slot 3, hcpView is
        // slot 2 and titleView is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags mapBindings used releases them. setRootTag then lets a later bind on
        // the root return this binding.
        this.mboundView0.setTag(null);
        this.discountView.setTag(null);
        this.hcpView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks (0x5 and 0x6), so on its own it makes the next pass
                // rewrite all three views.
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
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel) variable);
        }
        else if (41 == variableId) {
            setSelectedDiscount((java.lang.Boolean) variable);
        }
        else {
            // Ids other than the two handled here return false, telling the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setSelectedDiscount(@Nullable java.lang.Boolean SelectedDiscount) {
        this.mSelectedDiscount = SelectedDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners learn of the change now, under the id that setVariable maps to this setter.
        // The discount view waits for the next pass.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under one lock, so a setter called during this pass raises its
        // bit again and is bound in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel model = mModel;
        java.lang.Boolean selectedDiscount = mSelectedDiscount;
        cz.seltevex.teetime.model.IGolfer modelGolfer = null;
        java.lang.String modelGolferFullName = null;
        java.lang.String modelGolferHcp = null;
        boolean safeUnboxSelectedDiscount = false;

        // 0x5 matches a model change or a full invalidation. A null model, or a model whose golfer
        // is null, leaves the name and handicap null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.golfer
                modelGolfer = model != null ? model.getGolfer() : null;
                // read model.golfer.fullName
                modelGolferFullName = modelGolfer != null ? modelGolfer.getFullName() : null;
                // read model.golfer.hcp
                modelGolferHcp = modelGolfer != null ? modelGolfer.getHcp() : null;
        }
        // Example: only setSelectedDiscount(true) ran, so the flags are 0x2. 0x2 & 0x6 = 2 runs
        // this block, while 0x2 & 0x5 = 0 skips the name and handicap reads and writes.
        if ((dirtyFlags & 0x6L) != 0) {
                // read SafeUnbox.unbox(selectedDiscount); null reads as false
                safeUnboxSelectedDiscount = safeUnbox(selectedDiscount);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.discountView, safeUnboxSelectedDiscount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // hcpView takes both the visibility adapter and its text from the same handicap value,
            // while titleView shows the golfer's full name.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.hcpView, modelGolferHcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpView, modelGolferHcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelGolferFullName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selectedDiscount
        flag 2 (0x4L): null
    flag mapping end*/
}
