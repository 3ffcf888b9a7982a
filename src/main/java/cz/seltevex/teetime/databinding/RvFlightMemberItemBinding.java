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
import cz.seltevex.teetime.model.FlightMember;
import cz.seltevex.teetime.model.ReservationFlight;

/**
 * Abstract binding for one seat of a flight: the member's title, the price and the original
 * price the holder shows for a discounted first seat.
 */
public abstract class RvFlightMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userPriceView;

  @Bindable
  protected FlightMember mPlayer;

  @Bindable
  protected ReservationFlight mFlight;

  protected RvFlightMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView, TextView titleView, TextView userPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.titleView = titleView;
    this.userPriceView = userPriceView;
  }

  public abstract void setPlayer(@Nullable FlightMember player);

  @Nullable
  public FlightMember getPlayer() {
    return mPlayer;
  }

  public abstract void setFlight(@Nullable ReservationFlight flight);

  @Nullable
  public ReservationFlight getFlight() {
    return mFlight;
  }

  @NonNull
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_flight_member_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvFlightMemberItemBinding>inflateInternal(inflater, R.layout.rv_flight_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvFlightMemberItemBinding>inflateInternal(inflater, R.layout.rv_flight_member_item, null, false, component);
  }

  public static RvFlightMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFlightMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_flight_member_item layout. A view already bound
    // returns its existing binding.
    return (RvFlightMemberItemBinding)bind(component, view, R.layout.rv_flight_member_item);
  }
}
