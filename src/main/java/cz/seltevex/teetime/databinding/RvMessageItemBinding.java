/*
 * Declares the binding for one message row of the rv_message_item layout: it holds the action
 * icon, checkbox and title views, plus the bindable edit-mode flag and PushNotification model that
 * the subclass turns into view state. The static inflate and bind methods create or attach the
 * binding. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take it explicitly.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.PushNotification;

public abstract class RvMessageItemBinding extends ViewDataBinding {
  public final ImageView actionView;

  public final CheckBox checkbox;

  public final TextView titleView;

  /**
   * getEditMode reads this back; only the subclass setter changes it and schedules a rebind.
   */
  @Bindable
  protected Boolean mEditMode;

  @Bindable
  protected PushNotification mModel;

  protected RvMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, CheckBox checkbox, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.checkbox = checkbox;
    this.titleView = titleView;
  }

  public abstract void setEditMode(@Nullable Boolean EditMode);

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setModel(@Nullable PushNotification Model);

  @Nullable
  public PushNotification getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvMessageItemBinding>inflateInternal(inflater, R.layout.rv_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvMessageItemBinding>inflateInternal(inflater, R.layout.rv_message_item, null, false, component);
  }

  @NonNull
  public static RvMessageItemBinding bind(@NonNull View view) {
    // The view is expected to be the root of an rv_message_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvMessageItemBinding)bind(component, view, R.layout.rv_message_item);
  }
}
