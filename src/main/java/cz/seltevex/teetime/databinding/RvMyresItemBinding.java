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
import cz.seltevex.teetime.model.ReservationItem;

/**
 * Abstract binding for one item of a reservation: golfer, services and the paid mark.
 */
public abstract class RvMyresItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paidView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected ReservationItem mModel;

  protected RvMyresItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paidView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paidView = paidView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable ReservationItem model);

  @Nullable
  public ReservationItem getModel() {
    return mModel;
  }

  @NonNull
  public static RvMyresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMyresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_myres_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvMyresItemBinding>inflateInternal(inflater, R.layout.rv_myres_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMyresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMyresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvMyresItemBinding>inflateInternal(inflater, R.layout.rv_myres_item, null, false, component);
  }

  public static RvMyresItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMyresItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_myres_item layout. A view already bound
    // returns its existing binding.
    return (RvMyresItemBinding)bind(component, view, R.layout.rv_myres_item);
  }
}
