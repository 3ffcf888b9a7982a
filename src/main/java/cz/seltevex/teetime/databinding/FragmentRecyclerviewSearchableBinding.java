/*
 * Declares the typed binding for the fragment_recyclerview_searchable layout. It exposes that
 * layout's RecyclerView, search EditText and SwipeRefreshLayout as final fields, plus a bindable
 * SearchableViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout id, and both bind overloads end in the library's bind; when no component is given,
 * the default binding component is substituted. A concrete subclass implements setViewModel, and
 * getViewModel returns whatever that setter stored.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.SearchableViewModel;

public abstract class FragmentRecyclerviewSearchableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Written only by the subclass's setViewModel; read by getViewModel and by the subclass's
   * binding code.
   */
  @Bindable
  protected SearchableViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive already resolved from the inflated tree.
   */
  protected FragmentRecyclerviewSearchableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, EditText searchField,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable SearchableViewModel viewModel);

  @Nullable
  public SearchableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecyclerviewSearchableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the component-taking overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecyclerviewSearchableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewSearchableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the result stays detached.
    return ViewDataBinding.<FragmentRecyclerviewSearchableBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_searchable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewSearchableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentRecyclerviewSearchableBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_searchable, null, false, component);
  }

  public static FragmentRecyclerviewSearchableBinding bind(@NonNull View view) {
    // Supplies the default component, then delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerviewSearchableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_recyclerview_searchable.
    return (FragmentRecyclerviewSearchableBinding)bind(component, view, R.layout.fragment_recyclerview_searchable);
  }
}
