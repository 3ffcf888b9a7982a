/*
 * Binds the query EditText two ways to the model's searchTerm LiveData. The setter and the
 * LiveData observer only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits, reads model.searchTerm, re-registers its observer in slot 0 and writes the
 * text. Text the user types flows back through the inverse listener into searchTerm, whose
 * observer sets bit 0x1 so the next pass reads the new value.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.RadioSelectorViewModel;

public class FragmentRadioSelectorBindingImpl extends FragmentRadioSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies the field's text into model.searchTerm. It is skipped when the model or its
     * searchTerm is null, so typing before setModel leaves the model untouched.
     */
    private InverseBindingListener queryEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(queryEditText);
            RadioSelectorViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> modelSearchTerm = model.getSearchTerm();
                boolean modelSearchTermJavaLangObjectNull = false;
                modelSearchTermJavaLangObjectNull = (modelSearchTerm) != (null);
                if (modelSearchTermJavaLangObjectNull) {
                    modelSearchTerm.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x4. Bit 0x1
     * means searchTerm changed, 0x2 means the model was replaced, and 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycler_view carries no expression, so mapBindings places it by id at index 2. Index 0
        // is the root and index 1 is the EditText.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentRadioSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRadioSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.queryEditText.setTag(null);
        setRootTag(root);
        // The first pass installs the text watcher and writes the initial search term.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id that setModel passes to notifyPropertyChanged. Other ids return false,
        // telling the caller this binding has no such variable.
        if (24 == variableId) {
            setModel((RadioSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RadioSelectorViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelSearchTerm((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelSearchTerm(MutableLiveData<java.lang.String> ModelSearchTerm, int fieldId) {
        // LiveData changes arrive with field id 0. Only those mark searchTerm dirty and lead to a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change made during the update
            // sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextModelSearchTermGetValue = null;
        RadioSelectorViewModel model = mModel;
        MutableLiveData<java.lang.String> modelSearchTerm = null;
        java.lang.String modelSearchTermGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.searchTerm
                modelSearchTerm = model.getSearchTerm();
            }
            // This is called with null as well, which drops the observer on any earlier model's
            // searchTerm.
            updateLiveDataRegistration(0, modelSearchTerm);


            if (modelSearchTerm != null) {
                // read model.searchTerm.getValue()
                modelSearchTermGetValue = modelSearchTerm.getValue();
            }
            androidTextModelSearchTermGetValue = modelSearchTermGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.queryEditText, androidTextModelSearchTermGetValue);
        }
        // Only a full rebind (0x4) reaches this point. For example, typing sets 0x1: the text line
        // runs because 0x1 & 0x7 is nonzero, but 0x1 & 0x4 is zero, so the watcher is not added
        // twice.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.queryEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, queryEditTextandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.searchTerm
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
