/*
 * Base binding for a selectable golfer row that exposes a CheckBox as actionView and two bindable
 * values: a Golfer model and a nullable Boolean selected. Every static inflate and bind factory
 * targets layout rv_golfer_selectable_item. The overloads without a component pass on
 * DataBindingUtil's default component. The subclass implements setModel and setSelected and
 * decides which changes reach the views.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.Golfer;

public abstract class RvGolferSelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox actionView;

  /**
   * Last Golfer passed to setModel, possibly null; note the concrete Golfer type rather than
   * IGolfer.
   */
  @Bindable
  protected Golfer mModel;

  /**
   * Boxed Boolean, so it can hold null besides true or false; getSelected returns it unchanged.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * The CheckBox arrives already located from the subclass's view slots; _localFieldCount counts
   * observable fields the subclass tracks.
   */
  protected RvGolferSelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setModel(@Nullable Golfer model);

  @Nullable
  public Golfer getModel() {
    return mModel;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<RvGolferSelectableItemBinding>inflateInternal(inflater, R.layout.rv_golfer_selectable_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<RvGolferSelectableItemBinding>inflateInternal(inflater, R.layout.rv_golfer_selectable_item, null, false, component);
  }

  @NonNull
  public static RvGolferSelectableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferSelectableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from rv_golfer_selectable_item.
    return (RvGolferSelectableItemBinding)bind(component, view, R.layout.rv_golfer_selectable_item);
  }
}
