/*
 * Binds one TournamentTee into a row of four text views under a RelativeLayout root. setModel
 * stores the model, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, reads the model's sex, handicap interval,
 * color and age strings, and writes them into the views. The constructor must fill the view fields
 * through mapBindings before it clears their tags and calls invalidateAll to schedule the first
 * pass.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvTournTeeItemBindingImpl extends RvTournTeeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RvTournTeeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, one slot per bound view; no
        // layouts are included and no view is found by id alone, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvTournTeeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, once the views are held in
        // fields.
        this.RelativeLayout1.setTag(null);
        this.teeAgeTextView.setTag(null);
        this.teeHcpTextView.setTag(null);
        this.teeSexTextView.setTag(null);
        this.teedNameTextView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; before this the field initializer already leaves every bit
        // set, so hasPendingBindings reports true from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 model bit is dropped, but 0x2 alone
                // still meets the 0x3 mask in executeBindings and every view is refreshed.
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
        // Only this id is routed to setModel, the same id setModel reports through
        // notifyPropertyChanged; any other id leaves the model alone and returns false.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.TournamentTee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.TournamentTee Model) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter running during this pass raises its
        // bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSexStr = null;
        java.lang.String modelHcpInterval = null;
        java.lang.String modelColor = null;
        java.lang.String modelAgeStr = null;
        cz.seltevex.teetime.model.TournamentTee model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four strings stay null and are still written below,
                // replacing whatever text the row showed before.
                if (model != null) {
                    // read model.sexStr
                    modelSexStr = model.getSexStr();
                    // read model.hcpInterval
                    modelHcpInterval = model.getHcpInterval();
                    // read model.color
                    modelColor = model.getColor();
                    // read model.ageStr
                    modelAgeStr = model.getAgeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teeAgeTextView, modelAgeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teeHcpTextView, modelHcpInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teeSexTextView, modelSexStr);
            // The model's color string, not a name, is what fills the view named teedNameTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teedNameTextView, modelColor);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
