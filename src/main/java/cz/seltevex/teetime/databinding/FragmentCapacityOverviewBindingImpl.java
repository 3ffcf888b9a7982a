/*
 * Connects the capacity-overview screen's views to a CapacitiesOverviewViewModel. Setting the view
 * model, invalidating, or a change in one of four observed LiveData values sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads those bits, re-reads only the
 * affected LiveData, updates the matching views and then flushes the included no-data layout
 * binding. The flag field is read and written under the object's lock, so changes that arrive from
 * other threads are merged into the next pass.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCapacityOverviewBindingImpl extends FragmentCapacityOverviewBinding  {

    /**
     * Eight binding slots in all; slot 0 (the root) contains the included no-data layout, whose
     * binding is stored in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 5, 6, 3 and 7, which the constructor passes to the superclass
     * in that order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.arrowLeft, 5);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.arrowRight, 6);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.categoryView, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final NodataLayoutBinding nodataLayout;
    @NonNull
    private final android.widget.LinearLayout cardsLayout;
    @NonNull
    private final android.widget.TextView weekStringText;

    /**
     * Bit 0x1 is noData, 0x2 weekString, 0x4 noDataMessage, 0x8 cards, 0x10 the view model itself
     * and 0x20 a full invalidation; starting at -1 marks every bit dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentCapacityOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCapacityOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observation slots, matching registration indices 0 to 3
        // in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the root, cards layout and week text are cleared once their views have been
        // placed in slots 0 to 2.
        this.coordinatorLayout.setTag(null);
        this.nodataLayout = (NodataLayoutBinding) bindings[4];
        setContainedBinding(this.nodataLayout);
        this.cardsLayout = (android.widget.LinearLayout) bindings[1];
        this.cardsLayout.setTag(null);
        this.weekStringText = (android.widget.TextView) bindings[2];
        this.weekStringText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included no-data layout also counts, since its binding is flushed at
        // the end of executeBindings.
        if (nodataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask (0x31, 0x32, 0x34, 0x38), so a new view model re-reads
            // all four LiveData and re-registers their observers.
            mDirtyFlags |= 0x10L;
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
        // localFieldId is the index given to updateLiveDataRegistration; unknown indices report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWeekString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCards((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.model.CapacityOverview>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0 dirties the binding; any other id returns false and leaves mDirtyFlags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWeekString, int fieldId) {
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
    private boolean onChangeViewModelCards(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.model.CapacityOverview>> ViewModelCards, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updating sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelNoDataGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        boolean viewModelCardsNotNullSize0 = false;
        java.lang.String viewModelWeekStringGet = null;
        java.lang.String viewModelNoDataMessageGet = null;
        boolean viewModelCardsNotNull = false;
        cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel viewModel = mViewModel;
        java.util.List<cz.seltevex.teetime.model.CapacityOverview> viewModelCardsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeekString = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.model.CapacityOverview>> viewModelCards = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;

        // 0x3f covers all six bits; each nested mask combines one LiveData bit with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        // The registration runs even when viewModel is null, so passing null drops
                        // any observer left from an earlier view model.
                        updateLiveDataRegistration(0, viewModelNoData);


                        if (viewModelNoData != null) {
                            // read viewModel.noData.getValue()
                            viewModelNoDataGet = viewModelNoData.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.weekString
                            viewModelWeekString = viewModel.getWeekString();
                        }
                        updateLiveDataRegistration(1, viewModelWeekString);


                        if (viewModelWeekString != null) {
                            // read viewModel.weekString.getValue()
                            viewModelWeekStringGet = viewModelWeekString.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noDataMessage
                            viewModelNoDataMessage = viewModel.getNoDataMessage();
                        }
                        updateLiveDataRegistration(2, viewModelNoDataMessage);


                        if (viewModelNoDataMessage != null) {
                            // read viewModel.noDataMessage.getValue()
                            viewModelNoDataMessageGet = viewModelNoDataMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cards
                            viewModelCards = viewModel.getCards();
                        }
                        updateLiveDataRegistration(3, viewModelCards);


                        if (viewModelCards != null) {
                            // read viewModel.cards.getValue()
                            viewModelCardsGet = viewModelCards.getValue();
                        }


                        // read (viewModel.cards.getValue()) != null
                        viewModelCardsNotNull = (viewModelCardsGet) != null;
                    // Cards count as present only when the list is non-null and non-empty; an
                    // empty list gives size 0, which is not above 0, so the value stays false.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelCardsNotNull) {
                                // read (viewModel.cards.getValue()).size()
                                viewModelCardsNotNullSize0 = (viewModelCardsGet.size()) > (0);
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null noData value unboxes to false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nodataLayout.getRoot(), safeUnbox(viewModelNoDataGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.nodataLayout.getRoot(), viewModelNoDataMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Hides the cards layout when the list is null or empty.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.cardsLayout, viewModelCardsNotNullSize0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekStringText, viewModelWeekStringGet);
        }
        // Runs after this binding's own views, so the included layout shows the visibility and
        // message just set on its root.
        executeBindingsOn(nodataLayout);
    }
}
