/*
 * Keeps an EditText and a TextInputItem in two-way sync. setItem, and changes to the item's text
 * LiveData, set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits, copying the placeholder, input type and text into the field. Typing in the field
 * runs textFieldandroidTextAttrChanged, which writes the string back into item.text. Bit 0x4 marks
 * a full refresh after construction or invalidateAll, and it is the only case in which the text
 * watcher is installed.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.utils.formitems.TextInputItem;

public class RvTextInputItemBindingImpl extends RvTextInputItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * This listener is attached only during a full refresh. It drops the write when the item or
     * its text LiveData is null, so edits made while no item is bound go nowhere.
     */
    private InverseBindingListener textFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.text: writes the field's text back into the LiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textField);
            // Item != null
            boolean ItemJavaLangObjectNull = false;
            // Item
            TextInputItem Item = mItem;
            // Item.text
            androidx.lifecycle.MutableLiveData<java.lang.String> ItemText = null;
            // Item.text != null
            boolean ItemTextJavaLangObjectNull = false;



            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {


                ItemText = Item.getText();

                ItemTextJavaLangObjectNull = (ItemText) != (null);
                if (ItemTextJavaLangObjectNull) {




                    ItemText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this value
     * with 0x4.
     */
    private  long mDirtyFlags = -1L;

    public RvTextInputItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected from the layout: the FrameLayout root at index 0 and the
        // EditText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvTextInputItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. Slot 0 tracks the item.text LiveData via
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are reset to null once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.textField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, so pending bits are replaced by the full-refresh
                // bit. That bit is enough, because every mask in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (20 == variableId) {
            setItem((TextInputItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TextInputItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 refreshes the hint, input type and text, but does not reinstall the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the item.text LiveData registered in executeBindings. Other slots report
            // no change.
            case 0 :
                return onChangeItemText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemText, int fieldId) {
        // Only field id 0 marks the text dirty. Any other id returns false and triggers no rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.text
        androidx.lifecycle.MutableLiveData<java.lang.String> ItemText = null;
        // item.text.getValue()
        java.lang.String ItemTextGetValue = null;
        // item.inputType
        int ItemInputType = 0;
        // item
        TextInputItem Item = mItem;
        // item.placeholder
        java.lang.String ItemPlaceholder = null;


        // Any of the three bits requires reading item.text, because a new item or a full refresh
        // may mean a different LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
        // <editor-fold defaultstate="collapsed" desc="Compute data for expressions">

            if ((dirtyFlags & 0x6L) != 0 && Item != null) {
                // read item.placeholder
                ItemPlaceholder = Item.getPlaceholder();

                // read item.inputType
                ItemInputType = Item.getInputType();
            }

            // if item != null
            if (Item != null) {
                // read item.text
                ItemText = Item.getText();
            }
            // Slot 0 is re-registered on every pass, so a new item's LiveData replaces the old
            // observation, and a null ItemText drops it.
            updateLiveDataRegistration(0, ItemText);

            // if item.text != null
            if (ItemText != null) {
                // read item.text.getValue()
                ItemTextGetValue = ItemText.getValue();
            }
            // </editor-fold>
        }
        // Hint and input type change only with the item or a full refresh. For example, a
        // text-only change gives dirtyFlags 0x1, which fails this mask.
        if ((dirtyFlags & 0x6L) != 0) {

            this.textField.setHint(ItemPlaceholder);
            if (getBuildSdkInt() >= 3) {
                this.textField.setInputType(ItemInputType);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is set on every pass and becomes null when there is no item. The adapter
            // skips equal text, so the watcher's write-back does not loop.
            TextViewBindingAdapter.setText(this.textField, ItemTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh bit installs the watcher, so it is attached once after
            // construction or invalidateAll rather than on each item change.
            TextViewBindingAdapter.setTextWatcher(this.textField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textFieldandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.text
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
