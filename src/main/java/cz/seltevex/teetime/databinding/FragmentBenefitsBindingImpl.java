package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the benefits screen: the view model's noData and noDataMessage LiveData show the
 * included no-data layout; the fragment drives the segmented control and the list.
 */
public class FragmentBenefitsBindingImpl extends FragmentBenefitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nodata_layout include sits under slot 0 and is read back as a NodataLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {1},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views that carry only an id, keyed by id to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.segmentedControl, 2);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.cardsButton, 3);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.creditButton, 4);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.vouchersButton, 5);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final NodataLayoutBinding nodataLayout;


    public FragmentBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the nodata include at 1, views with only an id at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nodataLayout = (NodataLayoutBinding) bindings[1];
        // Links the include to this binding, so it is rebound with it and its pending state counts.
        setContainedBinding(this.nodataLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        nodataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nodataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner, or LiveData it observes would not update it.
        nodataLayout.setLifecycleOwner(lifecycleOwner);
    }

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
        // LiveData changes always report field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        // LiveData changes always report field id 0.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        java.lang.Boolean viewModelNoDataGetValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.String viewModelNoDataMessageGetValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Called even with null, so an observer left on an earlier LiveData is dropped.
                updateLiveDataRegistration(0, viewModelNoData);

                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                // Called even with null, so an observer left on an earlier LiveData is dropped.
                updateLiveDataRegistration(1, viewModelNoDataMessage);

                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null value counts as false, so the no-data text stays hidden until the model says otherwise.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nodataLayout.getRoot(), safeUnbox(viewModelNoDataGetValue));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModelNoDataMessageGetValue != null) cz.seltevex.teetime.ui.BindingAdapterKt.message(this.nodataLayout.getRoot(), viewModelNoDataMessageGetValue);
        }
        // The include runs after this layout's own setters, so it picks up what it was just given.
        executeBindingsOn(nodataLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.noDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
