/*
 * Binds the second time-selection layout to a TimeSelection2ndViewModel, switching between a
 * legacy RecyclerView and a LinearLayout alternative according to the view model's legacyMode
 * LiveData. The view model setter and the LiveData callback each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, re-reads
 * legacyMode, re-registers its observer and passes the value and its negation to the same
 * visibility adapter. No layouts are included, so pending work depends only on this object's own
 * flags.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.blackbridge.R;

public class FragmentResTimeSelection2ndBindingImpl extends FragmentResTimeSelection2ndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used: ids fill slots 3 to 7, and slots 0 to 2 (the root LinearLayout,
        // the inner LinearLayout and legacyRecyclerView) are mapped without an id entry.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondNineButton, 3);
        sViewsWithIds.put(R.id.recycler_wheel_view, 4);
        sViewsWithIds.put(R.id.instuctionView, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentResTimeSelection2ndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResTimeSelection2ndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, which holds legacyMode.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (cn.wongzhenyu.recyclerwheelview.RecyclerWheelView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.legacyRecyclerView.setTag(null);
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
                // Flag 2 (0x4) is enough, because it lies inside the 0x7 mask that executeBindings
                // checks.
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
        // Accepts only the id that setViewModel announces; any other id returns false and sets
        // nothing.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) marks that a new view model must be read and its legacyMode observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLegacyMode((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLegacyMode(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelLegacyMode, int fieldId) {
        // Only field id 0 marks legacyMode dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLegacyModeGet = false;
        boolean viewModelLegacyModeGetBooleanFalse = false;
        cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel viewModel = mViewModel;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelLegacyMode = null;

        // Mask 0x7 covers all three flags, so a legacyMode change, a new view model or a full
        // invalidation each run the whole block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.legacyMode
                    viewModelLegacyMode = viewModel.getLegacyMode();
                }
                // This is done even with null, so the observer follows the current view model or
                // is dropped when there is none.
                updateLiveDataRegistration(0, viewModelLegacyMode);


                if (viewModelLegacyMode != null) {
                    // read viewModel.legacyMode.getValue()
                    viewModelLegacyModeGet = ViewDataBinding.safeUnbox(viewModelLegacyMode.getValue());
                }


                // read !viewModelLegacyModeGet
                viewModelLegacyModeGetBooleanFalse = !viewModelLegacyModeGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite values. For example, legacyMode true passes true
            // for legacyRecyclerView and false for mboundView1, and false swaps them.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.legacyRecyclerView, viewModelLegacyModeGet);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView1, viewModelLegacyModeGetBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.legacyMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
