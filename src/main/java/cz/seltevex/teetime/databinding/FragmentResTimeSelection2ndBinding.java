/*
 * Declares the view fields and factory methods for the fragment_res_time_selection2nd layout,
 * which has one bindable variable, a TimeSelection2ndViewModel. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is
 * already inflated. Subclasses fill the view fields once in the constructor and implement
 * setViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wongzhenyu.recyclerwheelview.RecyclerWheelView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel;

public abstract class FragmentResTimeSelection2ndBinding extends ViewDataBinding {
  @NonNull
  public final TextView instuctionView;

  @NonNull
  public final RecyclerView legacyRecyclerView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerWheelView recyclerWheelView;

  @NonNull
  public final Button secondNineButton;

  /**
   * Holds the last value given to setViewModel; it is null until that is called, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected TimeSelection2ndViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentResTimeSelection2ndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView instuctionView, RecyclerView legacyRecyclerView,
      Button nextButton, RecyclerView recyclerView, RecyclerWheelView recyclerWheelView,
      Button secondNineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instuctionView = instuctionView;
    this.legacyRecyclerView = legacyRecyclerView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.recyclerWheelView = recyclerWheelView;
    this.secondNineButton = secondNineButton;
  }

  public abstract void setViewModel(@Nullable TimeSelection2ndViewModel viewModel);

  @Nullable
  public TimeSelection2ndViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has nothing to attach to and the layout comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResTimeSelection2ndBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection2nd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentResTimeSelection2ndBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection2nd, null, false, component);
  }

  public static FragmentResTimeSelection2ndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResTimeSelection2ndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (FragmentResTimeSelection2ndBinding)bind(component, view, R.layout.fragment_res_time_selection2nd);
  }
}
