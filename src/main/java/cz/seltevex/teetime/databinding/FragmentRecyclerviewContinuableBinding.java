/*
 * Declares the typed binding for the fragment_recyclerview_continuable layout. It holds that
 * layout's Button and RecyclerView as final fields, plus a bindable BasicViewModel. Static entry
 * points either inflate the layout or attach to a view that is already inflated. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with the same layout id, and bind funnels
 * into the library's bind; both substitute the default binding component when none is passed. A
 * concrete subclass supplies setViewModel and performs the view updates, while getViewModel reads
 * back the field that setter writes.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BasicViewModel;

public abstract class FragmentRecyclerviewContinuableBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BasicViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; both
   * views arrive already resolved from the inflated hierarchy.
   */
  protected FragmentRecyclerviewContinuableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecyclerviewContinuableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the component-taking overload, so the default binding component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecyclerviewContinuableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same chaining as the one-argument inflate, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewContinuableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left detached.
    return ViewDataBinding.<FragmentRecyclerviewContinuableBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_continuable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewContinuableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated hierarchy is never attached to anything.
    return ViewDataBinding.<FragmentRecyclerviewContinuableBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_continuable, null, false, component);
  }

  public static FragmentRecyclerviewContinuableBinding bind(@NonNull View view) {
    // Supplies the default component, then delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerviewContinuableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_recyclerview_continuable.
    return (FragmentRecyclerviewContinuableBinding)bind(component, view, R.layout.fragment_recyclerview_continuable);
  }
}
