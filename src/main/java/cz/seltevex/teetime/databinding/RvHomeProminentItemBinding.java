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
import cz.seltevex.teetime.ui.home.HomeRow;

/**
 * Abstract binding for a prominent home row: icon and title of the row.
 */
public abstract class RvHomeProminentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected HomeRow mModel;

  protected RvHomeProminentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable HomeRow model);

  @Nullable
  public HomeRow getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_home_prominent_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvHomeProminentItemBinding>inflateInternal(inflater, R.layout.rv_home_prominent_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvHomeProminentItemBinding>inflateInternal(inflater, R.layout.rv_home_prominent_item, null, false, component);
  }

  public static RvHomeProminentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeProminentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_home_prominent_item layout. A view already bound
    // returns its existing binding.
    return (RvHomeProminentItemBinding)bind(component, view, R.layout.rv_home_prominent_item);
  }
}
