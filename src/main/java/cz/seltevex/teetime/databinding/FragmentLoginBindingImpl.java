/*
 * Binds the login layout to a LoginViewModel in both directions. The username and password
 * EditTexts show the view model's userName and password LiveData values, and typing writes back
 * through two inverse listeners. Construction maps the inflated views into an array, clears their
 * tags and marks everything dirty. setViewModel and LiveData callbacks set bits in mDirtyFlags;
 * executeBindings then takes and clears those bits under the object lock, re-reads only the
 * affected values and pushes them to the views. The text watchers are attached only when the
 * full-invalidation bit 0x8 is set, which only invalidateAll does.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids, taken from two different R classes, to slots in the array built by
        // mapBindings. Each slot's view must fit the cast used for that index in the private
        // constructor, or construction fails with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.loginButton, 3);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.passwordButton, 4);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.registrationButton, 5);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.fb_container, 6);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.fb_button, 7);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.fb_mule_button, 8);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.google_button_wrap, 9);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.google_signin, 10);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.google_mule_button, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes and copies the current text into
        // viewModel.password. If no view model is set, or its password LiveData is null, the typed
        // text is dropped and is not kept for a later view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;



            // Both links of viewModel.password are checked, because either may be null when the
            // user types.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // setValue reaches this binding's own observer for slot 1, which sets bit 0x2
                    // and schedules a rebind that writes the same text back into the field. The
                    // round trip relies on the text adapter skipping text that has not changed.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener usernameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the password listener for usernameField and viewModel.userName; the resulting
        // LiveData change sets bit 0x1 through onChangeViewModelUserName.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.value
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;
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
     * mapBindings walks root and fills a 12-slot array, indices 0 to 11. Slots 3 to 11 are found
     * through sViewsWithIds; the private constructor then unpacks the array.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: userName in slot 0 and password in slot 1.
        // This matches the cases in onFieldChange and the slots passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.login.widget.LoginButton) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[11]
            , (com.google.android.gms.common.SignInButton) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        // Slots 0 to 2 are the views not listed in sViewsWithIds. Setting their tags to null once
        // they are mapped keeps the tags mapBindings used to find them off the views.
        this.LoginFrame.setTag(null);
        this.passwordField.setTag(null);
        this.usernameField.setTag(null);
        // Attaches this binding to root, so a later lookup of the binding for that view finds this
        // object.
        setRootTag(root);
        // Must come last. The field initializer left mDirtyFlags all ones; invalidateAll replaces
        // that with 0x8 and requests the first rebind, which attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced by 0x8. Everything is still
        // rebound, because 0x8 is inside every mask executeBindings tests: 0xd, 0xe and 0xf.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, after setViewModel only 0x4 is set, and
            // this returns true until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the variable id this binding routes to setViewModel; any other id is ignored and
        // reported with false. A value of the wrong type fails the cast.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel ViewModel) {
        // Bit 0x4 makes the next pass re-read both userName and password, since 0x4 is in both 0xd
        // and 0xe. It does not reattach the watchers, because 0x4 & 0x8 is 0. A null view model is
        // accepted: the next pass unregisters both observers and hands null text to both fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that property 52 changed; the view update itself waits
        // for the rebind requested next.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for userName, 1 for
        // password. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelUserName, int fieldId) {
        // LiveData changes arrive with field id 0. Bit 0x1 is caught only by the 0xd mask, so only
        // the username is fetched and set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x2 is caught only by the 0xe mask, so only the password is fetched and set again.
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
        // Copies and clears the flags in one locked step. A change flagged while the views are
        // being updated is then kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel.userName.value
        java.lang.String viewModelUserNameValue = null;
        // viewModel.password
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;
        // viewModel.password.value
        java.lang.String viewModelPasswordValue = null;
        // viewModel.userName
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;


        // 0xf covers all four bits. For example, flags 0x1 pass here, and then only the 0xd branch
        // runs, since 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is userName (0x1), view model (0x4) and full invalidation (0x8); any of them
            // means userName must be fetched again.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                // Points the slot-0 observer at the current userName LiveData and drops the
                // earlier one. With no view model this passes null, which leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.value
                    viewModelUserNameValue = viewModelUserName.getValue();
                }
            }
            // 0xe is password (0x2), view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Does for slot 1 and the password LiveData what slot 0 does for userName.
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.value
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
        }
        // Views are written with the same masks that guarded the reads, so a field is set only
        // when its value was fetched in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordValue);
        }
        // Only the full-invalidation bit attaches the watchers. They are set from the constructor
        // and again only after another invalidateAll; setViewModel alone never reattaches them.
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
