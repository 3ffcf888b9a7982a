/*
 * Binds the tournament registrations layout to a RegistrationsViewModel. It watches three LiveData
 * values (noData, data, noDataMessage) and reads supportsPullToRefresh directly. Change callbacks
 * and setViewModel set bits in mDirtyFlags under the object's lock, and executeBindings takes and
 * clears them in one step before recomputing and applying only the groups whose bits are set. The
 * included no-data layout's binding receives this binding's invalidation, pending checks,
 * lifecycle owner and execution.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;

public class FragmentTournamentRegistrationsBindingImpl extends FragmentTournamentRegistrationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, indices 0 to 7; the include declared on the root places the nodata_layout
        // binding at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {5},
            new int[] {R.layout.nodata_layout});
        // IDs of views without expressions mapped to their slots; slots 1 to 3 come from view
        // tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.categoryView, 4);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 6);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.nextButton, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @Nullable
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding nodataLayout;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView countText;

    public FragmentTournamentRegistrationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once to fill the 8-element array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTournamentRegistrationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots: 0 noData, 1 data, 2 noDataMessage.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nodataLayout = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[5];
        setContainedBinding(this.nodataLayout);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        // swipeContainer sits at tagged slot 3 because its enabled state is bound.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; every mask in executeBindings (0x1f, 0x19,
                // 0x1a, 0x1c, 0x18) contains it.
                mDirtyFlags = 0x10L;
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
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nodataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelData((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration>>) object, fieldId);
            case 2 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value changed; bit 0x1 reruns only the visibility group.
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
     * Bit 0x2 reruns the count text.
     */
    private boolean onChangeViewModelData(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration>> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the no-data message.
     */
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        int countTextAndroidStringREGISTERED_PLAYERSJavaLangString2 = 0;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration>> viewModelData2 = null;
        java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration> viewModelDataValue = null;
        java.lang.String viewModelNoDataMessageValue = null;
        cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel viewModel = mViewModel;
        boolean viewModelSupportsPullToRefreshValue = false;
        java.lang.String countTextTextStringBuilder = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        boolean viewModelNoDataGetValue = false;

        // 0x1f is the union 0x19 | 0x1a | 0x1c | 0x18.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    // Moves observer slot 0 onto the current LiveData, or drops it when the model
                    // is null.
                    updateLiveDataRegistration(0, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read viewModel.noData.getValue()
                        viewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData2 = viewModel.getData();
                    }
                    // Observing the list LiveData makes a new list update the count without any
                    // change to the view model.
                    updateLiveDataRegistration(1, viewModelData2);


                    if (viewModelData2 != null) {
                        // read viewModel.data.getValue()
                        viewModelDataValue = viewModelData2.getValue();
                    }


                    // read (viewModel.data.getValue())?.size()
                    countTextAndroidStringREGISTERED_PLAYERSJavaLangString2 = (viewModelDataValue)==(null) ? (int)0 : viewModelDataValue.size();


                    // read @string/REGISTERED_PLAYERS + ": " + (viewModel.data.getValue())?.size()
                    countTextTextStringBuilder = countText.getResources().getString(R.string.REGISTERED_PLAYERS) + ": " + countTextAndroidStringREGISTERED_PLAYERSJavaLangString2;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
                    updateLiveDataRegistration(2, viewModelNoDataMessage);


                    if (viewModelNoDataMessage != null) {
                        // read viewModel.noDataMessage.getValue()
                        viewModelNoDataMessageValue = viewModelNoDataMessage.getValue();
                    }
            }
            // supportsPullToRefresh is read as a plain property with no observer slot; its mask
            // 0x18 holds only the view-model and invalidate bits, so it is re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefreshValue = viewModel.getSupportsPullToRefresh();
                    }
            }
        }
        // The apply masks match the compute masks, so views are written only with freshly computed
        // values.
        if ((dirtyFlags & 0x19L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nodataLayout.getRoot(), androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.nodataLayout.getRoot(), viewModelNoDataMessageValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextTextStringBuilder);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model this writes false, which disables pull-to-refresh.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefreshValue);
        }
        // Runs the included binding's pending work after this binding's own views.
        executeBindingsOn(nodataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.noDataMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
