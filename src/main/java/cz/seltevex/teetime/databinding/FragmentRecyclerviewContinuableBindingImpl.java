/*
 * Implements the continuable-list binding. It resolves the root FrameLayout, an included
 * nodata_layout, the RecyclerView and the next button from the inflated tree. On each rebind it
 * pushes the view model's noData flag and noDataMessage text into the included layout. Setting the
 * view model, or a change in one of its LiveData fields, sets bits in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears the mask, re-reads only the dirty parts,
 * re-registers the LiveData observers and applies the adapters. The included binding is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cz.seltevex.teetime.ui.BasicViewModel;

public class FragmentRecyclerviewContinuableBindingImpl extends FragmentRecyclerviewContinuableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in the bindings array; the view in slot 0 (the root) hosts the nodata_layout
        // include, whose binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {1},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views that carry ids but no expressions get their own slots: the recycler goes to 2 and
        // the button to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 2);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.nextButton, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    // variables
    @NonNull
    private final NodataLayoutBinding mboundView0;

    public FragmentRecyclerviewContinuableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-element array, indexed as the static block laid
        // out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewContinuableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields: local id 0 is noData and local id 1 is
        // noDataMessage; slots 3 and 2 hold the button and the recycler.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (NodataLayoutBinding) bindings[1];
        // Marks the include as contained, so its rebinds are driven from this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapping relied on to locate the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 3 (0x8) rather than OR-ing it in; both masks used in
                // executeBindings (0xd and 0xe) contain 0x8, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any of this binding's bits are set, or if the included
            // binding still has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the viewModel variable id; any other id returns false, so the caller can tell the
        // variable was not handled here.
        if (52 == variableId) {
            setViewModel((BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BasicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new model causes noData and noDataMessage
            // to be re-read and their observers moved to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Raises change notification for property 52 before requesting the rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes LiveData under the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 for noData, 1 for
        // noDataMessage); returning true means a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored.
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        boolean viewModelNoDataGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelNoDataGetValue = false;
        java.lang.Boolean viewModelNoDataGetValue = null;

        // 0xf is all four flags; when it is 0 nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is noData (0x1), viewModel (0x4) and full (0x8). For example, if only
            // noDataMessage fired, dirtyFlags is 0x2, so this block is skipped and only the 0xe
            // block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Runs even with null, which drops the observer on any previously registered
                // LiveData.
                updateLiveDataRegistration(0, viewModelNoData);


                // A null model, null LiveData or null value all leave viewModelNoDataGetValue
                // null, and safeUnbox turns that into false.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read safeUnbox(viewModel.noData.getValue())
                viewModelNoDataGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            }
            // 0xe is noDataMessage (0x2), viewModel (0x4) and full (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                updateLiveDataRegistration(1, viewModelNoDataMessage);


                // If the model, the LiveData or its value is null, null is what reaches the
                // message adapter.
                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
            }
        }
        // Adapters run only under the same masks as the reads above, so each one receives a
        // freshly computed value.
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the unboxed noData flag to isVisible for the include's root view.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView0.getRoot(), viewModelNoDataGetValueJavaLangObjectNullViewModelNoDataMessageNonSafeUnboxViewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the message text, possibly null, to the message adapter for the include's
            // root view.
            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView0.getRoot(), viewModelNoDataMessageGetValue);
        }
        // Runs the include's pending bindings in this same pass, after its inputs are set.
        executeBindingsOn(mboundView0);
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
