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
import cz.seltevex.teetime.data.ReservationProvider;

/**
 * Abstract binding for a player of the flight being booked: name, handicap and the discount
 * mark.
 */
public abstract class RvResPlayerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView discountView;

  @NonNull
  public final TextView hcpView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ReservationProvider.PlaymateViewModel mModel;

  @Bindable
  protected Boolean mSelectedDiscount;

  protected RvResPlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView discountView, TextView hcpView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountView = discountView;
    this.hcpView = hcpView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable ReservationProvider.PlaymateViewModel model);

  @Nullable
  public ReservationProvider.PlaymateViewModel getModel() {
    return mModel;
  }

  public abstract void setSelectedDiscount(@Nullable Boolean selectedDiscount);

  @Nullable
  public Boolean getSelectedDiscount() {
    return mSelectedDiscount;
  }

  @NonNull
  public static RvResPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_res_player_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvResPlayerItemBinding>inflateInternal(inflater, R.layout.rv_res_player_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvResPlayerItemBinding>inflateInternal(inflater, R.layout.rv_res_player_item, null, false, component);
  }

  public static RvResPlayerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResPlayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_res_player_item layout. A view already bound
    // returns its existing binding.
    return (RvResPlayerItemBinding)bind(component, view, R.layout.rv_res_player_item);
  }
}
