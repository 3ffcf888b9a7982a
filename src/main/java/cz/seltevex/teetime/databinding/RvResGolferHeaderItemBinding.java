/*
 * Declares the rv_res_golfer_header_item binding: one exposed icon view and three bindable
 * strings, title, price and currency. The text views that show those strings are kept private in
 * the implementing subclass, which also implements the abstract setters. The inflate and bind
 * overloads pass this layout id to ViewDataBinding.inflateInternal or bind, and the shorter
 * overloads add DataBindingUtil.getDefaultComponent().
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class RvResGolferHeaderItemBinding extends ViewDataBinding {
  /**
   * The only public view; the implementation writes no data to it.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Strings are shown as given; nothing in the implementation formats price and currency together.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mCurrency;

  protected RvResGolferHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * Each setter is implemented to store the value, mark its own dirty bit and request a rebind.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPrice(@Nullable String Price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  public abstract void setCurrency(@Nullable String Currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, with attachToRoot true, also becomes the parent.
    return ViewDataBinding.<RvResGolferHeaderItemBinding>inflateInternal(inflater, R.layout.rv_res_golfer_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and no attachment.
    return ViewDataBinding.<RvResGolferHeaderItemBinding>inflateInternal(inflater, R.layout.rv_res_golfer_header_item, null, false, component);
  }

  public static RvResGolferHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResGolferHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is the root of an inflated rv_res_golfer_header_item layout.
    return (RvResGolferHeaderItemBinding)bind(component, view, R.layout.rv_res_golfer_header_item);
  }
}
