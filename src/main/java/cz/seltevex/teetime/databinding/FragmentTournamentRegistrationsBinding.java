/*
 * Declares the binding type for the tournament registrations layout: four views with IDs, a
 * bindable RegistrationsViewModel field and static factories. The short inflate and bind overloads
 * pass DataBindingUtil's default component to their Object-component counterparts. Those
 * counterparts call inflateInternal or the base bind with the fragment_tournament_registrations
 * layout id. Subclasses supply the view instances through the constructor and implement
 * setViewModel.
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
import cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel;

public abstract class FragmentTournamentRegistrationsBinding extends ViewDataBinding {

  @NonNull
  public final View categoryView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected RegistrationsViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData observer slots the subclass uses; the views are
   * passed in from the subclass's bindings array.
   */
  protected FragmentTournamentRegistrationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View categoryView, Button nextButton, RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RegistrationsViewModel viewModel);

  @Nullable
  public RegistrationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTournamentRegistrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Pass DataBindingUtil.getDefaultComponent() if you don't have a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTournamentRegistrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTournamentRegistrationsBinding>inflateInternal(inflater, R.layout.fragment_tournament_registrations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTournamentRegistrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Pass DataBindingUtil.getDefaultComponent() if you don't have a custom DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTournamentRegistrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not attached, and no layout params
    // are derived from a parent.
    return ViewDataBinding.<FragmentTournamentRegistrationsBinding>inflateInternal(inflater, R.layout.fragment_tournament_registrations, null, false, component);
  }

  public static FragmentTournamentRegistrationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Pass DataBindingUtil.getDefaultComponent() if you don't have a custom DataBindingComponent.
   */
  @Deprecated
  public static FragmentTournamentRegistrationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_tournament_registrations.
    return (FragmentTournamentRegistrationsBinding)bind(component, view, R.layout.fragment_tournament_registrations);
  }
}
