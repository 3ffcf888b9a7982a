/*
 * Binds an IBasicItem model onto a row of icon, title and value views. The constructor maps the
 * root's views into a five-slot array, hands four of them to the superclass, clears their tags and
 * calls invalidateAll so that a first bind is queued. setModel, or setVariable with id 24, stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * dirty mask under the instance lock and, when bit 0x1 or 0x2 is set, copies the model's name,
 * value and image into the views. mDirtyFlags is the only state the setters and executeBindings
 * share, and it is always touched inside synchronized(this).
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
import cz.seltevex.teetime.model.IBasicItem;

public class RvRadioSelectorItemBindingImpl extends RvRadioSelectorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The actionView id is registered at slot 4, so mapBindings puts that view there; the
        // constructor casts it as the first ImageView passed to the superclass.
        sViewsWithIds.put(R.id.actionView, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public RvRadioSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array length, covering the slots 0 to 4 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvRadioSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, which still passes the 0x3 test in executeBindings, so the
        // views are filled even before any model is set.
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
        // Only id 24 is handled; other ids return false and change nothing, and an object that is
        // not an IBasicItem makes the cast throw.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.IBasicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable IBasicItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps other pending bits, so several setModel calls before a bind collapse into
            // one pass that uses the last stored model.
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
            // Reading and zeroing under the same lock means a setModel that arrives mid-bind sets
            // its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBasicItem Model = mModel;
        java.lang.String titleViewName = null;
        boolean modelIconViewBoolean = false;
        java.lang.String modelValue = null;
        cz.seltevex.teetime.ui.ImageData modelIcon = null;

        // 0x3 covers the model bit and the invalidateAll bit. With a null model every local stays
        // null, so isVisible receives false for the icon and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.name
                    titleViewName = Model.getName();
                    // read model.image
                    modelIcon = Model.getImage();
                    // read model.value
                    modelValue = Model.getValue();
                }


                // read model.image != null
                modelIconViewBoolean = (modelIcon) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelIcon);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.iconView, modelIconViewBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewName);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelValue);
            // The value string goes through hideForNull first and then setText, both with the same
            // possibly-null value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
