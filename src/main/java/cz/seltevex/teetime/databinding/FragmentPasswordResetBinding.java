/*
 * Holds typed references to the password-reset layout's views, a view-model slot, and static
 * factories that either inflate R.layout.fragment_password_reset or wrap a view already built from
 * it. Subclasses implement setViewModel. Every factory passes through
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component unless the
 * caller supplies one.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel;

public abstract class FragmentPasswordResetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LoginFrame;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final EditText usernameField;
    /**
     * Only getViewModel reads this here, and it stays null until a subclass's setViewModel stores
     * a value.
     */
    @Bindable
    protected PasswordResetViewModel mViewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount is passed to
     * ViewDataBinding as the number of observable slots the subclass may register.
     */
    protected FragmentPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout LoginFrame, Button resetButton, EditText usernameField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LoginFrame = LoginFrame;
        this.resetButton = resetButton;
        this.usernameField = usernameField;
    }

    public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

    @Nullable
    public PasswordResetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated hierarchy is added to root. Otherwise root only
     * supplies layout parameters, which is standard LayoutInflater behaviour.
     */
    @NonNull
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPasswordResetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_reset, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPasswordResetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_reset, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_password_reset instead of inflating a
     * new one.
     */
    public static FragmentPasswordResetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPasswordResetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPasswordResetBinding)bind(component, view, R.layout.fragment_password_reset);
    }
}
