package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Abstract binding for the Google Pay button row.
 */
public abstract class RvGpayButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final View googlePayButton;

  protected RvGpayButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View googlePayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googlePayButton = googlePayButton;
  }

  @NonNull
  public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_gpay_button_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvGpayButtonItemBinding>inflateInternal(inflater, R.layout.rv_gpay_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvGpayButtonItemBinding>inflateInternal(inflater, R.layout.rv_gpay_button_item, null, false, component);
  }

  public static RvGpayButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvGpayButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_gpay_button_item layout. A view already bound
    // returns its existing binding.
    return (RvGpayButtonItemBinding)bind(component, view, R.layout.rv_gpay_button_item);
  }
}
