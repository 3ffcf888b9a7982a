/*
 * Declares the binding type for the tournament results layout: four views with IDs, a bindable
 * BasicViewModel field and static factories. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to their Object-component counterparts. Those
 * counterparts call inflateInternal or the base bind with the fragment_tournament_results layout
 * id. A subclass provides the views through the constructor and implements setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BasicViewModel;

public abstract class FragmentTournamentResultsBinding extends ViewDataBinding {

  @NonNull
  public final View categoryView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected BasicViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many LiveData observer slots the subclass uses; the
   * view arguments are stored as public fields.
   */
  protected FragmentTournamentResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View categoryView, Button nextButton, RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind for the views to
   * update.
   */
  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent, as LayoutInflater
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Pass DataBindingUtil.getDefaultComponent() if you don't have a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTournamentResultsBinding>inflateInternal(inflater, R.layout.fragment_tournament_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Pass DataBindingUtil.getDefaultComponent() if you don't have a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params derived from a container.
    return ViewDataBinding.<FragmentTournamentResultsBinding>inflateInternal(inflater, R.layout.fragment_tournament_results, null, false, component);
  }

  public static FragmentTournamentResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Pass DataBindingUtil.getDefaultComponent() if you don't have a custom DataBindingComponent.
   */
  @Deprecated
  public static FragmentTournamentResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_tournament_results.
    return (FragmentTournamentResultsBinding)bind(component, view, R.layout.fragment_tournament_results);
  }
}
