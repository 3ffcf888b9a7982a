/*
 * Keeps the username EditText and the view model's userName LiveData in step in both directions.
 * The setter and the LiveData observer only set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits, rereads the view model,
 * re-registers the observer and writes the text. Typed text goes back through the inverse listener
 * into userName, whose observer then sets bit 0x1 for the next pass.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.MutableLiveDataNonnull;
import cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel;

public class FragmentPasswordResetBindingImpl extends FragmentPasswordResetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This listener is installed as the EditText's text watcher on a full rebind. It copies the
     * current text into viewModel.userName, and does nothing while the view model or its userName
     * is null.
     */
    private InverseBindingListener usernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(usernameField);
            PasswordResetViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveDataNonnull<java.lang.String> viewModelUserName = viewModel.getUserName();
                boolean viewModelUserNameJavaLangObjectNull = false;
                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {
                    viewModelUserName.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4. Bit 0x1
     * means userName changed, 0x2 means the view model was replaced, and 0x4 means everything must
     * be rebound.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // resetButton has an id but no expression, so mapBindings stores it by id at index 2.
        // Index 0 is the root LinearLayout and index 1 is the EditText.
        sViewsWithIds.put(R.id.resetButton, 2);
    }

    public FragmentPasswordResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field slot is used, and updateLiveDataRegistration(0, ...) fills it with
        // userName.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.LoginFrame.setTag(null);
        this.usernameField.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that the text watcher is installed and the initial text is
        // shown.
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
        // 52 is the id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false.
        if (52 == variableId) {
            setViewModel((PasswordResetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserName((MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserName(MutableLiveDataNonnull<java.lang.String> ViewModelUserName, int fieldId) {
        // LiveData changes are reported with field id 0. Only those changes mark userName dirty
        // and make the caller schedule a rebind.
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
            // Copying and then zeroing the bits under the lock matters: a change that arrives
            // while views are being updated sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextUserNameGetValue = null;
        PasswordResetViewModel viewModel = mViewModel;
        MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            // This also runs when viewModelUserName is null, so any observer left on an earlier
            // view model's LiveData is dropped.
            updateLiveDataRegistration(0, viewModelUserName);


            if (viewModelUserName != null) {
                // read viewModel.userName.getValue()
                viewModelUserNameGetValue = viewModelUserName.getValue();
            }
            androidTextUserNameGetValue = viewModelUserNameGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, setViewModel leaves dirtyFlags at 0x2. Because 0x2 & 0x7 is nonzero,
            // the text is refreshed here. Because 0x2 & 0x4 is zero, the watcher below is not
            // installed again.
            TextViewBindingAdapter.setText(this.usernameField, androidTextUserNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.usernameField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, usernameFieldandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
