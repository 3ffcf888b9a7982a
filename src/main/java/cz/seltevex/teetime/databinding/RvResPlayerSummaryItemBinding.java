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
import cz.seltevex.teetime.data.ReservationProvider;

/**
 * Abstract binding for a player in the reservation summary: name, handicap and discount.
 */
public abstract class RvResPlayerSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView hcpView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ReservationProvider.PlaymateViewModel mModel;

  protected RvResPlayerSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountView, TextView hcpView, TextView titleView) {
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

  @NonNull
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_res_player_summary_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvResPlayerSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_player_summary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvResPlayerSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_player_summary_item, null, false, component);
  }

  public static RvResPlayerSummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResPlayerSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_res_player_summary_item layout. A view already bound
    // returns its existing binding.
    return (RvResPlayerSummaryItemBinding)bind(component, view, R.layout.rv_res_player_summary_item);
  }
}
