/*
 * Connects the refreshments fragment layout to a BasicViewModel. It maps the inflated view tree
 * into fixed slots, observes the view model's noData and noDataMessage LiveData, and pushes their
 * values into an included no-data layout. The view model's pull-to-refresh flag enables or
 * disables the swipe container. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. The included layout's binding is invalidated, given
 * the lifecycle owner and executed along with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRefreshmentsBindingImpl extends FragmentRefreshmentsBinding  {

    /**
     * There are seven binding slots, and the include at the root puts the nodata_layout binding in
     * slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {2},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views found by id go into slots 3 to 6, so slots 0 and 1 (the root FrameLayout and the
        // swipe container) must be found another way during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.segmentedControl, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.offersButton, 4);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.ordersButton, 5);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;

    public FragmentRefreshmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRefreshmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for noData and slot 1 for
        // noDataMessage, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings read every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) alone is enough, because each mask in executeBindings (0xd, 0xe,
                // 0xc) contains it, so all three values are re-read.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout also counts, so this returns true while either
        // binding still has work.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id that setViewModel announces is accepted; any other id returns
        // false, so the caller knows it was not handled.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in all three masks, so a new view model re-reads noData,
            // noDataMessage and the pull-to-refresh flag and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only field id 0 marks the value dirty; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noDataGet = false;
        java.lang.String noDataMessageGet = null;
        boolean supportsPullToRefreshGet = false;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;

        // Mask 0xd is flags 0, 2 and 3: a noData change, a new view model or a full invalidation.
        // For example, a noData change alone gives 0x1 & 0xd = 0x1, while 0x1 & 0xe and 0x1 & 0xc
        // are 0, so only the no-data visibility is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // This is called even with null, so the observer in slot 0 follows the current
                // view model or is dropped when there is none.
                updateLiveDataRegistration(0, viewModelNoData);


                // A null Boolean unboxes to false, so a missing view model or unset value passes
                // false to isVisible.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    noDataGet = ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                }
        }
        // Mask 0xe is flags 1, 2 and 3. The message stays null when there is no view model or no
        // LiveData.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                updateLiveDataRegistration(1, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    noDataMessageGet = viewModelNoDataMessage.getValue();
                }
        }
        // Mask 0xc holds only flags 2 and 3. supportsPullToRefresh is read directly rather than
        // observed, so it is refreshed only when the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    supportsPullToRefreshGet = viewModel.getSupportsPullToRefresh();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), noDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), noDataMessageGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.swipeContainer.setEnabled(supportsPullToRefreshGet);
        }
        // Runs the included layout's pending bindings in the same pass, after its root visibility
        // and message are set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.noDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
