/*
 * Declares the bindable state of a subtotal cell: a name and four result strings, each with a
 * getter that returns the stored field. The setters are abstract, so a concrete subclass decides
 * how a change reaches the views. The static inflate and bind methods tie the binding to
 * R.layout.rv_live_subtotal_cell and return it typed as this class.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class RvLiveSubtotalCellBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  @Bindable
  protected String mResult1;

  @Bindable
  protected String mResult2;

  @Bindable
  protected String mResult3;

  @Bindable
  protected String mResult4;

  /**
   * The local field count is the number of observable values the subclass tracks.
   */
  protected RvLiveSubtotalCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setResult1(@Nullable String Result1);

  @Nullable
  public String getResult1() {
    return mResult1;
  }

  public abstract void setResult2(@Nullable String Result2);

  @Nullable
  public String getResult2() {
    return mResult2;
  }

  public abstract void setResult3(@Nullable String Result3);

  @Nullable
  public String getResult3() {
    return mResult3;
  }

  public abstract void setResult4(@Nullable String Result4);

  @Nullable
  public String getResult4() {
    return mResult4;
  }

  /**
   * Uses the default binding component. The second argument decides whether the inflated view is
   * attached to root.
   */
  @NonNull
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component as a plain Object and is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLiveSubtotalCellBinding>inflateInternal(inflater, R.layout.rv_live_subtotal_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLiveSubtotalCellBinding>inflateInternal(inflater, R.layout.rv_live_subtotal_cell, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from the rv_live_subtotal_cell layout for the
   * cast to succeed.
   */
  public static RvLiveSubtotalCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveSubtotalCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLiveSubtotalCellBinding)bind(component, view, R.layout.rv_live_subtotal_cell);
  }
}
