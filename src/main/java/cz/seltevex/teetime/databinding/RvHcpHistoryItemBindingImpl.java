/*
 * Binds one handicap history row. A HcpHistoryRecord set as the model fills fourteen text views
 * and colours the basic view, and the record's expanded LiveData decides what is passed for the
 * detail view's visibility. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose inputs are marked. Bit 0x1 means expanded changed, 0x2 means a new model
 * was set and 0x4 means everything is stale, so a model change redraws every view while an
 * expanded change touches only the detail view.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.HcpHistoryRecord;
import cz.seltevex.teetime.ui.MutableLiveDataNonnull;

public class RvHcpHistoryItemBindingImpl extends RvHcpHistoryItemBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the 19 entry bindings
     * array: the toggle view goes to slot 17, and the action view, whose id comes from another
     * module's R class, goes to slot 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggleView, 17);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.actionView, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 14 has no field here because the private constructor passes it to the parent, and slot
     * 1 is handled the same way.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor narrows the
     * flags to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and returns 19 views indexed by slot, which the private
     * constructor casts and stores.
     */
    public RvHcpHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RvHcpHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, which executeBindings registers on model.expanded.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Clearing each bound view's tag removes the marker that mapping used to locate it.
        this.basicView.setTag(null);
        this.detailView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if no model is ever set; with a null model that pass
        // writes null texts, black text colour and the cell background colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone already falls inside both the 0x6
                // and 0x7 masks, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the stale 0x1 from an expanded change, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted, the same id setModel notifies. Any other id leaves the binding
        // untouched and returns false to report that it was not handled.
        if (24 == variableId) {
            setModel((HcpHistoryRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HcpHistoryRecord Model) {
        // The record is stored before bit 0x2 is set, so a pass that runs after the request reads
        // the new record.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 24 are notified first, and then the base class schedules the pass
        // that applies the record.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the expanded LiveData registered in executeBindings. Returning true
        // asks the base class to rebind, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpanded((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExpanded(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ModelExpanded, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false with no bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once so the whole pass works on a single record, even if setModel runs at
        // the same time.
        cz.seltevex.teetime.model.HcpHistoryRecord model = mModel;
        int modelIndicator = 0;
        boolean modelIndicator1 = false;
        boolean modelIndicator2 = false;
        MutableLiveDataNonnull<java.lang.Boolean> modelExpanded = null;
        java.lang.Boolean modelExpandedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue = false;
        java.lang.String modelDateFormatted = null;
        java.lang.String modelEGAHCP = null;
        java.lang.String modelWHSHI = null;
        int colorModelIndicator1StipColorCellBackgroundColorColo = 0;
        int modelIndicatorColorColorHcp2 = 0;
        java.lang.String modelPCCx = null;
        java.lang.String modelCourse = null;
        java.lang.String modelPoints = null;
        java.lang.String modelSU = null;
        java.lang.String modelCRx = null;
        java.lang.String modelTournament = null;
        java.lang.String modelPOx = null;
        java.lang.String modelStrokes = null;
        java.lang.String modelPAR = null;
        java.lang.String modelSR = null;
        java.lang.String modelUHV = null;
        int modelIndicatorColorColorWhite3 = 0;
        int modelIndicatorColorColorWhite4 = 0;
        int modelIndicatorColorColorWhite5 = 0;
        int modelIndicatorColorColorWhite6 = 0;
        int modelIndicatorColorColorWhite7 = 0;
        int modelIndicatorColorColorWhite8 = 0;
        int modelIndicatorColorColorWhite9 = 0;
        int modelIndicatorColorColorWhite10 = 0;
        int modelIndicatorColorColorWhite11 = 0;
        int modelIndicatorColorColorWhite12 = 0;
        int modelIndicatorColorColorWhite13 = 0;

        // Bits 0x1, 0x2 and 0x4 all mean something changed, so nothing at all is done when none is
        // set.
        if ((dirtyFlags & 0x7L) != 0) {
            // Texts and colours depend only on the record, so they are recomputed for a new model
            // (0x2) or a full invalidation (0x4), but not for an expanded change alone.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null record leaves every string null and the indicator 0, so both indicator
                // tests below come out false.
                if (model != null) {
                    // read model.dateFormatted
                    modelDateFormatted = model.getDateFormatted();
                    // read model.EGAHCP
                    modelEGAHCP = model.getEGAHCP();
                    // read model.WHSHI
                    modelWHSHI = model.getWHSHI();
                    // read model.indicator
                    modelIndicator = model.getIndicator();
                    // read model.PCCx
                    modelPCCx = model.getPCCx();
                    // read model.course
                    modelCourse = model.getCourse();
                    // read model.points
                    modelPoints = model.getPoints();
                    // read model.SU
                    modelSU = model.getSU();
                    // read model.CRx
                    modelCRx = model.getCRx();
                    // read model.tournament
                    modelTournament = model.getTournament();
                    // read model.POx
                    modelPOx = model.getPOx();
                    // read model.strokes
                    modelStrokes = model.getStrokes();
                    // read model.PAR
                    modelPAR = model.getPAR();
                    // read model.SR
                    modelSR = model.getSR();
                    // read model.UHV
                    modelUHV = model.getUHV();
                }

                // read model.indicator == 1
                modelIndicator1 = ((modelIndicator) == (1));
                // read model.indicator == 2
                modelIndicator2 = ((modelIndicator) == (2));
                // These bits only record which colour branch was taken; the text colours are
                // chosen directly from modelIndicator1.
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelIndicator1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(modelIndicator1) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0x8000 marks that the background falls back to the indicator == 1 colour
                if((dirtyFlags & 0x6L) != 0) {
                    // Indicator 2 sets 0x10000 and skips the fallback colour. Any other value sets
                    // 0x8000, which the block after this needs.
                    if(modelIndicator2) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite13 = ((modelIndicator1) ? (getColorFromResource(mboundView13, R.color.colorWhite)) : (getColorFromResource(mboundView13, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite6 = ((modelIndicator1) ? (getColorFromResource(mboundView6, R.color.colorWhite)) : (getColorFromResource(mboundView6, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite3 = ((modelIndicator1) ? (getColorFromResource(mboundView3, R.color.colorWhite)) : (getColorFromResource(mboundView3, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite11 = ((modelIndicator1) ? (getColorFromResource(mboundView11, R.color.colorWhite)) : (getColorFromResource(mboundView11, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite7 = ((modelIndicator1) ? (getColorFromResource(mboundView7, R.color.colorWhite)) : (getColorFromResource(mboundView7, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite4 = ((modelIndicator1) ? (getColorFromResource(mboundView4, R.color.colorWhite)) : (getColorFromResource(mboundView4, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite8 = ((modelIndicator1) ? (getColorFromResource(mboundView8, R.color.colorWhite)) : (getColorFromResource(mboundView8, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite12 = ((modelIndicator1) ? (getColorFromResource(mboundView12, R.color.colorWhite)) : (getColorFromResource(mboundView12, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite10 = ((modelIndicator1) ? (getColorFromResource(mboundView10, R.color.colorWhite)) : (getColorFromResource(mboundView10, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite5 = ((modelIndicator1) ? (getColorFromResource(mboundView5, R.color.colorWhite)) : (getColorFromResource(mboundView5, R.color.colorBlack)));
                // read model.indicator == 1 ? @android:color/colorWhite : @android:color/colorBlack
                modelIndicatorColorColorWhite9 = ((modelIndicator1) ? (getColorFromResource(mboundView9, R.color.colorWhite)) : (getColorFromResource(mboundView9, R.color.colorBlack)));
            }

            // The record is read again outside the 0x6 block, so a change carrying only 0x1 still
            // reaches the current expanded LiveData.
            if (model != null) {
                // read model.expanded
                modelExpanded = model.getExpanded();
            }
            // Points slot 0 at the current record's LiveData and away from any earlier one; a null
            // record passes null and leaves slot 0 with nothing to observe.
            updateLiveDataRegistration(0, modelExpanded);

            if (modelExpanded != null) {
                // read model.expanded.getValue()
                modelExpandedGetValue = modelExpanded.getValue();
            }
            // safeUnbox turns a null record, a null LiveData or a null value into false.
            androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue = ViewDataBinding.safeUnbox(modelExpandedGetValue);
        }
        // Example: indicator 1 gives colorHcp1, while indicator 0 or 3 gives cellBackgroundColor.
        // For indicator 2 the value stays 0 because that case never reads it.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read model.indicator == 1 ? @android:color/colorHcp1 : @android:color/cellBackgroundColor
            colorModelIndicator1StipColorCellBackgroundColorColo = ((modelIndicator1) ? (getColorFromResource(basicView, R.color.colorHcp1)) : (getColorFromResource(basicView, R.color.cellBackgroundColor)));
        }
        // Indicator 2 picks colorHcp2; otherwise the fallback above is used. The eleven score
        // columns (views 3 to 13, without the date view) use the same indicator: white text when
        // it is 1, black text otherwise.
        if ((dirtyFlags & 0x6L) != 0) {
            // read model.indicator == 2 ? @android:color/colorHcp2 : (model.indicator == 1 ? @android:color/colorHcp1 : @android:color/cellBackgroundColor)
            modelIndicatorColorColorHcp2 = ((modelIndicator2) ? (getColorFromResource(basicView, R.color.colorHcp2)) : (colorModelIndicator1StipColorCellBackgroundColorColo));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The colour int is wrapped as a drawable for the background. The date, tournament
                // and course views get text but no colour, so their text colour is never changed
                // here.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.basicView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelIndicatorColorColorHcp2));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelSU);
                this.mboundView10.setTextColor((modelIndicatorColorColorWhite10));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelPOx);
                this.mboundView11.setTextColor((modelIndicatorColorColorWhite11));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelEGAHCP);
                this.mboundView12.setTextColor((modelIndicatorColorColorWhite12));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelWHSHI);
                this.mboundView13.setTextColor((modelIndicatorColorColorWhite13));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelTournament);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelCourse);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDateFormatted);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelPAR);
                this.mboundView3.setTextColor((modelIndicatorColorColorWhite3));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCRx);
                this.mboundView4.setTextColor((modelIndicatorColorColorWhite4));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSR);
                this.mboundView5.setTextColor((modelIndicatorColorColorWhite5));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelStrokes);
                this.mboundView6.setTextColor((modelIndicatorColorColorWhite6));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelPoints);
                this.mboundView7.setTextColor((modelIndicatorColorColorWhite7));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelUHV);
                this.mboundView8.setTextColor((modelIndicatorColorColorWhite8));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelPCCx);
                this.mboundView9.setTextColor((modelIndicatorColorColorWhite9));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // This runs for any of the three bits, so toggling expanded reaches the detail
                // view without touching the texts or colours.
                cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.detailView, androidxDatabindingViewDataBindingSafeUnboxModelExpandedGetValue);
        }
    }
}
