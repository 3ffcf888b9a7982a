/*
 * Binds the tournament teams screen layout to a TeamsViewModel. The constructor maps the inflated
 * view tree into a slot array, passes the category view, next button, recycler view and swipe
 * container to the base class, and then requests a full bind. Setting the view model, or a change
 * in its noData or noDataMessage LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the values whose bits are set and applies them to the included
 * no-data layout and the swipe container. The included layout's binding is invalidated, given a
 * lifecycle owner and flushed together with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentTournamentTeamsBindingImpl extends FragmentTournamentTeamsBinding {

    /**
     * Seven slots in all; the subtree at slot 0 holds the included nodata_layout, whose binding is
     * stored in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {R.layout.nodata_layout});
        // Views found by id rather than by binding tag, each mapped to the slot it fills: the
        // category view to 3, the recycler to 5 and the next button to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.categoryView, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 5);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.nextButton, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included no-data layout; it receives the visibility and message values
     * computed here.
     */
    @Nullable
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // state
    private long mDirtyFlags = -1L;

    public FragmentTournamentTeamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-element array laid out as sIncludes and
        // sViewsWithIds describe; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTournamentTeamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observation slots this binding uses: slot 0 for noData
        // and slot 1 for noDataMessage.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 flags with 0x8, so the first pass re-reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of every mask in executeBindings.
                // Assigning instead of OR-ing drops any narrower bits still pending.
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
        // Pending work in the included layout also counts, because executeBindings flushes it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the only variable id accepted, the same id that setViewModel sends to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as replaced, so executeBindings re-reads all three values
            // from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id leaves the flags unchanged and returns false.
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
     * Bits: 0x1 noData changed, 0x2 noDataMessage changed, 0x4 view model replaced, 0x8 full
     * refresh. Mask 0xc covers 0x4|0x8, 0xd covers 0x1|0x4|0x8 and 0xe covers 0x2|0x4|0x8.
     * Example: a noData change alone leaves flags at 0x1, so only the 0xd branches run and only
     * the no-data visibility is applied again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelSupportsPullToRefresh = false;
        boolean viewModelNoDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // supportsPullToRefresh is read through a plain getter with no observer, so it is read
            // again only when the view model is replaced or everything is invalidated.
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
                    // Points slot 0 at the current LiveData; passing null when there is no view
                    // model drops the old observer.
                    updateLiveDataRegistration(0, viewModelNoData);


                    // safeUnbox turns a null Boolean into false, so a missing or empty value
                    // leaves the no-data layout hidden.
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
                    updateLiveDataRegistration(1, viewModelNoDataMessage);


                    // With no view model or LiveData, the message stays null and null is passed to
                    // the adapter.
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

            // Without a view model the value stays false, so pull-to-refresh is turned off.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included layout's pending bindings after its values have been set.
        executeBindingsOn(mboundView01);
    }
}
