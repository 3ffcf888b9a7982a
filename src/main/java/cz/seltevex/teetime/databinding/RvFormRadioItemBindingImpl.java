/*
 * Binds a FormItem model onto a form row made of an action image, an icon image, a title and a
 * value text, all inside a FrameLayout root. The constructor maps the inflated tree into six view
 * slots, hands five to the superclass, clears their tags and calls invalidateAll. setModel, or
 * setVariable with id 24, stores the model, raises dirty bit 0x1 and requests a rebind.
 * executeBindings later reads the model and writes all four bound views. The dirty-flag word is
 * shared by these methods and guarded by synchronizing on the binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.utils.formitems.FormItem;

public class RvFormRadioItemBindingImpl extends RvFormRadioItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // subtitleView is registered by id at slot 5 because no binding expression writes to it,
        // so no binding tag exists for mapBindings to find it by.
        sViewsWithIds.put(R.id.subtitleView, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RvFormRadioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the slot array: slot 0 is the root layout, slots 1–4 are the bound
        // views and slot 5 is subtitleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvFormRadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only to find the views while mapping; clearing them leaves each
        // view's tag free for other code.
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag and lies inside the 0x3 mask in executeBindings, so a
                // full pass runs even when no model has been set.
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
        // Any id other than 24 is refused and reported as false rather than thrown.
        if (24 == variableId) {
            setModel((FormItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FormItem Model) {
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
            // The flags are copied and cleared under the lock, so a setModel that arrives while
            // the views are being written sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean modelShowAction = false;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        cz.seltevex.teetime.utils.formitems.FormItem model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: showAction false and image,
                // title and description null, and those values are still pushed to the views.
                if (model != null) {
                    // read model.showAction
                    modelShowAction = model.showAction();
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.description
                    modelDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.actionView, modelShowAction);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // valueView is passed the description twice, first to hideForNull and then as its
            // text.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelDescription);
        }
    }
    /**
     * This all-ones start value is replaced with 0x2 by the constructor's invalidateAll before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
