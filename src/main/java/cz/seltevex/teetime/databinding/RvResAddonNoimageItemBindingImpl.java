/*
 * Binds a GameAddon model and a nullable selected flag onto a checkbox row with title and value
 * text and an info button. setModel and setSelected, reached directly or through setVariable ids
 * 24 and 40, store the value, OR bit 0x1 or 0x2 into mDirtyFlags and request a rebind;
 * invalidateAll sets 0x4. executeBindings takes and clears the mask under the instance lock, then
 * updates the checkbox on mask 0x6 and the title and value texts on mask 0x5. The model's image is
 * never read, and the info button receives no data.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.GameAddon;

public class RvResAddonNoimageItemBindingImpl extends RvResAddonNoimageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The infoButton id is placed at slot 4, so mapBindings puts that view there for the
        // superclass's ImageButton argument.
        sViewsWithIds.put(R.id.infoButton, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public RvResAddonNoimageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvResAddonNoimageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the icon layout: checkbox at 3, info button at 4, title at 1 and
        // value at 2.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The info button's tag is left untouched; only the other views and the root frame are
        // cleared.
        this.actionView.setTag(null);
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
                // Only 0x4 remains, which matches both masks 0x5 and 0x6, so the first bind fills
                // every bound view.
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
        // Unknown ids return false with no side effect; a value of the wrong type makes the cast
        // throw ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // This bit is separate from the model's, so toggling selection skips the text updates:
            // dirty 0x2 gives 0x2&0x5 = 0 but 0x2&0x6 = 2.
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
            // Read and reset share one lock, so a setter racing with the bind sets its bit again
            // and triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.GameAddon model = mModel;
        java.lang.Boolean selected = mSelected;
        java.lang.String titleViewName = null;
        java.lang.String modelValue = null;
        java.lang.String modelName = null;
        boolean selectedBoolean = false;

        // A null model leaves name and value null, and those nulls then reach the text views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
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

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actionView, selectedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewName);
            // hideForNull and then setText both receive the same possibly-null value string.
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
