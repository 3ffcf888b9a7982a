/*
 * Binds a BasicViewModel to the community detail layout. It shows or hides an included no-data
 * view, sets that view's message, and turns pull-to-refresh on or off. Setting the view model, or
 * a change in either observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then touches only the views
 * whose inputs changed. The included no-data binding is invalidated, given the lifecycle owner and
 * executed along with this one, so the two stay in step.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentCommunityDetailBindingImpl extends FragmentCommunityDetailBinding  {

    /**
     * One included layout, nodata_layout, is placed in binding slot 2 inside the root at slot 0.
     * The size 7 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {2},
            new int[] {R.layout.nodata_layout});
        // Maps plain view ids to slots 3 to 6 so mapBindings can find views that carry no
        // expressions. The private constructor casts slot 3 to the radio group, slots 4 and 5 to
        // the radio buttons and slot 6 to the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.segmentedControl, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.tournamentsButton, 4);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.membersButton, 5);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included no-data view; its root receives the visibility and message updates.
     */
    @NonNull
    private final NodataLayoutBinding mboundView01;

    // dirty flags: 0x1 viewModel.noData, 0x2 viewModel.noDataMessage, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and fills a 7-slot array: slot 0 is the root
     * FrameLayout, slot 1 the swipe container and slot 2 the included binding.
     */
    public FragmentCommunityDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration ids 0 (noData) and 1
        // (noDataMessage) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (NodataLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view gets a first value, even before a view model is
        // set; with no model, all read values fall back to false or null.
        invalidateAll();
    }

    /**
     * Replacing the flags with the full-rebind bit alone is enough, because every mask tested in
     * executeBindings (0xc, 0xd, 0xe) contains 0x8. The included binding is invalidated too, so
     * its views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unapplied flags or the included no-data binding still
     * has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 52 is accepted, and it is routed to setViewModel; any other id returns
     * false and changes nothing. The cast throws ClassCastException if the object is not a
     * BasicViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in all three masks, so the next pass re-reads pull-to-refresh, noData and
     * noDataMessage from the new instance and moves both LiveData observers to its fields.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes its LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 for noData, 1 for
     * noDataMessage. Returning true tells the base class to schedule a rebind; unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks noData dirty; any other id leaves the flags alone and returns false.
     */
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a change arriving during the pass sets
     * fresh bits and causes another rebind instead of being lost. Example: if only noData changed,
     * dirtyFlags is 0x1. Since 0x1 & 0xd is nonzero, visibility is updated; 0x1 & 0xe and 0x1 &
     * 0xc are zero, so the message and swipe container are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNoDataGetValueBoolean = false;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        boolean viewModelSupportsPullToRefresh = false;
        java.lang.String viewModelNoDataMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.Boolean viewModelNoDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // supportsPullToRefresh is read through a plain getter and is not observed, so it
                // is re-read only when the view model is replaced or on a full rebind (mask 0xc).
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
        }

        // Runs for a noData change, a new view model or a full rebind. The registration is updated
        // even when the view model is null, so id 0 always tracks the LiveData just read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
            updateLiveDataRegistration(0, viewModelNoData);


                // A null view model, a null LiveData or a null value all end up as false after
                // safeUnbox.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read safeUnbox(viewModel.noData.getValue())
                viewModelNoDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
        }
        // Same pattern for the message under mask 0xe; the value stays null if the view model or
        // its LiveData is null.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
            updateLiveDataRegistration(1, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }

        }
        // Views are written only after all reads, each behind the same mask as its read, so a
        // value is pushed only when its source changed.
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValueBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        // Without a view model the flag keeps its default of false, so the swipe container is
        // disabled.
        if ((dirtyFlags & 0xcL) != 0) {

            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Flushes the included binding's own pending work in this same pass.
        executeBindingsOn(mboundView01);
    }
}
