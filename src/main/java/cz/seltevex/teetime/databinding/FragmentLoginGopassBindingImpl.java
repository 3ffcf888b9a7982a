/*
 * Binds the two-field login layout to a LoginGopassViewModel in both directions. The username and
 * password EditTexts show the userName and password LiveData values, and edits flow back through
 * two inverse listeners. Dirty bits in mDirtyFlags record what changed, set by invalidateAll,
 * setViewModel and the LiveData callbacks. executeBindings takes and clears them under the lock,
 * re-reads only what they cover and updates the views. Only the full-invalidation bit 0x8 attaches
 * the text watchers.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginGopassBindingImpl extends FragmentLoginGopassBinding  {

    /**
     * There are no included sub-layouts, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the login button is found by id, in slot 3, which the private constructor casts to
        // Button. Slots 0 to 2 are located by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.loginButton, 3);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the password field's text into viewModel.password whenever it changes. With no
        // view model, or a null password LiveData, the text is discarded.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // This reaches the slot-1 observer, sets bit 0x2 and leads to a rebind that
                    // writes the same text back. That step relies on the text adapter leaving
                    // unchanged text alone.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener usernameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the password listener, but for usernameField and viewModel.userName, leading to
        // bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.value
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * The array has 4 slots, indices 0 to 3: frame, username, password and the login button.
     */
    public FragmentLoginGopassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginGopassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, userName in 0 and password in 1, the same slots used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // These three views took their slots without an id lookup; their tags are set to null once
        // they are mapped.
        this.LoginFrame.setTag(null);
        this.passwordField.setTag(null);
        this.usernameField.setTag(null);
        // Attaches this binding to root so it can later be found from that view.
        setRootTag(root);
        // Runs last: it replaces the all-ones initial flags with 0x8 and requests the first
        // rebind, which attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other bits, but 0x8 alone still refreshes everything
                // because it lies inside 0xd, 0xe and 0xf.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending; e.g. 0x2 after a password change returns
            // true until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 selects setViewModel; other ids return false and change nothing, and an object of
        // the wrong type fails the cast.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so both fields are re-read from the new view model, but
            // not in 0x8, so the watchers stay as they are. With null, the next pass unregisters
            // both observers and sets null text.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of this binding learn that property 52 changed; the views change only on the
        // rebind requested next.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateLiveDataRegistration calls; any other slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelUserName, int fieldId) {
        // LiveData reports with field id 0. Bit 0x1 then falls only inside 0xd, so just the
        // username is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x2 falls only inside 0xe, so just the password is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a bit set during the view updates survives
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel = mViewModel;
        // viewModel.userName.value
        java.lang.String viewModelUserNameValue = null;
        // viewModel.password
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;
        // viewModel.password.value
        java.lang.String viewModelPasswordValue = null;
        // viewModel.userName
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;


        // Example: after setViewModel the flags are 0x4, which passes here and both inner masks,
        // so both LiveData objects are fetched again.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd joins userName (0x1), view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                // Moves the slot-0 observer to the current userName LiveData; null, when no view
                // model is set, leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.value
                    viewModelUserNameValue = viewModelUserName.getValue();
                }
            }
            // 0xe joins password (0x2), view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Moves the slot-1 observer to the current password LiveData in the same way.
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.value
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
        }
        // Writes use the same masks as the reads, so each field is set only with a value fetched
        // in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordValue);
        }
        // Reached only after invalidateAll, the constructor's call included; watchers are not
        // reattached when only the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, viewModelUserNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
