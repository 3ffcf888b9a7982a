/*
 * Base binding for a golfer row that exposes the action ImageView and two bindable values: an
 * IGolfer model and a nullable Boolean selectedDiscount. Every inflate and bind factory targets
 * layout rv_golfer_item. The overloads without a component pass on DataBindingUtil's default
 * component. The subclass implements both setters.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.IGolfer;

public abstract class RvGolferItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  /**
   * Last model passed to setModel, possibly null.
   */
  @Bindable
  protected IGolfer mModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getSelectedDiscount returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mSelectedDiscount;

  /**
   * Only actionView is public; the subclass keeps the other row views private.
   */
  protected RvGolferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setModel(@Nullable IGolfer model);

  @Nullable
  public IGolfer getModel() {
    return mModel;
  }

  public abstract void setSelectedDiscount(@Nullable Boolean selectedDiscount);

  @Nullable
  public Boolean getSelectedDiscount() {
    return mSelectedDiscount;
  }

  @NonNull
  public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<RvGolferItemBinding>inflateInternal(inflater, R.layout.rv_golfer_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no parent layout parameters.
    return ViewDataBinding.<RvGolferItemBinding>inflateInternal(inflater, R.layout.rv_golfer_item, null, false, component);
  }

  @NonNull
  public static RvGolferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from rv_golfer_item, which is what makes the cast hold.
    return (RvGolferItemBinding)bind(component, view, R.layout.rv_golfer_item);
  }
}
