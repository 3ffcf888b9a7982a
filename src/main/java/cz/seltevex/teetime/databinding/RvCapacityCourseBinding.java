/*
 * Binding for the rv_capacity_course layout. It exposes seven TextViews, day1 to day7, and holds a
 * CapacityCourseOverview model. The static inflate overloads create the layout, and bind attaches
 * to an existing view from it. Subclasses implement setModel, which stores the value that getModel
 * returns. Overloads without a component argument use DataBindingUtil's default component.
 */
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

import cz.seltevex.teetime.model.CapacityCourseOverview;

public abstract class RvCapacityCourseBinding extends ViewDataBinding {

  /**
   * day1 to day7 are assigned once in the constructor from its arguments, in the same order.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @Bindable
  protected CapacityCourseOverview mModel;

  /**
   * The seven views must be passed in day1 to day7 order, because each parameter is stored in the
   * field of the same name.
   */
  protected RvCapacityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day1, TextView day2, TextView day3, TextView day4, TextView day5, TextView day6,
      TextView day7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  /**
   * Subclasses store the model in mModel. Until it is called, getModel returns null.
   */
  public abstract void setModel(@Nullable CapacityCourseOverview Model);

  @Nullable
  public CapacityCourseOverview getModel() {
    return mModel;
  }

  @NonNull
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding mapped to rv_capacity_course. attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<RvCapacityCourseBinding>inflateInternal(
        inflater, cz.seltevex.teetime.R.layout.rv_capacity_course, root, attachToRoot, component);
  }

  @NonNull
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCapacityCourseBinding>inflateInternal(
        inflater, cz.seltevex.teetime.R.layout.rv_capacity_course, null, false, component);
  }

  public static RvCapacityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCapacityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rv_capacity_course for the cast to this type to hold.
    return (RvCapacityCourseBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_capacity_course);
  }
}
