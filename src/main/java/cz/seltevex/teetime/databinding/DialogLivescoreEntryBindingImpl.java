/*
 * Binds four golfer variables and a view model to the live-score entry dialog through a dirty-flag
 * bitmask. Each setter stores its value, ORs its bit into mDirtyFlags under the instance lock,
 * announces the change and asks for a rebind. executeBindings later takes and clears the mask in
 * one locked step and refreshes only the name views whose bit, or the full-refresh bit 0x20, is
 * set. The constructor fills every view from mapBindings and then calls invalidateAll, so the
 * first pass touches all four names.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the live-score entry dialog: each golfer variable fills one name above the wheel and
 * an unset golfer hides its name, so a flight of two shows two columns' names.
 */
public class DialogLivescoreEntryBindingImpl extends DialogLivescoreEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, keyed by id to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 come after the four tagged name views at 1 to 4, and they match the indexes
        // cast in the private constructor.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.wheel_picker, 5);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.cancelButton, 6);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.submitButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;


    public DialogLivescoreEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, tagged views at 1 to 4, views with only an id at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings and passes slots 6, 7 and 5 to the base as cancel,
     * submit and wheel, in the order of its parameters. The local-field count of 0 means no
     * LiveData or observable field is watched, which is why onFieldChange has nothing to handle.
     */
    private DialogLivescoreEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (io.itimetraveler.widget.picker.WheelPicker) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the binding tags to find these views, so each one is
        // cleared. setRootTag then stores this binding on the root, which is how bind() returns an
        // existing binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x20. Every name check below
                // includes that bit (0x21, 0x22, 0x24, 0x28), so this one bit refreshes all four
                // names.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one its setter passes to notifyPropertyChanged. An unlisted id
        // returns false, and an object of the wrong type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setGolfer1((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (8 == variableId) {
            setGolfer2((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (9 == variableId) {
            setGolfer3((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (10 == variableId) {
            setGolfer4((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGolfer1(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer1) {
        // Only bit 0x1 is set, so the next pass rereads golfer1 and leaves the other three views
        // alone. Several setters called before one pass merge into a single mask, such as 0x3
        // after golfer1 and golfer2.
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself an observable, so anything listening to it hears that property 7
        // changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setGolfer2(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer2) {
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setGolfer3(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setGolfer4(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is not part of any mask tested in executeBindings, so setting the view
            // model by itself changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so no observable is registered and no change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked block means a setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.ScoringGolfer golfer1 = mGolfer1;
        cz.seltevex.teetime.model.ScoringGolfer golfer2 = mGolfer2;
        cz.seltevex.teetime.model.ScoringGolfer golfer3 = mGolfer3;
        cz.seltevex.teetime.model.ScoringGolfer golfer4 = mGolfer4;
        cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel viewModel = mViewModel;
        java.lang.String golfer1LastName = null;
        java.lang.String golfer2LastName = null;
        java.lang.String golfer3LastName = null;
        java.lang.String golfer4LastName = null;

        // Mask 0x21 is golfer1's bit plus the full-refresh bit. For example, after only setGolfer2
        // the mask is 0x2, so only the second check passes and only mboundView2 is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
                // read golfer1.lastName
                golfer1LastName = golfer1 != null ? golfer1.getLastName() : null;
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read golfer2.lastName
                golfer2LastName = golfer2 != null ? golfer2.getLastName() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read golfer3.lastName
                golfer3LastName = golfer3 != null ? golfer3.getLastName() : null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read golfer4.lastName
                golfer4LastName = golfer4 != null ? golfer4.getLastName() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // hideForNull is given the golfer object, not its name, so visibility depends on
            // whether a golfer is set. The text then comes from the name, which is null when the
            // golfer is null.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView1, golfer1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, golfer1LastName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView2, golfer2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, golfer2LastName);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView3, golfer3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, golfer3LastName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView4, golfer4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, golfer4LastName);
        }
    }
    /**
     * Starts as all ones, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): golfer1
        flag 1 (0x2L): golfer2
        flag 2 (0x4L): golfer3
        flag 3 (0x8L): golfer4
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
