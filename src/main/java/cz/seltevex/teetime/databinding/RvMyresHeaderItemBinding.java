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
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationHeader;

/**
 * Abstract binding for the header of one reservation in my reservations: course, start and
 * resource.
 */
public abstract class RvMyresHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView resourceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ReservationHeader mModel;

  protected RvMyresHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resourceView, TextView timeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceView = resourceView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable ReservationHeader model);

  @Nullable
  public ReservationHeader getModel() {
    return mModel;
  }

  @NonNull
  public static RvMyresHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMyresHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_myres_header_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvMyresHeaderItemBinding>inflateInternal(inflater, R.layout.rv_myres_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMyresHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMyresHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvMyresHeaderItemBinding>inflateInternal(inflater, R.layout.rv_myres_header_item, null, false, component);
  }

  public static RvMyresHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMyresHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_myres_header_item layout. A view already bound
    // returns its existing binding.
    return (RvMyresHeaderItemBinding)bind(component, view, R.layout.rv_myres_header_item);
  }
}
