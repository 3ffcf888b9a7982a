/*
 * Binds a GameAddon model and a nullable selected flag onto a checkbox row with an icon, a title
 * and a value. The two setters, or setVariable with ids 24 and 40, store their value, OR in a
 * dirty bit (0x1 for model, 0x2 for selected) and request a rebind; invalidateAll sets 0x4.
 * executeBindings snapshots and clears the mask under the instance lock. It then refreshes the
 * text and icon views when 0x1 or 0x4 is set (mask 0x5), and the checkbox when 0x2 or 0x4 is set
 * (mask 0x6). For example, setSelected(true) alone leaves 0x2, so only the checkbox is touched.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.GameAddon;

public class RvResAddonItemBindingImpl extends RvResAddonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is registered by id alone, so all five slots come from mapBindings' scan of the
        // root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public RvResAddonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvResAddonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the checkbox, and slots 1 to 3 hold the icon, title and value; the argument
        // order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, leaving only 0x4. Both masks 0x5
                // and 0x6 include that bit, so every view is refreshed on the next bind.
                mDirtyFlags = 0x4L;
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
        // Id 24 is the model and id 40 the selected flag; any other id returns false, and a value
        // of the wrong class makes the cast throw.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.GameAddon) variable);
        }
        else if (40 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GameAddon Model) {
        this.mModel = Model;
        synchronized(this) {
            // Each setter owns one bit, so a model change does not force the checkbox to refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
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
            // Zeroing inside the same lock as the read means a setter running during the bind
            // re-marks its bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.GameAddon model = mModel;
        java.lang.Boolean selected = mSelected;
        java.lang.String titleViewName = null;
        java.lang.String modelValue = null;
        java.lang.String modelName = null;
        boolean selectedBoolean = false;
        cz.seltevex.teetime.ui.ImageData modelIcon = null;

        // Model fields are read only when the model bit or the initial bit is set; a null model
        // leaves name, image and value null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.image
                    modelIcon = model.getImage();
                    // read model.value
                    modelValue = model.getValue();
                }


                // read model.name
                titleViewName = modelName;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read selected
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for bits 0x2 or 0x4; with dirty 0x1 alone, the checkbox keeps its state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actionView, selectedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewName);
            // hideForNull and setText both receive the same value string, which may be null.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
