/*
 * Declares the typed view fields and the inflate and bind entry points for the
 * fragment_login_gopass layout: a LinearLayout frame, two EditTexts, a login button and a bindable
 * LoginGopassViewModel. Subclasses supply setViewModel. The static methods pass the layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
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
import cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel;

public abstract class FragmentLoginGopassBinding extends ViewDataBinding {
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText usernameField;
    @NonNull
    public final LinearLayout LoginFrame;
    /**
     * Written by a subclass's setViewModel; getViewModel returns it, and it is null until one is
     * set.
     */
    @Bindable
    protected LoginGopassViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed data slots the subclass tracks; it goes straight
     * to ViewDataBinding.
     */
    protected FragmentLoginGopassBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LoginFrame,
                                         Button loginButton, EditText passwordField, EditText usernameField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LoginFrame = LoginFrame;
        this.loginButton = loginButton;
        this.passwordField = passwordField;
        this.usernameField = usernameField;
    }

    public abstract void setViewModel(@Nullable LoginGopassViewModel viewModel);

    @Nullable
    public LoginGopassViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginGopassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginGopassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_gopass, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginGopassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginGopassBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentLoginGopassBinding>inflateInternal(inflater, R.layout.fragment_login_gopass, null, false, component);
    }

    public static FragmentLoginGopassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginGopassBinding bind(View view, Object component) {
        // view must be the root of an inflated fragment_login_gopass layout for the cast to hold.
        return (FragmentLoginGopassBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login_gopass);
    }
}
