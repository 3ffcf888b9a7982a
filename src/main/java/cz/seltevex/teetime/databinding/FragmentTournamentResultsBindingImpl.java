/*
 * Binds a tournament results screen to a BasicViewModel. It shows or hides an included no-data
 * layout and sets that layout's message from two LiveData values, and it turns pull-to-refresh on
 * or off from the view model. setViewModel, invalidateAll and the LiveData observers each OR a bit
 * into mDirtyFlags and ask for a rebind. executeBindings then takes the flags under the lock and
 * updates only the views whose mask meets those bits. The included no-data binding gets the same
 * invalidation and lifecycle owner, and it is executed at the end of each pass.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTournamentResultsBindingImpl extends FragmentTournamentResultsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the view tree. The nodata_layout include inside the view in slot 0 is
        // bound into slot 4 as its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // These views have no binding expressions, so mapBindings finds them by id and puts them
        // in slots 3, 5 and 6. Their ids come from cz.seltevex.blackbridge.R, not the app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.categoryView, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 5);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.nextButton, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentTournamentResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed LiveData slots: 0 for noData and 1 for
     * noDataMessage, matching onFieldChange. Slot 2 holds the swipe container and slot 1 a
     * LinearLayout kept only here.
     */
    private FragmentTournamentResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this bound view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[4];
        // Registers the include as a child of this binding, so its rebinds are run through this
        // binding.
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every view gets its value once before any change arrives.
        invalidateAll();
    }

    /**
     * The flags are replaced with 0x8 instead of ORed. Every mask tested in executeBindings
     * contains 0x8, so any bits already pending are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if the included no-data binding still
     * has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 52 is accepted, and it goes to setViewModel; any other id returns false. A
     * value that is not a BasicViewModel makes the cast throw.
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
     * Sets 0x4, which falls in the 0xc, 0xd and 0xe masks. Replacing the view model therefore
     * re-reads pull-to-refresh and re-registers both LiveData observers against the new model.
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
     * The include gets the same owner, so its LiveData observation follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. A true return marks the change
     * as one that needs a rebind; unknown slots return false.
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
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0, which covers the whole observed value, sets the noData bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        // Sets 0x2 on a change to the message LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives during the pass
     * therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelNoDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        boolean viewModelSupportsPullToRefresh = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;

        // 0xf is the union of all four bits; when none is set, no view-model value is read.
        if ((dirtyFlags & 0xfL) != 0) {


                // Pull-to-refresh depends only on the view model itself, so it is recomputed on a
                // new model (0x4) or a full invalidation (0x8), and never when a LiveData changes.
                if ((dirtyFlags & 0xcL) != 0) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = false;
                        if(viewModel != null) {
                            // read viewModel.supportsPullToRefresh()
                            viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        // The registration runs even when the value is null. Registering null
                        // drops the observer of a previous view model, so that model stops marking
                        // this binding dirty.
                        updateLiveDataRegistration(0, viewModelNoData);


                        // safeUnbox turns a null Boolean into false, so an unset noData keeps the
                        // no-data layout hidden.
                        if (viewModelNoData != null) {
                            // read viewModel.noData.getValue()
                            viewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noDataMessage
                            viewModelNoDataMessage = viewModel.getNoDataMessage();
                        }
                        // Slot 1 is handled the same way as slot 0.
                        updateLiveDataRegistration(1, viewModelNoDataMessage);


                        if (viewModelNoDataMessage != null) {
                            // read viewModel.noDataMessage.getValue()
                            viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                        }
                }
        }
        // Example: a noData change sets only 0x1. 0x1 & 0xd is nonzero, so visibility is updated,
        // while 0x1 & 0xe and 0x1 & 0xc are 0, so the message and pull-to-refresh are left as they
        // were.
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4.getRoot(), viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The message is null when there is no view model or no message LiveData.
            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView4.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the value stays false, so the refresh gesture is disabled.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the include's pending bindings after its root view has received visibility and
        // message, so both update in the same pass.
        executeBindingsOn(mboundView4);
    }
}
