/*
 * Declares the typed binding for the fragment_refreshments layout. It exposes two RadioButtons
 * (offers and orders), the RadioGroup holding them, a RecyclerView and a SwipeRefreshLayout, plus
 * a bindable BasicViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the fragment_refreshments id, and both bind overloads end in the library's bind. The
 * two-argument overloads supply the default binding component. setViewModel is left to a concrete
 * subclass, and getViewModel returns what that setter stored.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BasicViewModel;

public abstract class FragmentRefreshmentsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton offersButton;

  @NonNull
  public final RadioButton ordersButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected BasicViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the five views come
   * already resolved from the inflated tree, in the order listed.
   */
  protected FragmentRefreshmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton offersButton, RadioButton ordersButton, RecyclerView recyclerView,
      RadioGroup segmentedControl, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersButton = offersButton;
    this.ordersButton = ordersButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component-taking overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned hierarchy
    // stays detached.
    return ViewDataBinding.<FragmentRefreshmentsBinding>inflateInternal(inflater, R.layout.fragment_refreshments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated views are returned unattached.
    return ViewDataBinding.<FragmentRefreshmentsBinding>inflateInternal(inflater, R.layout.fragment_refreshments, null, false, component);
  }

  public static FragmentRefreshmentsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_refreshments.
    return (FragmentRefreshmentsBinding)bind(component, view, R.layout.fragment_refreshments);
  }
}
