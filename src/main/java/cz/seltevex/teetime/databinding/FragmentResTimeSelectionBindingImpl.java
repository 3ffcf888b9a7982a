/*
 * Binds the reservation time-selection layout to a TimeSelectionViewModel by watching four of its
 * LiveData values and writing them into views. The public constructor maps the view tree once into
 * a 12-slot bindings array, and the private one casts those slots into typed fields. Change
 * callbacks and setViewModel set bits in mDirtyFlags under the object's lock. executeBindings
 * takes and clears those bits in one step, then re-reads, re-registers and applies only the groups
 * whose bits are set. The included no-data layout's binding is kept in step: invalidation, pending
 * checks, lifecycle owner and execution are passed on to it.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;

public class FragmentResTimeSelectionBindingImpl extends FragmentResTimeSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 12 slots, indices 0 to 11; the include declared on the root
        // (index 0) puts the nodata_layout binding at index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {7},
            new int[] {R.layout.nodata_layout});
        // Maps IDs of views that carry no binding expression to their slots, for example
        // recycler_wheel_view to 8; slots 1 to 5 are found from view tags instead, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selector, 6);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_wheel_view, 8);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.instuctionView, 9);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 10);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.nextButton, 11);
    }
    /**
     * Shown when legacy mode is false, the inverse of legacyRecyclerView.
     */
    @NonNull
    private final android.widget.LinearLayout nonLegacyLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Nested binding for the included layout, taken from slot 7; its visibility and message come
     * from this binding's noData and noDataMessage.
     */
    @Nullable
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding nodataLayout;
    /**
     * Hidden through hideForNull when the device note value is null.
     */
    @NonNull
    private final android.widget.FrameLayout deviceNoteContainer;
    @NonNull
    private final android.widget.TextView deviceNoteText;

    /**
     * mapBindings walks the root once and returns the 12-element array that the private
     * constructor unpacks.
     */
    public FragmentResTimeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentResTimeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange; the casts fix which view sits in which
        // array index.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (cn.wongzhenyu.recyclerwheelview.RecyclerWheelView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to find bound views, so they are not left on the
        // views.
        this.header.setTag(null);
        this.legacyRecyclerView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nodataLayout = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.nodataLayout);
        this.deviceNoteContainer = (android.widget.FrameLayout) bindings[2];
        this.deviceNoteContainer.setTag(null);
        this.deviceNoteText = (android.widget.TextView) bindings[3];
        this.deviceNoteText.setTag(null);
        this.nonLegacyLayout = (android.widget.LinearLayout) bindings[4];
        this.nonLegacyLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so views get values
        // before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit, and every mask tested in executeBindings (0x6f,
                // 0x61, 0x62, 0x64, 0x68) contains it, so this single bit reruns every group.
                mDirtyFlags = 0x40L;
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
        if (19 == variableId) {
            setIsLegacy((Boolean) variable);
        }
        else if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLegacy(@Nullable Boolean IsLegacy) {
        this.mIsLegacy = IsLegacy;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layout observes LiveData under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        nodataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLegacyMode((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; setting bit 0x1 reruns only the
     * device-note group.
     */
    private boolean onChangeViewModelDeviceNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of both legacyRecyclerView and nonLegacyLayout.
     */
    private boolean onChangeViewModelLegacyMode(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelLegacyMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the no-data layout's visibility.
     */
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the no-data layout's message.
     */
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their null or false defaults when their group is skipped; the apply
        // blocks below test the same masks, so those defaults are not written to views.
        java.lang.String viewModelDeviceNote = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceNoteAndroidxLifecycleMutableLiveDataJavaLangString = null;
        cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel viewModel = mViewModel;
        boolean viewModelLegacyModeValueNotViewModelLegacyModeValueNotNullBooleanTrueViewModelLegacyModeValueJavaLangBooleanFalse = false;
        java.lang.String deviceNoteTextAndroidStringNINES_COMBINATION = null;
        boolean viewModelNoDataValue = false;
        boolean viewModelLegacyModeValue = false;
        java.lang.String viewModelDeviceNoteGetValueDeviceNoteTextAndroidStringNINES_COMBINATIONString = null;
        java.lang.String viewModelNoDataMessageValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelLegacyModeAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoDataAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessageAndroidxLifecycleMutableLiveDataNonnullJavaLangString = null;

        // 0x6f is the union of the four group masks: 0x61 | 0x62 | 0x64 | 0x68.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is the deviceNote bit 0x1 plus the view-model bit 0x20 plus the invalidate bit
            // 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceNote
                        viewModelDeviceNoteAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getDeviceNote();
                    }
                    // Moves observer slot 0 onto the current LiveData, or removes it when that is
                    // null, so a replaced model's note no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelDeviceNoteAndroidxLifecycleMutableLiveDataJavaLangString);


                    // Example: a note "A12" gives the NINES_COMBINATION text + ": A12". A null
                    // note yields "...: null" by string concatenation, while hideForNull receives
                    // the raw null value.
                    if (viewModelDeviceNoteAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.deviceNote.getValue()
                        viewModelDeviceNote = viewModelDeviceNoteAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }


                    // read (viewModel.deviceNote.getValue())?.toString()
                    viewModelDeviceNoteGetValueDeviceNoteTextAndroidStringNINES_COMBINATIONString = (viewModelDeviceNote)==(null) ? (java.lang.String)null : viewModelDeviceNote.toString();


                    // read @string/NINES_COMBINATION
                    deviceNoteTextAndroidStringNINES_COMBINATION = deviceNoteText.getResources().getString(R.string.NINES_COMBINATION);


                    // read @string/NINES_COMBINATION + ": " + (viewModel.deviceNote.getValue())?.toString()
                    deviceNoteTextAndroidStringNINES_COMBINATION = deviceNoteTextAndroidStringNINES_COMBINATION + ": " + viewModelDeviceNoteGetValueDeviceNoteTextAndroidStringNINES_COMBINATIONString;
            }
            // 0x62 is the legacyMode bit 0x2 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legacyMode
                        viewModelLegacyModeAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.getLegacyMode();
                    }
                    updateLiveDataRegistration(1, viewModelLegacyModeAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                    // safeUnbox turns a null Boolean into false.
                    if (viewModelLegacyModeAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                        // read viewModel.legacyMode.getValue()
                        viewModelLegacyModeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLegacyModeAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue());
                    }


            // Holds the inverse of legacyMode: true shows legacyRecyclerView and hides
            // nonLegacyLayout, while false or a null value does the opposite.
            viewModelLegacyModeValueNotViewModelLegacyModeValueNotNullBooleanTrueViewModelLegacyModeValueJavaLangBooleanFalse = ((true) != (androidx.databinding.ViewDataBinding.safeUnbox(viewModelLegacyModeValue)));
            }
            // 0x64 covers noData (0x4) together with the view-model and invalidate bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoDataAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.getNoData();
                    }
                    updateLiveDataRegistration(2, viewModelNoDataAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                    if (viewModelNoDataAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                        // read viewModel.noData.getValue()
                        viewModelNoDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue());
                    }
            }
            // 0x68 covers noDataMessage (0x8) together with the view-model and invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessageAndroidxLifecycleMutableLiveDataNonnullJavaLangString = viewModel.getNoDataMessage();
                    }
                    updateLiveDataRegistration(3, viewModelNoDataMessageAndroidxLifecycleMutableLiveDataNonnullJavaLangString);


                    if (viewModelNoDataMessageAndroidxLifecycleMutableLiveDataNonnullJavaLangString != null) {
                        // read viewModel.noDataMessage.getValue()
                        viewModelNoDataMessageValue = viewModelNoDataMessageAndroidxLifecycleMutableLiveDataNonnullJavaLangString.getValue();
                    }
            }
        }
        // Each apply block uses the same mask as its compute block, so a view is written only when
        // its inputs were just recomputed.
        if ((dirtyFlags & 0x62L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.legacyRecyclerView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLegacyModeValue));
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nonLegacyLayout, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLegacyModeValueNotViewModelLegacyModeValueNotNullBooleanTrueViewModelLegacyModeValueJavaLangBooleanFalse));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The no-data flag goes to the root view of the included layout, not to the nested
            // binding.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nodataLayout.getRoot(), androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The message is applied to the same included root whose visibility noData controls.
            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.nodataLayout.getRoot(), viewModelNoDataMessageValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // hideForNull receives the raw note, while deviceNoteText receives the formatted
            // label.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.deviceNoteContainer, viewModelDeviceNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNoteText, deviceNoteTextAndroidStringNINES_COMBINATION);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(nodataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceNote
        flag 1 (0x2L): viewModel.legacyMode
        flag 2 (0x4L): viewModel.noData
        flag 3 (0x8L): viewModel.noDataMessage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
