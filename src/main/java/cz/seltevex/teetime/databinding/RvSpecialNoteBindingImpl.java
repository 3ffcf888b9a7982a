/*
 * Concrete special-note binding. The constructor maps the layout into three slots (root, icon and
 * title), clears their tags and marks everything dirty. setModel stores the note, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the note's image data and text and passes them to
 * the icon and title views. There is only one value bit plus the full-refresh bit, so any change
 * rebinds both views together.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.SpecialNote;

public class RvSpecialNoteBindingImpl extends RvSpecialNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no include or id tables, so every bound view gets its slot from mapBindings
        // alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvSpecialNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvSpecialNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root so bind() on that view returns it, then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The mask 0x3 in executeBindings includes it, so
                // both views are set on the first pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is known here, matching the id setModel notifies. Any other id returns false.
        if (24 == variableId) {
            setModel((SpecialNote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The note is stored first, then bit 0x1 is set under the lock, then the setter notifies and
     * requests a rebind, so a pending rebind sees the new note.
     */
    public void setModel(@Nullable SpecialNote Model) {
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
        // The bits are copied and cleared together, so a setModel call during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.SpecialNote model = mModel;

        java.lang.String modelGetText = null;
        cz.seltevex.teetime.ui.ImageData modelGetImageData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so null is passed to the image adapter
                // and as the title text.
                if (model != null) {
                    // read model.imageData
                    modelGetImageData = model.getImageData();
                    // read model.text
                    modelGetText = model.getText();
                }
        }
        // Same mask as above: both values come from the one model, so they are applied together.
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelGetImageData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelGetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): android.databinding.oneWayDataBinding
    flag mapping end*/
}
