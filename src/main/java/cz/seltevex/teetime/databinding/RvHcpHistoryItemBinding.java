/*
 * Declares the typed binding for a handicap history list row: four views exposed as fields, one
 * HcpHistoryRecord model, and static factories that either inflate the rv_hcp_history_item layout
 * or bind an existing view. Setting the model is left to a subclass, and the getter just returns
 * the stored field. The shorter inflate and bind overloads pass DataBindingUtil's default
 * component to their fuller counterparts.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.HcpHistoryRecord;

public abstract class RvHcpHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final LinearLayout basicView;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final FrameLayout toggleView;

  /**
   * Backing field returned by getModel.
   */
  @Bindable
  protected HcpHistoryRecord mModel;

  /**
   * _localFieldCount is passed to the superclass unchanged; the four views are stored once in
   * final fields.
   */
  protected RvHcpHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, LinearLayout basicView, LinearLayout detailView,
      FrameLayout toggleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.basicView = basicView;
    this.detailView = detailView;
    this.toggleView = toggleView;
  }

  /**
   * Accepts null per its annotation; how the model reaches the views is up to the subclass.
   */
  public abstract void setModel(@Nullable HcpHistoryRecord Model);

  @Nullable
  public HcpHistoryRecord getModel() {
    return mModel;
  }

  @NonNull
  public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_hcp_history_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the row is added to
    // root.
    return ViewDataBinding.<RvHcpHistoryItemBinding>inflateInternal(inflater, R.layout.rv_hcp_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_hcp_history_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached row.
    return ViewDataBinding.<RvHcpHistoryItemBinding>inflateInternal(inflater, R.layout.rv_hcp_history_item, null, false, component);
  }

  @NonNull
  public static RvHcpHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static RvHcpHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from rv_hcp_history_item.
    return (RvHcpHistoryItemBinding)bind(component, view, R.layout.rv_hcp_history_item);
  }
}
