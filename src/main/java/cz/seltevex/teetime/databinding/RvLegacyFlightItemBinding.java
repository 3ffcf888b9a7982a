/*
 * Declares the typed handle for the legacy flight row layout. It holds ten public views, set once
 * from the subclass constructor: the action image, four golfer images, and discount name, discount
 * percent, price, time and user-price text. It also has a bindable ReservationFlight and static
 * factories for R.layout.rv_legacy_flight_item. The inflate and bind overloads fill in the default
 * DataBindingComponent and end in ViewDataBinding.inflateInternal or bind. The shown subclass
 * writes only the discount and price views from data; the others are just exposed as fields.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.ReservationFlight;

public abstract class RvLegacyFlightItemBinding extends ViewDataBinding {

    /**
     * The flight last passed to setFlight, null until the first call.
     */
    @Bindable
    protected ReservationFlight mFlight;
    @NonNull
    public final android.widget.ImageView actionView;
    @NonNull
    public final android.widget.TextView discountNameView;
    @NonNull
    public final android.widget.TextView discountPctView;
    @NonNull
    public final android.widget.ImageView golfer1;
    @NonNull
    public final android.widget.ImageView golfer2;
    @NonNull
    public final android.widget.ImageView golfer3;
    @NonNull
    public final android.widget.ImageView golfer4;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView userPriceView;
    /**
     * Fields are final and assigned in parameter order, which is alphabetical by view name. A
     * subclass must pass the views in exactly this order, or they land in the wrong fields.
     */
    protected RvLegacyFlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionView, android.widget.TextView discountNameView, android.widget.TextView discountPctView, android.widget.ImageView golfer1, android.widget.ImageView golfer2, android.widget.ImageView golfer3, android.widget.ImageView golfer4, android.widget.TextView priceView, android.widget.TextView timeView, android.widget.TextView userPriceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.discountNameView = discountNameView;
        this.discountPctView = discountPctView;
        this.golfer1 = golfer1;
        this.golfer2 = golfer2;
        this.golfer3 = golfer3;
        this.golfer4 = golfer4;
        this.priceView = priceView;
        this.timeView = timeView;
        this.userPriceView = userPriceView;
    }
    /**
     * The shown implementation stores the flight, sets its dirty bit and requests a rebind.
     * getFlight only returns the stored value.
     */
    public abstract void setFlight(@Nullable ReservationFlight Flight);
    @Nullable
    public ReservationFlight getFlight() {
        return mFlight;
    }
    @NonNull
    public static RvLegacyFlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLegacyFlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id comes from the app's R class, and component may be null.
        return ViewDataBinding.<RvLegacyFlightItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_legacy_flight_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvLegacyFlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLegacyFlightItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Parent is null and attach is false, so the returned root has no parent yet.
        return ViewDataBinding.<RvLegacyFlightItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_legacy_flight_item, null, false, component);
    }
    @NonNull
    public static RvLegacyFlightItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLegacyFlightItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast holds only when the view was inflated from rv_legacy_flight_item.
        return (RvLegacyFlightItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_legacy_flight_item);
    }
}
