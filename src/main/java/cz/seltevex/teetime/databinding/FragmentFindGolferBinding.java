/*
 * Typed handle for the fragment_find_golfer layout that exposes its recycler view and search field
 * and holds a FindGolferViewModel. Instances come from the static inflate or bind methods, which
 * go through ViewDataBinding with R.layout.fragment_find_golfer. setViewModel is left to a
 * subclass; FragmentFindGolferBindingImpl stores the model in mViewModel and schedules a rebind.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel;

public abstract class FragmentFindGolferBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchField;

  /**
   * Current view model; getViewModel returns null until one is set.
   */
  @Bindable
  protected FindGolferViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the views arrive already found from the inflated tree.
   */
  protected FragmentFindGolferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }

  public abstract void setViewModel(@Nullable FindGolferViewModel viewModel);

  @Nullable
  public FindGolferViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a caller-supplied component passed to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindGolferBinding>inflateInternal(inflater, R.layout.fragment_find_golfer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindGolferBinding>inflateInternal(inflater, R.layout.fragment_find_golfer, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_find_golfer, using the default component.
   */
  public static FragmentFindGolferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindGolferBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so it must come from this layout.
    return (FragmentFindGolferBinding)bind(component, view, R.layout.fragment_find_golfer);
  }
}
