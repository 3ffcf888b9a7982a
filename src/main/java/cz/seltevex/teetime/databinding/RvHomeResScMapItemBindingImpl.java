/*
 * Holds the four buttons of a reservation, selfcheck and map row and stores a
 * ReservationSelfcheckMap model, but writes none of the model into the views. setModel only keeps
 * the reference, and executeBindings only clears mDirtyFlags under the object lock. After the
 * first pass, hasPendingBindings therefore reports false until invalidateAll sets the 0x2 bit
 * again.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class RvHomeResScMapItemBindingImpl extends RvHomeResScMapItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reservationButton, 1);
        sViewsWithIds.put(R.id.selfcheckButton, 2);
        sViewsWithIds.put(R.id.mapButton, 3);
        // Every button is found by id, so the array has five slots: the LinearLayout root at 0 and
        // the buttons at 1 to 4, which the constructor passes on in the order course, map,
        // reservation, selfcheck.
        sViewsWithIds.put(R.id.courseButton, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvHomeResScMapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvHomeResScMapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field starts with all bits set, and this call overwrites it with 0x2 and
        // schedules the first pass, which then leaves the flags at zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 24 is the id of the "model" variable
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.ui.home.HomeRow.ReservationSelfcheckMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.ui.home.HomeRow.ReservationSelfcheckMap Model) {
        // Sets no flag and requests no rebind, so giving a model leaves hasPendingBindings as it
        // was.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
