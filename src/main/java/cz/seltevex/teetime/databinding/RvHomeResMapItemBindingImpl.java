/*
 * Binds a ReservationMap to its row: the model's titleMap, upper-cased, becomes the text of
 * mapButton, while reservationButton and courseButton are only held as references. State moves
 * through mDirtyFlags: setModel sets bit 0x1, invalidateAll sets bit 0x2, and each then asks for a
 * rebind. executeBindings later takes and clears the flags under the object lock, and it rewrites
 * the button text if either bit was set. Writers and the reader all synchronize on this object, so
 * bits set while a pass is running survive for the next pass.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class RvHomeResMapItemBindingImpl extends RvHomeResMapItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to the given slots of the bindings array, while the root (slot 0)
        // and mapButton (slot 1) are found through their layout tags, so the array needs four
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reservationButton, 2);
        sViewsWithIds.put(R.id.courseButton, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvHomeResMapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvHomeResMapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mapButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the button text is written even if no model is ever given.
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
            setModel((cz.seltevex.teetime.ui.home.HomeRow.ReservationMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.ui.home.HomeRow.ReservationMap Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps the 0x2 bit from an earlier invalidateAll that has not been bound yet.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.home.HomeRow.ReservationMap model = mModel;
        java.lang.String modelTitleMapToUpperCase = null;
        java.lang.String modelTitleMap = null;

        // The 0x3 mask covers both bits: after setModel alone the flags are 0x1, after
        // invalidateAll they are 0x2, and either gives a nonzero result, so the text is recomputed
        // in both cases.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.titleMap
                    modelTitleMap = model.getTitleMap();
                }


                // A null model or a null title leaves the text null, and that null goes to the
                // adapter as it is; toUpperCase uses the default locale.
                if (modelTitleMap != null) {
                    // read model.titleMap.toUpperCase()
                    modelTitleMapToUpperCase = modelTitleMap.toUpperCase();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapButton, modelTitleMapToUpperCase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
