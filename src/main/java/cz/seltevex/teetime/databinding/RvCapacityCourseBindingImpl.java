/*
 * Fills one capacity overview row from the CapacityCourseOverview model held in mModel. setModel,
 * or setVariable with id 24, stores the model, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under the lock,
 * then, if either bit is set, reads the course name, turns each day value into text with
 * String.valueOf and writes all eight texts in one batch. The model itself is never registered for
 * change callbacks, so edits inside the same model object show only after another setModel or
 * invalidateAll call.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one course of the capacity overview: the course name and the seven day counts of
 * the shown week. The holder sets the enabled state, colours and clicks of the day cells.
 */
public class RvCapacityCourseBindingImpl extends RvCapacityCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;


    public RvCapacityCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, tagged views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvCapacityCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 8 go to the base class as day1 to day7, in that order, while the name view at
        // slot 1 stays private to this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed by mapBindings to locate each view; clearing them
        // leaves the bound views with no tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask of executeBindings, so this forces a full pass
                // that rewrites every text even when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 24 returns false, telling the caller this layout has no such variable.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.CapacityCourseOverview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.CapacityCourseOverview Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll is kept; setting the model
            // right after construction leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field exists and no
        // change callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setModel arriving during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.CapacityCourseOverview model = mModel;
        java.lang.String modelCourseName = null;
        java.lang.String modelDay1 = null;
        java.lang.String modelDay2 = null;
        java.lang.String modelDay3 = null;
        java.lang.String modelDay4 = null;
        java.lang.String modelDay5 = null;
        java.lang.String modelDay6 = null;
        java.lang.String modelDay7 = null;

        // With a null model every text stays null; with a day value of 5, String.valueOf gives the
        // text "5".
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.courseName
                modelCourseName = model != null ? model.getCourseName() : null;
                // read String.valueOf(model.day1)
                modelDay1 = model != null ? java.lang.String.valueOf(model.getDay1()) : null;
                // read String.valueOf(model.day2)
                modelDay2 = model != null ? java.lang.String.valueOf(model.getDay2()) : null;
                // read String.valueOf(model.day3)
                modelDay3 = model != null ? java.lang.String.valueOf(model.getDay3()) : null;
                // read String.valueOf(model.day4)
                modelDay4 = model != null ? java.lang.String.valueOf(model.getDay4()) : null;
                // read String.valueOf(model.day5)
                modelDay5 = model != null ? java.lang.String.valueOf(model.getDay5()) : null;
                // read String.valueOf(model.day6)
                modelDay6 = model != null ? java.lang.String.valueOf(model.getDay6()) : null;
                // read String.valueOf(model.day7)
                modelDay7 = model != null ? java.lang.String.valueOf(model.getDay7()) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day1, modelDay1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day2, modelDay2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day3, modelDay3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day4, modelDay4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day5, modelDay5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day6, modelDay6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day7, modelDay7);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll, before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
