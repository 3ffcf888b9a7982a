/*
 * Declares the views and bindable variables of rv_res_addon_noimage_item: a checkbox, an info
 * image button, a title and a value text, with a nullable selected flag and a GameAddon model. It
 * has no icon view. Setters are abstract and implemented by the subclass. The inflate and bind
 * overloads forward to ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.GameAddon;

public abstract class RvResAddonNoimageItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox actionView;

  /**
   * Exposed as a public field; the implementation writes no data to it.
   */
  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Nullable; the implementation's safeUnbox treats null as false.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected GameAddon mModel;

  protected RvResAddonNoimageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox actionView, ImageButton infoButton, TextView titleView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.infoButton = infoButton;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the getters only read the
   * stored field.
   */
  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setModel(@Nullable GameAddon Model);

  @Nullable
  public GameAddon getModel() {
    return mModel;
  }

  @NonNull
  public static RvResAddonNoimageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResAddonNoimageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<RvResAddonNoimageItemBinding>inflateInternal(inflater, R.layout.rv_res_addon_noimage_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResAddonNoimageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResAddonNoimageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<RvResAddonNoimageItemBinding>inflateInternal(inflater, R.layout.rv_res_addon_noimage_item, null, false, component);
  }

  public static RvResAddonNoimageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResAddonNoimageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated rv_res_addon_noimage_item layout.
    return (RvResAddonNoimageItemBinding)bind(component, view, R.layout.rv_res_addon_noimage_item);
  }
}
