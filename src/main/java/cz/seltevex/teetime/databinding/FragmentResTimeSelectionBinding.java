/*
 * Declares the view fields and factory methods for the fragment_res_time_selection layout, which
 * has two bindable variables: a boxed isLegacy flag and a TimeSelectionViewModel. The inflate
 * overloads without a component pass DataBindingUtil's default component on, and the layout is
 * inflated through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. Subclasses fill the final view fields once in the constructor and implement both
 * setters.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wongzhenyu.recyclerwheelview.RecyclerWheelView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel;

public abstract class FragmentResTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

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
  public final View selector;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. It stays null until
   * setIsLegacy is called.
   */
  @Bindable
  protected Boolean mIsLegacy;

  /**
   * Holds the last value given to setViewModel, or null before then.
   */
  @Bindable
  protected TimeSelectionViewModel mViewModel;

  /**
   * Each view reference is final and set only here. _localFieldCount is passed through unchanged
   * to ViewDataBinding.
   */
  protected FragmentResTimeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout header, TextView instuctionView,
      RecyclerView legacyRecyclerView, Button nextButton, RecyclerView recyclerView,
      RecyclerWheelView recyclerWheelView, View selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.instuctionView = instuctionView;
    this.legacyRecyclerView = legacyRecyclerView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.recyclerWheelView = recyclerWheelView;
    this.selector = selector;
  }

  public abstract void setIsLegacy(@Nullable Boolean isLegacy);

  @Nullable
  public Boolean getIsLegacy() {
    return mIsLegacy;
  }

  public abstract void setViewModel(@Nullable TimeSelectionViewModel viewModel);

  @Nullable
  public TimeSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResTimeSelectionBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<FragmentResTimeSelectionBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection, null, false, component);
  }

  public static FragmentResTimeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResTimeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_res_time_selection.
    return (FragmentResTimeSelectionBinding)bind(component, view, R.layout.fragment_res_time_selection);
  }
}
