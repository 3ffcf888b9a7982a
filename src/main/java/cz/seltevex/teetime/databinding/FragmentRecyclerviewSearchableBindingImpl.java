/*
 * Implements the searchable-list binding in both directions. The view model's searchText fills the
 * search field, and text typed into the field is written back to searchText through an inverse
 * listener. searchMode drives a FrameLayout through isVisible, noData and noDataMessage drive an
 * included nodata_layout, and supportsPullToRefresh enables the swipe container. Changes set bits
 * in mDirtyFlags and request a rebind; executeBindings snapshots and clears the mask, re-reads
 * only the affected values, re-registers the LiveData observers, applies the adapters, and then
 * executes the included binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cz.seltevex.teetime.ui.SearchableViewModel;

public class FragmentRecyclerviewSearchableBindingImpl extends FragmentRecyclerviewSearchableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the CoordinatorLayout in slot 3 hosts the nodata_layout include, whose
        // binding goes to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"nodata_layout"},
            new int[] {5},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Only the recycler is located by id alone, and it goes to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView3;
    // variables
    @NonNull
    private final NodataLayoutBinding mboundView31;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and stores it in searchText. Nothing is written if the
        // model or its searchText is null. With a lifecycle owner set, the resulting LiveData
        // change marks flag 0x1, so the field is re-bound with the value just typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            // localize variables for thread safety
            // viewModel.searchText
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelSearchText = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.seltevex.teetime.ui.SearchableViewModel viewModel = mViewModel;



            // mViewModel is copied to a local once, so both checks and the write use the same
            // model even if setViewModel runs concurrently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // The cast is a no-op, because getTextString already yields a String.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentRecyclerviewSearchableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array, using the include and id tables built in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewSearchableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData fields: local id 0 is searchText, 1 noData, 2 noDataMessage and 3
        // searchMode. Slots 6, 2 and 4 hold the recycler, the search field and the swipe
        // container.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 5 is the included nodata_layout's own binding, not a plain view.
        this.mboundView31 = (NodataLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView31);
        // Clears the marker tags that mapping used on the bound views.
        this.searchField.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 5 (0x20) alone. Every mask in executeBindings contains 0x20, so a
                // full pass recomputes everything and also installs the text watcher, which
                // happens only on this flag.
                mDirtyFlags = 0x20L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding is dirty.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the viewModel variable id; any other id returns false as not handled.
        if (52 == variableId) {
            setViewModel((SearchableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is covered by masks 0x30, 0x31, 0x32, 0x34 and 0x38, so every value is re-read
            // from the new model. It is not covered by 0x20, so the text watcher is not
            // reinstalled; the listener reads mViewModel each time it fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes its LiveData under the same lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument passed to updateLiveDataRegistration; a true
        // return marks the binding dirty and requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchMode((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets a flag; the same rule holds in
        // the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchMode(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelSearchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so bits set mid-pass survive and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        java.lang.String viewModelSearchTextGetValue = null;
        cz.seltevex.teetime.ui.SearchableViewModel viewModel = mViewModel;
        boolean viewModelNoDataGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelNoDataGetValue = false;
        boolean viewModelSearchModeGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelSearchModeGetValue = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelSearchText = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelSearchMode = null;
        java.lang.Boolean viewModelNoDataGetValue = null;
        boolean viewModelSupportsPullToRefresh = false;
        java.lang.Boolean viewModelSearchModeGetValue = null;

        // 0x3f is all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // supportsPullToRefresh is a plain getter with no observer, so it is re-read only when
            // the model changes or everything is invalidated (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
            }
            // 0x31 is searchText, the model or a full pass. Example: typing sets only 0x1, so
            // dirtyFlags is 0x1 and just this read and the setText below run.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Registering with null drops any observer left on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
            // 0x32 is noData, the model or a full pass.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                updateLiveDataRegistration(1, viewModelNoData);


                // A null model, null LiveData or null value ends as false after safeUnbox.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read safeUnbox(viewModel.noData.getValue())
                viewModelNoDataGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            }
            // 0x34 is noDataMessage, the model or a full pass.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                updateLiveDataRegistration(2, viewModelNoDataMessage);


                // If any link in the chain is null, the message adapter receives null.
                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
            }
            // 0x38 is searchMode, the model or a full pass.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchMode
                    viewModelSearchMode = viewModel.getSearchMode();
                }
                updateLiveDataRegistration(3, viewModelSearchMode);


                // As with noData, a missing model or value becomes false after safeUnbox.
                if (viewModelSearchMode != null) {
                    // read viewModel.searchMode.getValue()
                    viewModelSearchModeGetValue = viewModelSearchMode.getValue();
                }


                // read safeUnbox(viewModel.searchMode.getValue())
                viewModelSearchModeGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelSearchModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchModeGetValue);
            }
        }
        // Applies the searchMode flag to the FrameLayout in slot 1, and only when that value was
        // recomputed above.
        if ((dirtyFlags & 0x38L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView1, viewModelSearchModeGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelSearchModeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Applies the noData flag to the include's root view.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView31.getRoot(), viewModelNoDataGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Passes the possibly null message text to the message adapter on the include's root.
            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView31.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Pushes searchText into the field; a null value reaches setText when the model or its
            // LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, viewModelSearchTextGetValue);
        }
        // Installed only on a full pass (0x20): no before, on or after callbacks, just the inverse
        // listener that feeds typed text back.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model the flag stays false, so swiping to refresh is disabled.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the include's bindings last, once its inputs have been set in this pass.
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.noData
        flag 2 (0x4L): viewModel.noDataMessage
        flag 3 (0x8L): viewModel.searchMode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
