/*
 * Binding for the nodata layout with no model variable; it only exposes its one TextView,
 * noDataText. The inflate overloads create the layout, and bind attaches to a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NodataLayoutBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and marked non-null; callers set its text directly, since
   * nothing here binds it.
   */
  @NonNull
  public final TextView noDataText;

  protected NodataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataText = noDataText;
  }

  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false sizes the view by the parent's layout params without
    // adding it. Passing true adds it to root.
    return ViewDataBinding.<NodataLayoutBinding>inflateInternal(
        inflater, cz.seltevex.teetime.R.layout.nodata_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<NodataLayoutBinding>inflateInternal(
        inflater, cz.seltevex.teetime.R.layout.nodata_layout, null, false, component);
  }

  public static NodataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NodataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from nodata_layout for the cast to hold.
    return (NodataLayoutBinding)bind(component, view, cz.seltevex.teetime.R.layout.nodata_layout);
  }
}
