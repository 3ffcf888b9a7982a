package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel;

/**
 * Base binding for fragment_capacity_overview: the week arrows, the category picker and the
 * list of courses, plus the bindable view model whose LiveData fills the week text, the
 * cards block and the included no-data layout.
 */
public abstract class FragmentCapacityOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final View categoryView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set only through setViewModel in the subclass, which also schedules the rebind.
   */
  @Bindable
  protected CapacitiesOverviewViewModel mViewModel;

  protected FragmentCapacityOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowLeft, ImageView arrowRight, View categoryView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.categoryView = categoryView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CapacitiesOverviewViewModel viewModel);

  @Nullable
  public CapacitiesOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_capacity_overview; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<FragmentCapacityOverviewBinding>inflateInternal(inflater, R.layout.fragment_capacity_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<FragmentCapacityOverviewBinding>inflateInternal(inflater, R.layout.fragment_capacity_overview, null, false, component);
  }

  public static FragmentCapacityOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapacityOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_capacity_overview layout. A view already bound
    // returns its existing binding.
    return (FragmentCapacityOverviewBinding)bind(component, view, R.layout.fragment_capacity_overview);
  }
}
