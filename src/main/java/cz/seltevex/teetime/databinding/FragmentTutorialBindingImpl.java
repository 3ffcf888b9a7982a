/*
 * Connects a login layout to a LoginViewModel in both directions. The username and password
 * LiveData values are pushed into the two EditText fields, and text typed into those fields is
 * written back into the same LiveData. setViewModel and the LiveData change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views whose bits were set. The text watchers that
 * feed edits back are attached only on a full invalidation, which the constructor triggers.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array filled by mapBindings. Slots 0, 1 and 2
     * (the root frame and the two edit fields) are not listed here; they are located through their
     * binding tags, which the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.LoginFrame, 3);
        // Ids come from two R classes: this module's and the cz.seltevex.blackbridge one. Each
        // entry must name the R class that actually declares that id.
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.loginButton, 4);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.passwordButton, 5);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.registrationButton, 6);
        sViewsWithIds.put(R.id.fb_container, 7);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.fb_button, 8);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.fb_mule_button, 9);
        sViewsWithIds.put(R.id.google_button_wrap, 10);
        sViewsWithIds.put(R.id.google_signin, 11);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.google_mule_button, 12);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.noLoginButton, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills an array of 14 slots, one for each
     * index from 0 to the highest slot used here, 13. The private constructor then casts those
     * slots to their view types.
     */
    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two LiveData registrations
        // (ids 0 and 1) in executeBindings. Each cast index must match the slot set in
        // sViewsWithIds and the parameter order of the base constructor. For example, LoginFrame
        // is slot 3 and is passed first.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (Button) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (Button) bindings[12]
            , (com.google.android.gms.common.SignInButton) bindings[11]
            , (Button) bindings[4]
            , (Button) bindings[13]
            , (Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // The bound views' tags are cleared once they are captured. setRootTag links this binding
        // to root so a later lookup on that view finds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        this.usernameField.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch, including the one-time text
        // watcher setup.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, leaving only bit 0x8 set. Every mask tested in
     * executeBindings (0xd, 0xe and 0x8) contains 0x8, so the next pass still rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true between any change and the next executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 52 is accepted, and its value is cast to LoginViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which is in both 0xd and 0xe, so the next pass re-reads both the username and
     * password from the new model. With a null model, both reads stay null and null text is passed
     * to the fields.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Local field 0 is the username LiveData and 1 is the password LiveData, the same ids used
     * with updateLiveDataRegistration. Returning true tells the base class that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the username bit 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelUserName(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the username handler, but marks the password bit 0x2.
     */
    private boolean onChangeViewModelPassword(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGetValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;
        cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGetValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;

        // 0xf covers all four flags, so any pending bit leads into the reads below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the username bit (0x1), the model bit (0x4) and the full-invalidate bit
            // (0x8). A password-only change sets 0x2, and 0x2 & 0xd is 0, so the username is
            // neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserName = viewModel.getUserName();
                    }
                    // Registering slot 0 with the current LiveData, which may be null, replaces
                    // the one observed before. After a model swap, the old model's username
                    // therefore no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.getUserName().getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            // 0xe is the password bit (0x2) plus the model and full-invalidate bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.getPassword().getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // The view updates use the same masks as the reads, so a field is written only when its
        // value was read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGetValue);
        }
        // Watchers are attached only when bit 0x8 is set, which happens through invalidateAll;
        // setViewModel does not reattach them. The last argument of each call is the inverse
        // listener that copies the text back into the model.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, viewModelUserNameGetValue);
        }
    }
    /**
     * Reads the password field's text and writes it into the model's password LiveData. It does
     * nothing when the model or that LiveData is null. The write goes back through the observed
     * LiveData, so an observed change then sets bit 0x2.
     */
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.set((java.lang.String) callbackArg_0)
            //         is viewModel.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword()
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    // read viewModel.getPassword().setValue((java.lang.String) callbackArg_0)
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for the username field and the model's username LiveData.
     */
    private InverseBindingListener usernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.set((java.lang.String) callbackArg_0)
            //         is viewModel.getUserName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameField);
            // viewModel.getUserName()
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.getUserName();

                if (viewModelUserName != null) {
                    // read viewModel.getUserName().setValue((java.lang.String) callbackArg_0)
                    viewModelUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
