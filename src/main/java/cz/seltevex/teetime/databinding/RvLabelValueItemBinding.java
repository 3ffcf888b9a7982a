/*
 * Exposes the rv_label_value_item layout as a typed object with three text views (title, value and
 * second line) and three String variables: value, label and secondLine. Each variable has an
 * abstract setter for the concrete subclass and a getter that returns the stored field. Instances
 * are created by the inflate overloads or by bind on an existing view. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class RvLabelValueItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondLineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected String mValue;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mSecondLine;

  protected RvLabelValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondLineView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondLineView = secondLineView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  /**
   * Declared without a body; the subclass decides which view shows each string.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setSecondLine(@Nullable String secondLine);

  @Nullable
  public String getSecondLine() {
    return mSecondLine;
  }

  @NonNull
  public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the row to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<RvLabelValueItemBinding>inflateInternal(inflater, R.layout.rv_label_value_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLabelValueItemBinding>inflateInternal(inflater, R.layout.rv_label_value_item, null, false, component);
  }

  public static RvLabelValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLabelValueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view and casts the base method's result to this type.
    return (RvLabelValueItemBinding)bind(component, view, R.layout.rv_label_value_item);
  }
}
