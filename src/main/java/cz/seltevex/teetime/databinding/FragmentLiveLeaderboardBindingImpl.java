/*
 * Binds a LiveScoringLeaderboardViewModel to the live leaderboard layout. It shows or hides an
 * included no-data view, sets that view's message, and enables or disables pull-to-refresh.
 * Setting the model, or a change in the observed noData or noDataMessage LiveData, sets a dirty
 * bit and requests a rebind. executeBindings then swaps the bits out under the lock and updates
 * only the affected views. The included binding shares this binding's invalidation, lifecycle
 * owner and execution pass.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentLiveLeaderboardBindingImpl extends FragmentLiveLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One included layout, nodata_layout, goes into slot 4 inside the root at slot 0; 6 is the
        // total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {R.layout.nodata_layout});
        // The category view is found by plain id into slot 3 and the recycler view into slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.categoryView, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included no-data view; its root receives the visibility and message updates.
     */
    @NonNull
    private final NodataLayoutBinding mboundView01;
    /**
     * LinearLayout in slot 1; it gets no bound values, and its tag is only cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // dirty flags: 0x1 viewModel.noData, 0x2 viewModel.noDataMessage, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 6-slot array: slot 0 is the CoordinatorLayout root, 1 the LinearLayout,
     * 2 the swipe container and 4 the included binding.
     */
    public FragmentLiveLeaderboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for noData and id 1 for noDataMessage.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (NodataLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Full rebind so every view gets an initial value; with no model, visibility reads false,
        // the message null and pull-to-refresh is off.
        invalidateAll();
    }

    /**
     * The full-rebind bit 0x8 is in all three masks used by executeBindings. The included binding
     * is invalidated as well.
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
     * Pending if this binding has any flag set or the included binding still has work.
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
     * Only id 52 is handled, by setViewModel; other ids return false. A mismatched type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to every mask, so the next pass re-reads all three values from the new model
     * and moves both observers to its LiveData.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration id, 0 for noData and 1 for noDataMessage; returning true
     * schedules a rebind, and unknown ids return false.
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
     * Only fieldId 0 marks noData dirty.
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
    /**
     * Only fieldId 0 marks noDataMessage dirty.
     */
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
     * Bits are copied and cleared atomically, so changes made during the pass trigger another
     * rebind. Example: a message change gives dirtyFlags 0x2. 0x2 & 0xe sets the message, while
     * 0x2 & 0xd and 0x2 & 0xc are zero, so visibility and the swipe container stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelNoDataGetValueBoolean = false;
        boolean viewModelSupportsPullToRefresh = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel viewModel = mViewModel;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.Boolean viewModelNoDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // supportsPullToRefresh is not observed; it is refreshed only for a new model or a
                // full rebind.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
            // Registration id 0 is updated even when null, so it always tracks the LiveData just
            // read.
            updateLiveDataRegistration(0, viewModelNoData);


                // A missing model, LiveData or value becomes false after safeUnbox.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read safeUnbox(viewModel.noData.getValue())
                viewModelNoDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
            // Registration id 1 follows the current noDataMessage LiveData; the value stays null
            // if any link is missing.
            updateLiveDataRegistration(1, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }

        }
        // Each view write uses the same mask as its read, and all writes happen after all reads.
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValueBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(mboundView01);
    }
}
