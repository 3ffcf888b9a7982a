/*
 * Declares typed handles for the fragment_tutorial layout views and a LoginViewModel slot. The
 * views are username and password text fields, several plain buttons, a Facebook LoginButton with
 * its container, and a Google SignInButton with its wrapping frame. Static factories inflate the
 * layout or bind a view already inflated from it, and the variants without a component argument
 * pass the default binding component. A subclass supplies every view through the protected
 * constructor and implements setViewModel.
 */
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

public abstract class FragmentTutorialBinding extends ViewDataBinding {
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
  public final Button noLoginButton;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final Button registrationButton;

  @NonNull
  public final EditText usernameField;

  /**
   * Set by the subclass through setViewModel; getViewModel returns it unchanged, so it may be
   * null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class; each view argument is stored unchanged in the final
   * field of the same name.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LoginFrame, LoginButton fbButton, FrameLayout fbContainer, Button fbMuleButton,
      FrameLayout googleButtonWrap, Button googleMuleButton, SignInButton googleSignin,
      Button loginButton, Button noLoginButton, Button passwordButton, EditText passwordField,
      Button registrationButton, EditText usernameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LoginFrame = LoginFrame;
    this.fbButton = fbButton;
    this.fbContainer = fbContainer;
    this.fbMuleButton = fbMuleButton;
    this.googleButtonWrap = googleButtonWrap;
    this.googleMuleButton = googleMuleButton;
    this.googleSignin = googleSignin;
    this.loginButton = loginButton;
    this.noLoginButton = noLoginButton;
    this.passwordButton = passwordButton;
    this.passwordField = passwordField;
    this.registrationButton = registrationButton;
    this.usernameField = usernameField;
  }

  /**
   * Subclasses store the given model, which may be null, in mViewModel.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tutorial; the explicit type argument gives this binding type without a
    // cast.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view and without attaching.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_tutorial.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
