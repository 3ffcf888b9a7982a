package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a date form row: the field shows the item's date (its title) or, with no date yet,
 * the placeholder as hint. The item's date LiveData is observed, so a picked date shows at
 * once when a lifecycle owner is set.
 */
public class RvDateItemBindingImpl extends RvDateItemBinding  {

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


    public RvDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0, a tagged view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateField.setTag(null);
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
        if (20 == variableId) {
            setItem((cz.seltevex.teetime.utils.formitems.DateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cz.seltevex.teetime.utils.formitems.DateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDate((androidx.lifecycle.MutableLiveData<org.threeten.bp.LocalDate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDate(androidx.lifecycle.MutableLiveData<org.threeten.bp.LocalDate> ItemDate, int fieldId) {
        // LiveData changes always report field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.utils.formitems.DateItem item = mItem;
        androidx.lifecycle.MutableLiveData<org.threeten.bp.LocalDate> itemDate = null;
        org.threeten.bp.LocalDate itemDateGetValue = null;
        java.lang.String itemPlaceholder = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                }
                // Called even with null, so an observer left on an earlier LiveData is dropped.
                updateLiveDataRegistration(0, itemDate);

                if (itemDate != null) {
                    // read item.date.getValue()
                    itemDateGetValue = itemDate.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read item.placeholder
                itemPlaceholder = item != null ? item.getPlaceholder() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.title, the formatted item.date.value
                itemTitle = item != null ? item.getTitle() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.dateField.setHint(itemPlaceholder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateField, itemTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.date
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
