/*
 * Abstract binding for the community detail layout. It exposes a segmented control with members
 * and tournaments buttons, a list and a swipe-to-refresh container, plus a view-model slot that
 * subclasses fill through setViewModel. Every inflate and bind factory resolves to the same layout
 * resource, and the forms without a component use DataBindingUtil's default component.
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

public abstract class FragmentCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton membersButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RadioButton tournamentsButton;

  /**
   * Held for subclasses and getViewModel; it is null until setViewModel is called.
   */
  @Bindable
  protected BasicViewModel mViewModel;

  /**
   * Receives the already-located views from a subclass and stores them in final fields;
   * _localFieldCount goes to the parent unchanged.
   */
  protected FragmentCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton membersButton, RecyclerView recyclerView, RadioGroup segmentedControl,
      SwipeRefreshLayout swipeContainer, RadioButton tournamentsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membersButton = membersButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.swipeContainer = swipeContainer;
    this.tournamentsButton = tournamentsButton;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_community_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_community_detail, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout.
   */
  public static FragmentCommunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (FragmentCommunityDetailBinding)bind(component, view, R.layout.fragment_community_detail);
  }
}
