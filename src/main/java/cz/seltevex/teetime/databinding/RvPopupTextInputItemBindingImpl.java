/*
 * Shows a PopupTextInputItem in a row: the item's text goes into dateField and its placeholder
 * into a second text view. Setting the item or invalidating sets a dirty bit, and executeBindings
 * then copies both strings. Nothing is observed, so a later change inside the item appears only
 * after setItem or invalidateAll.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RvPopupTextInputItemBindingImpl extends RvPopupTextInputItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings fills every slot from the root's views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1;

    public RvPopupTextInputItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root layout, 1 is the placeholder text and 2 is dateField.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvPopupTextInputItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.dateField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. The 0x3 test in executeBindings treats it the same as
                // flag 0x1.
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
        // Only id 20 is accepted, the same id that setItem announces. Any other id returns false.
        if (20 == variableId) {
            setItem((cz.seltevex.teetime.utils.formitems.PopupTextInputItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cz.seltevex.teetime.utils.formitems.PopupTextInputItem Item) {
        // The item is stored before its dirty bit is set, so the scheduled pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
        // localize variables for thread safety
        // item
        cz.seltevex.teetime.utils.formitems.PopupTextInputItem item = mItem;
        // item.getPlaceholder()
        java.lang.String itemPlaceholder = null;
        // item.getText()
        java.lang.String itemText = null;

        // Either flag 0x1 or flag 0x2 causes both strings to be read. A null item sets both views
        // to null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getPlaceholder()
                    itemPlaceholder = item.getPlaceholder();
                    // read item.getText()
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateField, itemText);
            TextViewBindingAdapter.setText(this.mboundView1, itemPlaceholder);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
