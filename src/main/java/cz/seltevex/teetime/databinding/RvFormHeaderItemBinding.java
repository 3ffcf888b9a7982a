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
import cz.seltevex.teetime.utils.formitems.HeaderItem;

/**
 * Abstract binding for a form section header: the title and the edit and delete buttons.
 */
public abstract class RvFormHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected HeaderItem mModel;

  protected RvFormHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, ImageView editButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable HeaderItem model);

  @Nullable
  public HeaderItem getModel() {
    return mModel;
  }

  @NonNull
  public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_form_header_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvFormHeaderItemBinding>inflateInternal(inflater, R.layout.rv_form_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvFormHeaderItemBinding>inflateInternal(inflater, R.layout.rv_form_header_item, null, false, component);
  }

  public static RvFormHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFormHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_form_header_item layout. A view already bound
    // returns its existing binding.
    return (RvFormHeaderItemBinding)bind(component, view, R.layout.rv_form_header_item);
  }
}
