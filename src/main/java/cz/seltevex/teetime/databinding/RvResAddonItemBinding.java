/*
 * Declares the views and bindable variables of the rv_res_addon_item layout: a checkbox, an icon,
 * a title and a value text, plus a nullable selected flag and a GameAddon model. Setters are left
 * abstract for the implementing subclass. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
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
import cz.seltevex.teetime.model.GameAddon;

public abstract class RvResAddonItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox actionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Boxed so that it may be null; executeBindings in the implementation turns null into false
   * through safeUnbox.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected GameAddon mModel;

  protected RvResAddonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox actionView, ImageView iconView, TextView titleView, TextView valueView) {
    // The view references are assigned only after super returns, so they are still null while the
    // superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  /**
   * Implementations must also mark the value dirty and request a rebind; the matching getter only
   * returns the stored field.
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
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; when root is given, it also
    // supplies the layout parameters.
    return ViewDataBinding.<RvResAddonItemBinding>inflateInternal(inflater, R.layout.rv_res_addon_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<RvResAddonItemBinding>inflateInternal(inflater, R.layout.rv_res_addon_item, null, false, component);
  }

  public static RvResAddonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResAddonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reads a view tree that already exists rather than inflating one; the cast assumes the
    // view was inflated from rv_res_addon_item.
    return (RvResAddonItemBinding)bind(component, view, R.layout.rv_res_addon_item);
  }
}
