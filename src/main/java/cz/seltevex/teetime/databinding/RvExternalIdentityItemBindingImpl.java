/*
 * Shows an ExternalIdentity in one row: its image data in iconView, its title and its e-mail.
 * setModel stores the model, marks bit 0x1 dirty and requests a rebind. executeBindings then
 * snapshots and clears the flags, reads the three values and hands them to the views. A null model
 * passes null to every view.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an external identity row: the provider's icon and name, and the linked e-mail,
 * hidden while the identity is not linked.
 */
public class RvExternalIdentityItemBindingImpl extends RvExternalIdentityItemBinding  {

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


    public RvExternalIdentityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the icon, 2 the title and 3 the value. The local field count of 0 means no
     * observable is registered, which is why onFieldChange answers false.
     */
    private RvExternalIdentityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // Links the root to this binding, so a later bind call on that view returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the rebind-everything flag, distinct from the model bit 0x1; either
                // one passes the 0x3 test in executeBindings.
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
        // Only the model's id is accepted; a false return for any other id tells the caller the
        // variable was not set.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.ExternalIdentity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.ExternalIdentity Model) {
        this.mModel = Model;
        // The flag update is locked to match the read-and-clear in executeBindings.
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
        // Taking and zeroing the flags together means a setModel during binding leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.ExternalIdentity model = mModel;
        cz.seltevex.teetime.ui.ImageData modelImageData = null;
        java.lang.String modelTitle = null;
        java.lang.String modelEmail = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, which is nonzero, so
        // the image, title and e-mail are all reread.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.imageData
                modelImageData = model != null ? model.getImageData() : null;
                // read model.title
                modelTitle = model != null ? model.getTitle() : null;
                // read model.email
                modelEmail = model != null ? model.getEmail() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelImageData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The e-mail goes to hideForNull before setText; both get the same value, null
            // included.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelEmail);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
