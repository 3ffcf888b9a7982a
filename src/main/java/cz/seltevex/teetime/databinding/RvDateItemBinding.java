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
import cz.seltevex.teetime.utils.formitems.DateItem;

/**
 * Abstract binding for a date form row: the date field the holder opens the picker from.
 */
public abstract class RvDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateField;

  @Bindable
  protected DateItem mItem;

  protected RvDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateField = dateField;
  }

  public abstract void setItem(@Nullable DateItem item);

  @Nullable
  public DateItem getItem() {
    return mItem;
  }

  @NonNull
  public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_date_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvDateItemBinding>inflateInternal(inflater, R.layout.rv_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvDateItemBinding>inflateInternal(inflater, R.layout.rv_date_item, null, false, component);
  }

  public static RvDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_date_item layout. A view already bound
    // returns its existing binding.
    return (RvDateItemBinding)bind(component, view, R.layout.rv_date_item);
  }
}
