/*
 * Applies a hole data list to a handicap table row. setHoleData stores the list, sets bit 0x2 and
 * requests a rebind. executeBindings then passes the list to the hcpData adapter on the inner
 * layout in slot 1. The radio group and its two buttons are kept by id only and carry no binding
 * expression.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;

public class RvHcpTableItemBindingImpl extends RvHcpTableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The selector group and both radio buttons take slots 2 to 4 of the five entry bindings
        // array. Slots 0 and 1 are the tagged layouts this class binds itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nineSelector, 2);
        sViewsWithIds.put(R.id.first9Button, 3);
        sViewsWithIds.put(R.id.second9Button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;
    public RvHcpTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvHcpTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no LiveData or observable is ever registered for this
        // row.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first pass always hands the current list,
                // even a null one, to hcpData.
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
        // Ids 28 and 12 match the two variables. Any other id returns false and changes nothing.
        if (28 == variableId) {
            setNine((Integer) variable);
        }
        else if (12 == variableId) {
            setHoleData((java.util.List<cz.seltevex.teetime.model.StipRoundHoleData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNine(@Nullable Integer Nine) {
        this.mNine = Nine;
    }
    @Override
    public void setHoleData(@Nullable java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> HoleData) {
        this.mHoleData = HoleData;
        synchronized(this) {
            // Bit 0x2 is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change notification can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a later setHoleData call
            // starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> holeData = mHoleData;
        // Runs for a new list (0x2) or a full invalidation (0x4). The same list reference is
        // passed again on each such pass.
        if ((dirtyFlags & 0x6L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.hcpData(this.mboundView1, holeData);
        }
    }
}
