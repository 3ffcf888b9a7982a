/*
 * Drives the swipe container and an included no-data layout from a BasicViewModel. Two LiveData
 * slots are observed, noData in slot 0 and noDataMessage in slot 1, and each sets its own dirty
 * bit so a change refreshes only the views that depend on it. executeBindings reads what the dirty
 * bits select, passes noData and noDataMessage to the included layout's root, toggles
 * pull-to-refresh, and then runs the included binding. Invalidation, pending checks and the
 * lifecycle owner are forwarded to that included binding.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BasicViewModel;
import cz.seltevex.teetime.ui.MutableLiveDataNonnull;

public class FragmentRecyclerviewBindingImpl extends FragmentRecyclerviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until invalidateAll sets the value to 0x8. Bit 0x1 means noData, 0x2
     * noDataMessage, 0x4 view model replaced, and 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private final NodataLayoutBinding mboundView01;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the view at index 0, the root, and its binding is stored at index 2.
        // The four slots hold the root at 0, the SwipeRefreshLayout at 1, the include at 2 and the
        // recycler at 3.
        sIncludes.setIncludes(0, new String[]{"nodata_layout"}, new int[]{2}, new int[]{R.layout.nodata_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 3);
    }

    public FragmentRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local field slots: 0 for noData and 1 for noDataMessage.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is reset too, so its complete state is pushed on the next pass.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 52 is the id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false.
        if (52 == variableId) {
            setViewModel((BasicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BasicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included layout follows the same lifecycle as
        // this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNoData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelNoDataMessage((MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNoData(MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // LiveData updates arrive with field id 0, and only those mark noData dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoDataMessage(MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        // Only field id 0 marks noDataMessage dirty. Any other id returns false, and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed under the lock, so changes made during this pass set
            // bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelNoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = false;
        MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelSupportsPullToRefresh = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // supportsPullToRefresh is a plain getter and is not observed. It is therefore reread
            // only when the view model is replaced or everything is invalidated (0xc = 0x4 | 0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
            }
            // 0xd covers noData, the view model or a full rebind. For example, a noData update
            // leaves dirtyFlags at 0x1. Because 0x1 & 0xd is nonzero, visibility is refreshed.
            // Because 0x1 & 0xe and 0x1 & 0xc are both zero, the message and swipe state are left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // When there is no view model, null is passed here, which unregisters any earlier
                // noData observer.
                updateLiveDataRegistration(0, viewModelNoData);


                // If the LiveData is missing or holds null, safeUnbox turns the null Boolean into
                // false.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                // Slot 1 follows the same rule: passing null drops any earlier noDataMessage
                // observer.
                updateLiveDataRegistration(1, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue);
        }
        // The message passed here is null when the view model, its LiveData or the stored value is
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Without a view model this receives false, which turns pull-to-refresh off.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included binding's pending updates after this pass has set its visibility and
        // message.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.noDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
