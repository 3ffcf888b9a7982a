/*
 * Binding for the rv_barchart layout that exposes a single BarGraph view, barChart, and has no
 * model variable. The inflate overloads create the layout, and bind attaches to an existing view
 * from it. Overloads without a component argument use DataBindingUtil's default component.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.utils.charts.BarGraph;

public abstract class RvBarchartBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; callers feed chart data to it directly, since no binding
   * expression updates it.
   */
  @NonNull
  public final BarGraph barChart;

  protected RvBarchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarGraph barChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
  }

  @NonNull
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root or only uses root's
    // layout params.
    return ViewDataBinding.<RvBarchartBinding>inflateInternal(
        inflater, cz.seltevex.teetime.R.layout.rv_barchart, root, attachToRoot, component);
  }

  @NonNull
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the returned view itself.
    return ViewDataBinding.<RvBarchartBinding>inflateInternal(
        inflater, cz.seltevex.teetime.R.layout.rv_barchart, null, false, component);
  }

  public static RvBarchartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvBarchartBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from rv_barchart, since the result is cast to this type.
    return (RvBarchartBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_barchart);
  }
}
