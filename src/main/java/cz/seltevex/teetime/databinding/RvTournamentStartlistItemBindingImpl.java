/*
 * Fills one start-list row from a TournamentFlight. setModel stores the flight, sets a dirty bit
 * and requests a rebind. executeBindings then reads the flight number, formatted start time and
 * four golfer names, and writes them to six text views. The dirty bits in mDirtyFlags link the
 * setters to the binding pass and are guarded by the instance lock. The flight object is not
 * observed, so changes inside it show only after setModel or invalidateAll is called again.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one flight of a tournament start list: its number, start time and up to four
 * golfer names; an empty golfer slot hides its text view.
 */
public class RvTournamentStartlistItemBindingImpl extends RvTournamentStartlistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, keyed by id to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no binding tag, so mapBindings finds them by id and puts them in
        // slots 7 and 8.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.linearLayout1, 7);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.verticalDivider, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public RvTournamentStartlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, tagged views at 1 to 6, views with only an id at 7 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvTournamentStartlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the slots mapBindings assigns: 1 and 2 are start number and time,
        // 3 to 6 golfers 1 to 4, 7 the inner layout and 8 the divider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the six tagged text views are cleared; the views at 7 and 8 had no
        // binding tag to clear.
        this.golfer1NameTextView.setTag(null);
        this.golfer2NameTextView.setTag(null);
        this.golfer3NameTextView.setTag(null);
        this.golfer4NameTextView.setTag(null);
        this.startNumberTextView.setTag(null);
        this.startTimeTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending model bit, but 0x2 still passes the 0x3 mask, so
                // everything is rebound.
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
        // Any other id returns false, so the caller learns this binding holds no such variable.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.TournamentFlight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.TournamentFlight Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting 0x1 after invalidateAll gives 0x3; either bit alone causes every getter to
            // be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setModel made during this pass sets its bit again
            // and schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flight is read once, so all six values come from one object even if setModel runs
        // meanwhile.
        cz.seltevex.teetime.model.TournamentFlight model = mModel;
        java.lang.String modelFlightNumber = null;
        java.lang.String modelStartTimeFormatted = null;
        java.lang.String modelGolfer1 = null;
        java.lang.String modelGolfer2 = null;
        java.lang.String modelGolfer3 = null;
        java.lang.String modelGolfer4 = null;

        // With a null flight every getter is skipped and all six strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.flightNumber
                modelFlightNumber = model != null ? model.getFlightNumber() : null;
                // read model.startTimeFormatted
                modelStartTimeFormatted = model != null ? model.getStartTimeFormatted() : null;
                // read model.golfer1
                modelGolfer1 = model != null ? model.getGolfer1() : null;
                // read model.golfer2
                modelGolfer2 = model != null ? model.getGolfer2() : null;
                // read model.golfer3
                modelGolfer3 = model != null ? model.getGolfer3() : null;
                // read model.golfer4
                modelGolfer4 = model != null ? model.getGolfer4() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Flight number and start time are set directly, so a null just gives empty text. Each
            // golfer slot first passes its name to hideForNull.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startNumberTextView, modelFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTextView, modelStartTimeFormatted);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.golfer1NameTextView, modelGolfer1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golfer1NameTextView, modelGolfer1);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.golfer2NameTextView, modelGolfer2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golfer2NameTextView, modelGolfer2);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.golfer3NameTextView, modelGolfer3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golfer3NameTextView, modelGolfer3);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.golfer4NameTextView, modelGolfer4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golfer4NameTextView, modelGolfer4);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
