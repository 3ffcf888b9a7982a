/*
 * Binds the tournaments list layout to a BasicViewModel, with the same dirty-flag scheme as the
 * teams screen but with a different view set. The constructor fills an 8-slot array from the view
 * tree, passes the two radio buttons, radio group, its container, the recycler and the swipe
 * container to the base class, and requests a full bind. View-model replacement and LiveData
 * changes in noData and noDataMessage each set their own bit. executeBindings turns those bits
 * into calls on the included no-data layout and on the swipe container, then flushes the included
 * binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentTournamentsBindingImpl extends FragmentTournamentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the included nodata_layout sits under slot 0, and its binding is stored in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {2},
            new int[] {R.layout.nodata_layout});
        // Id-located views and their slots: segmented control container 3, segmented control 4,
        // the two radio buttons 5 and 6, recycler 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.segmentedControl_container, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.segmentedControl, 4);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.allTournamentsButton, 5);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.myReservationsButton, 6);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;

    // state
    private long mDirtyFlags = -1L;

    public FragmentTournamentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array that mapBindings returns is indexed by the slot numbers above; slot 1 holds
        // the swipe container and slot 0 the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTournamentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observation slots are reserved, used as 0 for noData and 1 for noDataMessage.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-refresh bit before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any narrower pending bits are discarded, since 0x8 alone already selects every
                // branch of executeBindings.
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
        // The included binding counts too, because its work is done from executeBindings here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 52 maps to the view model; other ids return false so the caller knows the
        // variable was not set.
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
            // Replacing the model triggers a re-read of all three values, since 0x4 is in every
            // mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included layout so its LiveData observation
        // matches this one's.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot number other than 0 or 1 returns false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        // Only a fieldId of 0 marks the message dirty with bit 0x2.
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
        // Example: flags 0x2 from a message change alone match 0xe but not 0xc or 0xd, so only the
        // message adapter runs; flags 0x4 match all three masks.
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps a concurrent change from being
        // cleared before it is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelSupportsPullToRefresh = false;
        boolean viewModelNoDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // supportsPullToRefresh has no observer, so it is refreshed only on bits 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    // Re-registration moves slot 0 to the new LiveData, or drops the old one when
                    // there is none.
                    updateLiveDataRegistration(0, viewModelNoData);


                    // A null LiveData value unboxes to false.
                    if (viewModelNoData != null) {
                        // read viewModel.noData.getValue()
                        viewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
                    // Slot 1 now tracks the current message LiveData, or nothing when the view
                    // model is null.
                    updateLiveDataRegistration(1, viewModelNoDataMessage);


                    if (viewModelNoDataMessage != null) {
                        // read viewModel.noDataMessage.getValue()
                        viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model this passes false and disables the swipe gesture.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Applies the included binding's pending values in the same pass.
        executeBindingsOn(mboundView01);
    }
}
