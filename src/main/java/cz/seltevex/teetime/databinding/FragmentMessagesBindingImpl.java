/*
 * Binds the messages screen to a MessagesViewModel. Five LiveData values and one plain getter
 * decide which buttons show, whether the delete and read buttons look disabled, whether the edit
 * panel or the segmented control shows, whether pull-to-refresh works, and what the included
 * no-data layout shows. Each change sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits and reruns only the blocks whose masks match. Setting the
 * view model or calling invalidateAll marks every block. The included no-data binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding {

    /**
     * Slot 0 (the root) includes nodata_layout, and that layout's binding is stored in slot 8. The
     * 12 is the size of the bindings array and matches the 12 passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {8},
            new int[] {R.layout.nodata_layout});
        // Views that have an id but no binding expression get fixed slots 9 to 11, so the
        // superclass still receives them with the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.messagesButton, 9);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.offersButton, 10);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Binding of the included no-data layout. executeBindings sets its root's visibility and
     * message, and executeBindingsOn runs its own bindings.
     */
    @NonNull
    private final NodataLayoutBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * The bits are 0x1 isMessageEditMode, 0x2 messages, 0x4 selectedMessages, 0x8 noData, 0x10
     * noDataMessage, 0x20 the view model reference and 0x40 full invalidation. The field starts
     * with every bit set, and invalidateAll in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array, using the indexes
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots (0 to 4, as in onFieldChange). The array
        // indexes used in these casts must stay in step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // Clearing the tags removes the markers that mapBindings read and leaves each view's tag
        // free.
        this.deleteButton.setTag(null);
        this.markAllButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (NodataLayoutBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.readButton.setTag(null);
        this.segmentedControl.setTag(null);
        this.swipeContainer.setTag(null);
        this.unmarkAllButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings includes it. All
                // blocks rerun and all LiveData registrations are refreshed.
                mDirtyFlags = 0x40L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings flushes it
        // through executeBindingsOn.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the variable id routed to setViewModel, the same id that method passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.messages.MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.messages.MessagesViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model. 0x20
        // is in every mask, so every view is rebound and all five registrations move to the new
        // model's LiveData. A null model rebinds everything with the defaults false, 0 and null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData observers follow the same lifecycle as this
        // binding's observers.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets the matching dirty bit. Returning true makes the base class request a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMessageEditMode((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessages((androidx.lifecycle.MutableLiveData<java.util.List<cz.seltevex.teetime.model.PushNotification>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMessages((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMessageEditMode(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelIsMessageEditMode, int fieldId) {
        // fieldId 0 is the notice that the whole value changed; other ids are ignored. The four
        // handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessages(androidx.lifecycle.MutableLiveData<java.util.List<cz.seltevex.teetime.model.PushNotification>> ViewModelMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMessages(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Integer> ViewModelSelectedMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives while the views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.isMessageEditMode
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelIsMessageEditMode = null;
        // model.noDataMessage
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        // model.selectedMessages
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Integer> viewModelSelectedMessages = null;
        // model.messages
        androidx.lifecycle.MutableLiveData<java.util.List<cz.seltevex.teetime.model.PushNotification>> viewModelMessages = null;
        // model
        cz.seltevex.teetime.ui.messages.MessagesViewModel viewModel = mViewModel;
        // These defaults apply when the model, a LiveData or its value is null. safeUnbox also
        // turns a null Boolean or Integer into false or 0.
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelNoData = false;
        int viewModelMessagesSize = 0;
        boolean viewModelIsMessageEditModeGetValue = false;
        boolean viewModelIsMessageEditModeGetValueInvViewModelIsMessageEditModeInt0 = false;
        int viewModelSelectedMessagesGetValueInt0 = 0;
        boolean markAllButtonViewModelSelectedMessagesGetValueInt0ViewModelMessagesSize = false;
        boolean unmarkAllButtonViewModelSelectedMessagesGetValueInt0ViewModelMessagesSize = false;
        boolean bool = false;
        boolean viewModelSupportsPullToRefresh = false;

        // 0x7f is the union of all seven bits. Each inner block reads only the values its own mask
        // covers, so unrelated views keep their last state.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the edit-mode bit plus the model bit and the full-invalidation bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read model.isMessageEditMode
                        viewModelIsMessageEditMode = viewModel.isMessageEditMode();
                    }
                    // This is called even when the LiveData is null, which drops the old observer
                    // in slot 0. Otherwise the new object is observed, so its later changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsMessageEditMode);


                    if (viewModelIsMessageEditMode != null) {
                        // read model.isMessageEditMode.getValue()
                        viewModelIsMessageEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMessageEditMode.getValue());
                    }

                    // read !model.isMessageEditMode.getValue()
                    viewModelIsMessageEditModeGetValueInvViewModelIsMessageEditModeInt0 = !viewModelIsMessageEditModeGetValue;
            }
            // messages and selectedMessages share one block because both button visibilities and
            // the disabled flag compare the two values.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read model.messages
                        viewModelMessages = viewModel.getMessages();
                        // read model.selectedMessages
                        viewModelSelectedMessages = viewModel.getSelectedMessages();
                    }
                    updateLiveDataRegistration(1, viewModelMessages);
                    updateLiveDataRegistration(2, viewModelSelectedMessages);


                    if (viewModelMessages != null) {
                        // read model.messages.getValue()
                        java.util.List<cz.seltevex.teetime.model.PushNotification> viewModelMessagesGetValue = viewModelMessages.getValue();

                        if (viewModelMessagesGetValue != null) {
                            // read model.messages.getValue().size()
                            viewModelMessagesSize = viewModelMessagesGetValue.size();
                        }
                    }
                    // Example: 3 selected out of 3 messages hides mark-all and shows unmark-all; 1
                    // of 3 does the reverse. With 0 selected, bool is true and is passed to
                    // isVisuallyDisabled for delete and read. A missing list or count counts as 0,
                    // so 0 of 0 shows unmark-all.
                    if (viewModelSelectedMessages != null) {
                        // read model.selectedMessages.getValue()
                        java.lang.Integer viewModelSelectedMessagesGetValue = viewModelSelectedMessages.getValue();

                        // read model.selectedMessages.getValue()
                        viewModelSelectedMessagesGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedMessagesGetValue);
                    }

                    // read model.selectedMessages.getValue() != model.messages.getValue().size()
                    markAllButtonViewModelSelectedMessagesGetValueInt0ViewModelMessagesSize = (viewModelSelectedMessagesGetValueInt0) != (viewModelMessagesSize);
                    // read model.selectedMessages.getValue() == model.messages.getValue().size()
                    unmarkAllButtonViewModelSelectedMessagesGetValueInt0ViewModelMessagesSize = (viewModelSelectedMessagesGetValueInt0) == (viewModelMessagesSize);

                    // read model.selectedMessages.getValue() == 0
                    bool = (viewModelSelectedMessagesGetValueInt0) == (0);
            }
            // supportsPullToRefresh is a plain getter, not LiveData, so it is read again only when
            // the model changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read model.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                    }
            }
            // noData is kept in a local variable because only its unboxed value is used later.
            if ((dirtyFlags & 0x68L) != 0) {

                    java.lang.Boolean viewModelNoDataGetValue = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData1 = null;
                    if (viewModel != null) {
                        // read model.noData
                        viewModelNoData1 = viewModel.getNoData();
                    }
                    updateLiveDataRegistration(3, viewModelNoData1);


                    if (viewModelNoData1 != null) {
                        // read model.noData.getValue()
                        viewModelNoDataGetValue = viewModelNoData1.getValue();
                    }


                    // read model.noData.getValue()
                    viewModelNoData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            }
            // noDataMessage is not unboxed; a null value goes to the message adapter as null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read model.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
                    updateLiveDataRegistration(4, viewModelNoDataMessage);


                    if (viewModelNoDataMessage != null) {
                        // read model.noDataMessage.getValue()
                        viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                    }
            }
        }
        // 0x64 means the disabled state depends on selectedMessages only, although bool is
        // computed in the wider 0x66 block above.
        if ((dirtyFlags & 0x64L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisuallyDisabled(this.deleteButton, bool);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisuallyDisabled(this.readButton, bool);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.markAllButton, markAllButtonViewModelSelectedMessagesGetValueInt0ViewModelMessagesSize);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.unmarkAllButton, unmarkAllButtonViewModelSelectedMessagesGetValueInt0ViewModelMessagesSize);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Applied to the root of the included no-data layout, not to a view in this layout.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView0.getRoot(), viewModelNoData);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView0.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Edit mode shows mboundView3 and hides the segmented control, and the reverse happens
            // otherwise. A null model or value counts as false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView3, viewModelIsMessageEditModeGetValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.segmentedControl, viewModelIsMessageEditModeGetValueInvViewModelIsMessageEditModeInt0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Pull-to-refresh is switched directly with setEnabled, not through an adapter.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included layout's pending bindings after this binding's own views are set.
        executeBindingsOn(mboundView0);
    }
}
