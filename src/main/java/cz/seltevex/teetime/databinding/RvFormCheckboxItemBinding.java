package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.utils.formitems.CheckBoxItem;

/**
 * Abstract binding for a check box form row: the box and its text, from a CheckBoxItem.
 */
public abstract class RvFormCheckboxItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CheckBoxItem mModel;

  protected RvFormCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable CheckBoxItem model);

  @Nullable
  public CheckBoxItem getModel() {
    return mModel;
  }

  @NonNull
  public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_form_checkbox_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvFormCheckboxItemBinding>inflateInternal(inflater, R.layout.rv_form_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvFormCheckboxItemBinding>inflateInternal(inflater, R.layout.rv_form_checkbox_item, null, false, component);
  }

  public static RvFormCheckboxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFormCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_form_checkbox_item layout. A view already bound
    // returns its existing binding.
    return (RvFormCheckboxItemBinding)bind(component, view, R.layout.rv_form_checkbox_item);
  }
}
