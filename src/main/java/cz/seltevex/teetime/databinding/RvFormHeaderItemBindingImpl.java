package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a form header: the header text, and the edit and delete buttons shown only for the
 * actions the HeaderItem carries (edit with its own icon).
 */
public class RvFormHeaderItemBindingImpl extends RvFormHeaderItemBinding  {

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


    public RvFormHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvFormHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((cz.seltevex.teetime.utils.formitems.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.utils.formitems.HeaderItem Model) {
        this.mModel = Model;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.utils.formitems.HeaderItem model = mModel;
        java.lang.String modelTitle = null;
        boolean modelAction1NotNull = false;
        boolean modelAction2NotNull = false;
        java.lang.Integer modelAction1Icon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read model.title
                modelTitle = model != null ? model.getTitle() : null;
                // read model.action1 != null
                modelAction1NotNull = model != null && model.getAction1() != null;
                // read model.action2 != null
                modelAction2NotNull = model != null && model.getAction2() != null;
                // read model.action1Icon
                modelAction1Icon = model != null ? model.getAction1Icon() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A button shows only when the header has an action for it.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.deleteButton, modelAction2NotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.drawableResource(this.editButton, modelAction1Icon);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.editButton, modelAction1NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
