package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Abstract binding for the day selector row: today, tomorrow and another date as three radio
 * buttons of one group. The holder checks and labels them.
 */
public abstract class RvDayItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton dateButton;

  @NonNull
  public final RadioGroup daySelector;

  @NonNull
  public final RadioButton todayButton;

  @NonNull
  public final RadioButton tomorrowButton;

  protected RvDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton dateButton, RadioGroup daySelector, RadioButton todayButton,
      RadioButton tomorrowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateButton = dateButton;
    this.daySelector = daySelector;
    this.todayButton = todayButton;
    this.tomorrowButton = tomorrowButton;
  }

  @NonNull
  public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_day_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvDayItemBinding>inflateInternal(inflater, R.layout.rv_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvDayItemBinding>inflateInternal(inflater, R.layout.rv_day_item, null, false, component);
  }

  public static RvDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_day_item layout. A view already bound
    // returns its existing binding.
    return (RvDayItemBinding)bind(component, view, R.layout.rv_day_item);
  }
}
