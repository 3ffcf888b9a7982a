package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel;

/**
 * Base binding for the login screen: the user name and password fields, the login,
 * password-reset and registration buttons, and the Facebook and Google sign-in blocks with
 * their stand-in buttons. The bindable view model holds the typed credentials.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LoginFrame;

  @NonNull
  public final LoginButton fbButton;

  @NonNull
  public final FrameLayout fbContainer;

  @NonNull
  public final Button fbMuleButton;

  @NonNull
  public final FrameLayout googleButtonWrap;

  @NonNull
  public final Button googleMuleButton;

  @NonNull
  public final SignInButton googleSignin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final Button registrationButton;

  @NonNull
  public final EditText usernameField;

  @Bindable
  protected LoginViewModel mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LoginFrame, LoginButton fbButton, FrameLayout fbContainer, Button fbMuleButton,
      FrameLayout googleButtonWrap, Button googleMuleButton, SignInButton googleSignin,
      Button loginButton, Button passwordButton, EditText passwordField, Button registrationButton,
      EditText usernameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LoginFrame = LoginFrame;
    this.fbButton = fbButton;
    this.fbContainer = fbContainer;
    this.fbMuleButton = fbMuleButton;
    this.googleButtonWrap = googleButtonWrap;
    this.googleMuleButton = googleMuleButton;
    this.googleSignin = googleSignin;
    this.loginButton = loginButton;
    this.passwordButton = passwordButton;
    this.passwordField = passwordField;
    this.registrationButton = registrationButton;
    this.usernameField = usernameField;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login layout. A view already bound
    // returns its existing binding.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
