/*
 * Exposes the rv_home_res_map_item row layout as a typed object with three button references and a
 * ReservationMap model, which the concrete subclass writes into the views. Callers get an instance
 * in one of two ways: the static inflate overloads build the row from the layout, and bind wraps a
 * view that already exists. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work. After that, setModel gives the
 * row its data and getModel reads it back.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.home.HomeRow;

public abstract class RvHomeResMapItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton courseButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button reservationButton;

  /**
   * Only the subclass's setModel writes this field, and getModel returns it unchanged; it stays
   * null until a model is given.
   */
  @Bindable
  protected HomeRow.ReservationMap mModel;

  protected RvHomeResMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton courseButton, Button mapButton, Button reservationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseButton = courseButton;
    this.mapButton = mapButton;
    this.reservationButton = reservationButton;
  }

  public abstract void setModel(@Nullable HomeRow.ReservationMap model);

  @Nullable
  public HomeRow.ReservationMap getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the result to this type; when attachToRoot is false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<RvHomeResMapItemBinding>inflateInternal(inflater, R.layout.rv_home_res_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvHomeResMapItemBinding>inflateInternal(inflater, R.layout.rv_home_res_map_item, null, false, component);
  }

  public static RvHomeResMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeResMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvHomeResMapItemBinding)bind(component, view, R.layout.rv_home_res_map_item);
  }
}
