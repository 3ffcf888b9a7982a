/*
 * Keeps a player summary row in step with a PlaymateViewModel. setModel stores the model, sets a
 * dirty bit and asks for a rebind. executeBindings later reads the golfer's name and handicap and
 * the discount name into three text views. The setters and the binding pass share the dirty bits,
 * which are guarded by the instance lock. Changes inside the model are not observed, so new values
 * appear only after setModel or invalidateAll runs again.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a player in the reservation summary: the golfer's full name and handicap, and the
 * name of the chosen discount, hidden when there is none.
 */
public class RvResPlayerSummaryItemBindingImpl extends RvResPlayerSummaryItemBinding  {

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


    public RvResPlayerSummaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvResPlayerSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array follows the layout's tag order, not the field order: slot 3 is the
        // discount, 2 the handicap and 1 the title. A local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were needed only by mapBindings to find the views, so they are cleared
        // once the views are held in fields.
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
                // Assigns rather than ORs, so a pending model bit is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings and the next pass rebinds everything.
                mDirtyFlags = 0x2L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // After invalidateAll this gives 0x3; either bit alone triggers the full re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Taking and clearing the flags under the lock means a setModel landing during this
            // pass sets its bit anew and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model. Each step checks for null: with no model or
        // no golfer, name and handicap are null, and with no discount, so is its name.
        cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel model = mModel;
        cz.seltevex.teetime.model.IGolfer modelGolfer = null;
        java.lang.String modelGolferFullName = null;
        java.lang.String modelGolferHcp = null;
        cz.seltevex.teetime.model.GameDiscount modelSelectedDiscount = null;
        java.lang.String modelSelectedDiscountName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read model.golfer
                modelGolfer = model != null ? model.getGolfer() : null;
                // read model.golfer.fullName
                modelGolferFullName = modelGolfer != null ? modelGolfer.getFullName() : null;
                // read model.golfer.hcp
                modelGolferHcp = modelGolfer != null ? modelGolfer.getHcp() : null;
                // read model.selectedDiscount
                modelSelectedDiscount = model != null ? model.getSelectedDiscount() : null;
                // read model.selectedDiscount.name
                modelSelectedDiscountName = modelSelectedDiscount != null ? modelSelectedDiscount.getName() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The discount and handicap go through hideForNull before their text is set; the title
            // does not.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.discountView, modelSelectedDiscountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, modelSelectedDiscountName);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.hcpView, modelGolferHcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpView, modelGolferHcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelGolferFullName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
