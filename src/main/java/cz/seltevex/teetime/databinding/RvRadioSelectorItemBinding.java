/*
 * Declares the bindable row for a selectable item. It holds two image views (action and icon),
 * title and value text views, an IBasicItem model field, and static factories that inflate or bind
 * rv_radio_selector_item. Factories without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overload that takes one. That overload casts the
 * library's result to this type.
 */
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
import cz.seltevex.teetime.model.IBasicItem;

public abstract class RvRadioSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Holds the IBasicItem last given to setModel. getModel returns it unchanged, which may be null.
   */
  @Bindable
  protected IBasicItem mModel;

  /**
   * Only keeps the four view references after the base constructor, which receives the observable
   * slot count.
   */
  protected RvRadioSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, ImageView iconView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  /**
   * A subclass must provide this setter. It is the only way mModel is assigned.
   */
  public abstract void setModel(@Nullable IBasicItem model);

  @Nullable
  public IBasicItem getModel() {
    return mModel;
  }

  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (RvRadioSelectorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_radio_selector_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the row comes back detached.
    return (RvRadioSelectorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_radio_selector_item, null, false, bindingComponent);
  }

  public static RvRadioSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvRadioSelectorItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from rv_radio_selector_item.
    return (RvRadioSelectorItemBinding)bind(bindingComponent, view, R.layout.rv_radio_selector_item);
  }
}
