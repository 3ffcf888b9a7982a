/*
 * Feeds a list of strings into a CarouselView inside a FrameLayout root. Both views carry binding
 * tags, so no id table is needed to find them. setItems stores the list, raises dirty bit 0x1 and
 * requests a rebind. executeBindings then passes the current list, possibly null, to the
 * galleryItems adapter. The 0x2 bit set by invalidateAll makes that same call run once after
 * construction.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvGalleryItemBindingImpl extends RvGalleryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views are found through their binding tags, which the constructor then
        // clears.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RvGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root FrameLayout, 1 for the carousel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.synnapps.carouselview.CarouselView) bindings[1]
            );
        this.carouselView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // 21 is the id for items; the cast checks only for List, so a non-List value throws
        // ClassCastException while the element type goes unchecked.
        if (21 == variableId) {
            setItems((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItems(@Nullable java.util.List<java.lang.String> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x1 marks items as changed; it falls inside the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
        // mItems is read outside the lock, just as setItems writes it before taking the lock.
        java.util.List<java.lang.String> items = mItems;

        // 0x3 covers both an items change and a full invalidation, so either one re-sends the list
        // to the carousel.
        if ((dirtyFlags & 0x3L) != 0) {

                cz.seltevex.teetime.ui.BindingAdapterKt.galleryItems(this.carouselView, items);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
