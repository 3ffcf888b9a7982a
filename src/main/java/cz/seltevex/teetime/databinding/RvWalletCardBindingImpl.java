package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a wallet card: a real card shows its artwork and holder, a fake card (fake true) its
 * type's preview picture; the name shows for both.
 */
public class RvWalletCardBindingImpl extends RvWalletCardBinding  {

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


    public RvWalletCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, tagged views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvWalletCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.artView.setTag(null);
        this.holderView.setTag(null);
        this.previewView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.WalletCard) variable);
        }
        else if (4 == variableId) {
            setFake((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.WalletCard Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setFake(@Nullable java.lang.Boolean Fake) {
        this.mFake = Fake;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
        cz.seltevex.teetime.model.WalletCard model = mModel;
        java.lang.Boolean fake = mFake;
        cz.seltevex.teetime.ui.ImageData modelArtImage = null;
        cz.seltevex.teetime.ui.ImageData modelPreviewImage = null;
        java.lang.String modelName = null;
        java.lang.String modelHolder = null;
        boolean safeUnboxFake = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // read model.artImage
                modelArtImage = model != null ? model.getArtImage() : null;
                // read model.previewImage
                modelPreviewImage = model != null ? model.getPreviewImage() : null;
                // read model.name
                modelName = model != null ? model.getName() : null;
                // read model.holder
                modelHolder = model != null ? model.getHolder() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read SafeUnbox.unbox(fake); null reads as false
                safeUnboxFake = safeUnbox(fake);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.artView, modelArtImage);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.previewView, modelPreviewImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelName);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.holderView, modelHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderView, modelHolder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility comes after imageData, which also sets it, so the fake flag has the last word.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.artView, !safeUnboxFake);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.previewView, safeUnboxFake);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fake
        flag 2 (0x4L): null
    flag mapping end*/
}
