/*
 * Turns a CgfCardClub model into the row's four views. setModel stores the model, sets a dirty bit
 * and asks for a rebind. executeBindings later reads the model and pushes the club name, validity,
 * member number and president flag to the views. All three steps share mDirtyFlags under the
 * object's lock, and a null model binds nulls and false.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one club of the CGF card from a CgfCardClub: its name, member number, formatted
 * validity, and the president mark shown only for a president.
 */
public class RvClubItemBindingImpl extends RvClubItemBinding  {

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


    public RvClubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, tagged views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slots in bindings map to fields as 1 title, 2 value, 3 validity and 4 president. The
     * local field count of 0 means nothing is observed, so onFieldChange has no changes to report.
     */
    private RvClubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags were only needed by mapBindings to find each view; clearing them leaves the
        // views' tags empty.
        this.mboundView0.setTag(null);
        this.presidentView.setTag(null);
        this.titleView.setTag(null);
        this.validityView.setTag(null);
        this.valueView.setTag(null);
        // Links the root view to this binding, so a later bind on that root returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the rebind-everything flag; executeBindings tests the mask 0x3, so
                // this bit alone refreshes every view.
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
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.CgfCardClub) variable);
        }
        else {
            // Any id other than the model's returns false, which tells the caller this layout did
            // not take the variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.CgfCardClub Model) {
        this.mModel = Model;
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock.
        synchronized(this) {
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
        // Copies the flags and zeroes them in one locked step, so a setModel during the pass sets
        // fresh bits for the next rebind and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.CgfCardClub model = mModel;
        java.lang.String modelClubName = null;
        java.lang.String modelMemberNumber = null;
        java.lang.String modelFormattedValidity = null;
        boolean modelIsPresident = false;

        // Example: a setModel after the first pass leaves flags at 0x1, and 0x1 & 0x3 is 1, so
        // every field is reread. With a null model, three strings stay null and modelIsPresident
        // stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.clubName
                modelClubName = model != null ? model.getClubName() : null;
                // read model.memberNumber
                modelMemberNumber = model != null ? model.getMemberNumber() : null;
                // read model.formattedValidity
                modelFormattedValidity = model != null ? model.getFormattedValidity() : null;
                // read model.isPresident
                modelIsPresident = model != null && model.isPresident();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.presidentView, modelIsPresident);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityView, modelFormattedValidity);
            // hideForNull runs before setText, so valueView gets its member number from setText
            // either way.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelMemberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelMemberNumber);
        }
    }
    /**
     * The all-ones start is set by the field initializer after super() returns. The constructor's
     * invalidateAll then narrows it to 0x2 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
