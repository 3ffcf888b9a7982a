/*
 * Binds the tournament start-list screen to a StartlistViewModel. It drives an included no-data
 * layout, pull-to-refresh, and four round radio buttons whose labels, visibility and checked state
 * come from the view model. Four LiveData values (noData, noDataMessage, roundNumber and rounds)
 * are observed in slots 0 to 3. A change in any of them, a new view model or invalidateAll ORs one
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, reads
 * only the values whose mask is hit, and then writes only the affected views before running the
 * include's bindings.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTournamentStartlistBindingImpl extends FragmentTournamentStartlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover the tree. The nodata_layout include under the view in slot 0
        // becomes a child binding in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {9},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views without expressions are found by id into slots 8, 10, 11 and 12. roundSelector's
        // id is from the app's R, and the other three are from cz.seltevex.blackbridge.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.categoryView, 8);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.roundSelector, 10);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 11);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.nextButton, 12);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentTournamentStartlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 observed LiveData slots to super. Slots 3 to 6 are the round buttons and slot 7 is
     * the swipe container. Slots 1 and 2 are a LinearLayout and the FrameLayout whose visibility
     * follows the rounds count.
     */
    private FragmentTournamentStartlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used, leaving the views' tags free.
        this.mboundView0.setTag(null);
        this.mboundView9 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[9];
        // Makes the include part of this binding, so it rebinds along with it.
        setContainedBinding(this.mboundView9);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.round1Button.setTag(null);
        this.round2Button.setTag(null);
        this.round3Button.setTag(null);
        this.round4Button.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which is also the only pass that sets the round labels.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 noData, 0x2 noDataMessage, 0x4 roundNumber, 0x8 rounds, 0x10 new view model
     * and 0x20 full invalidation. Every mask in executeBindings includes 0x20, so replacing the
     * pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or if the no-data include still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 52 maps to setViewModel; other ids return false. A value of another type fails the
     * cast with an exception.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10. That bit is in every view-model-dependent mask except the 0x20 label block, so a
     * new model refreshes all data-driven views but not the round labels.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Passes the owner to the include, so its LiveData follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots match the updateLiveDataRegistration calls: 0 noData, 1 noDataMessage, 2 roundNumber
     * and 3 rounds. Any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRoundNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelRounds((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for the whole observed value; only that case sets bit 0x1.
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
     * Sets 0x2 when the message changes.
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
     * Sets 0x4, which executeBindings uses to recompute which round button is checked.
     */
    private boolean onChangeViewModelRoundNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRoundNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which makes executeBindings recount the rounds and update button visibility.
     */
    private boolean onChangeViewModelRounds(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelRounds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. Changes that arrive while the views are being
     * written set new bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.util.List<java.lang.Integer> viewModelRoundsGetValue = null;
        boolean viewModelRoundNumberGetValueInt1 = false;
        boolean viewModelRoundNumberGetValueInt2 = false;
        boolean viewModelRoundNumberGetValueInt3 = false;
        boolean viewModelRoundNumberGetValueInt4 = false;
        java.lang.String viewModelNoDataMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelRounds = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        boolean viewModelSupportsPullToRefresh = false;
        cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel viewModel = mViewModel;
        boolean viewModelNoDataGetValue = false;
        int viewModelRoundNumberGetValue = 0;
        int viewModelRoundsSize = 0;
        boolean viewModelRoundsSizeGreaterThanInt1 = false;
        boolean viewModelRoundsSizeGreaterThanInt2 = false;
        boolean viewModelRoundsSizeGreaterThanInt3 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRoundNumber = null;

        // 0x3f is every bit; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Pull-to-refresh depends only on the model object, so only 0x10 or 0x20 recompute
                // it.
                if ((dirtyFlags & 0x30L) != 0) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = false;
                        if(viewModel != null) {
                            // read viewModel.supportsPullToRefresh()
                            viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                        }
                }
                // Re-registering slot 0 with whatever noData is now, including null, moves
                // observation from an old model to the current one.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        updateLiveDataRegistration(0, viewModelNoData);


                        // An unset or null Boolean unboxes to false, which hides the no-data
                        // layout.
                        if (viewModelNoData != null) {
                            // read viewModel.noData.getValue()
                            viewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noDataMessage
                            viewModelNoDataMessage = viewModel.getNoDataMessage();
                        }
                        // Slot 1 follows the same pattern as slot 0.
                        updateLiveDataRegistration(1, viewModelNoDataMessage);


                        if (viewModelNoDataMessage != null) {
                            // read viewModel.noDataMessage.getValue()
                            viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                        }
                }
                // All four round flags are derived from one unboxed number. For example, a
                // roundNumber of 3 makes only the third flag true, and a null value unboxes to 0,
                // so no button is checked.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.roundNumber
                            viewModelRoundNumber = viewModel.getRoundNumber();
                        }
                        // Keeps slot 2 observing the current model's roundNumber, or stops
                        // observing when there is none.
                        updateLiveDataRegistration(2, viewModelRoundNumber);


                        // read safeUnbox(viewModel.roundNumber.getValue())
                        viewModelRoundNumberGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRoundNumber != null ? viewModelRoundNumber.getValue() : null);


                        // read safeUnbox(viewModel.roundNumber.getValue()) == 4
                        viewModelRoundNumberGetValueInt4 = (viewModelRoundNumberGetValue) == (4);
                        // read safeUnbox(viewModel.roundNumber.getValue()) == 2
                        viewModelRoundNumberGetValueInt2 = (viewModelRoundNumberGetValue) == (2);
                        // read safeUnbox(viewModel.roundNumber.getValue()) == 1
                        viewModelRoundNumberGetValueInt1 = (viewModelRoundNumberGetValue) == (1);
                        // read safeUnbox(viewModel.roundNumber.getValue()) == 3
                        viewModelRoundNumberGetValueInt3 = (viewModelRoundNumberGetValue) == (3);
                }
                // Round visibility follows the size of the rounds list. A missing model, LiveData
                // or list leaves the size at 0.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rounds
                            viewModelRounds = viewModel.getRounds();
                        }
                        // Keeps slot 3 observing the current rounds LiveData.
                        updateLiveDataRegistration(3, viewModelRounds);


                        if (viewModelRounds != null) {
                            // read viewModel.rounds.getValue()
                            viewModelRoundsGetValue = viewModelRounds.getValue();
                        }


                        // Example: a list of 2 gives size 2, so size > 1 is true while size > 2
                        // and size > 3 are false.
                        if (viewModelRoundsGetValue != null) {
                            // read viewModel.rounds.getValue().size()
                            viewModelRoundsSize = viewModelRoundsGetValue.size();
                        }


                        // read viewModel.rounds.getValue().size() > 2
                        viewModelRoundsSizeGreaterThanInt2 = (viewModelRoundsSize) > (2);
                        // read viewModel.rounds.getValue().size() > 1
                        viewModelRoundsSizeGreaterThanInt1 = (viewModelRoundsSize) > (1);
                        // read viewModel.rounds.getValue().size() > 3
                        viewModelRoundsSizeGreaterThanInt3 = (viewModelRoundsSize) > (3);
                }
        }
        // Only a change in noData, the model or a full invalidation changes visibility of the
        // no-data layout.
        if ((dirtyFlags & 0x31L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView9.getRoot(), viewModelNoDataGetValue);
        }
        // The no-data message is null when no model or message LiveData exists.
        if ((dirtyFlags & 0x32L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView9.getRoot(), viewModelNoDataMessageGetValue);
        }
        // With size 2, mboundView2 and round2Button are shown and round3Button and round4Button
        // are hidden. With size 0 or 1 the frame and the second to fourth buttons are all hidden.
        // round1Button has no visibility binding.
        if ((dirtyFlags & 0x38L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, viewModelRoundsSizeGreaterThanInt1);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round2Button, viewModelRoundsSizeGreaterThanInt1);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round3Button, viewModelRoundsSizeGreaterThanInt2);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round4Button, viewModelRoundsSizeGreaterThanInt3);
        }
        // Each button is set checked or unchecked on every round-number change, so at most one of
        // them ends up checked.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round1Button, viewModelRoundNumberGetValueInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round2Button, viewModelRoundNumberGetValueInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round3Button, viewModelRoundNumberGetValueInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round4Button, viewModelRoundNumberGetValueInt4);
        }
        // Bit 0x20 is set only by invalidateAll, so the labels, a number and the ROUND string, are
        // built on full passes and not on view-model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round1Button, "1. " + round1Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round2Button, "2. " + round2Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round3Button, "3. " + round3Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round4Button, "4. " + round4Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND));
        }
        // The refresh gesture is disabled when no view model is set.
        if ((dirtyFlags & 0x30L) != 0) {

            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the include's pending bindings after its root has received visibility and message.
        executeBindingsOn(mboundView9);
    }
}
