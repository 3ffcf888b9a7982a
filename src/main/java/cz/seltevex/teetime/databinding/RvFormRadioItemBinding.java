package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.utils.formitems.FormItem;

/**
 * Abstract binding for a form row with an optional icon, a title, a value, a subtitle and an
 * action indicator, all driven by one FormItem.
 */
public abstract class RvFormRadioItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected FormItem mModel;

  protected RvFormRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, ImageView iconView, TextView subtitleView, TextView titleView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable FormItem model);

  @Nullable
  public FormItem getModel() {
    return mModel;
  }

  @NonNull
  public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_form_radio_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvFormRadioItemBinding>inflateInternal(inflater, R.layout.rv_form_radio_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvFormRadioItemBinding>inflateInternal(inflater, R.layout.rv_form_radio_item, null, false, component);
  }

  public static RvFormRadioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFormRadioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_form_radio_item layout. A view already bound
    // returns its existing binding.
    return (RvFormRadioItemBinding)bind(component, view, R.layout.rv_form_radio_item);
  }
}
