/*
 * Typed handle for the fragment_live_leaderboard layout that exposes the category view, recycler
 * view and swipe container, and holds a LiveScoringLeaderboardViewModel. Callers get an instance
 * from the static inflate overloads or from bind on an already inflated view. Each of these goes
 * through ViewDataBinding with R.layout.fragment_live_leaderboard. Storing the model and rebinding
 * are left to the subclass that implements setViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel;

public abstract class FragmentLiveLeaderboardBinding extends ViewDataBinding {
  /**
   * Exposed only as a plain View, so callers need a cast for anything more specific.
   */
  @NonNull
  public final View categoryView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Current view model; getViewModel returns null until one is set.
   */
  @Bindable
  protected LiveScoringLeaderboardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; the three
   * views come from the inflated tree.
   */
  protected FragmentLiveLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View categoryView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable LiveScoringLeaderboardViewModel viewModel);

  @Nullable
  public LiveScoringLeaderboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the three-argument form, but passes a caller-supplied component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_live_leaderboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_live_leaderboard, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_live_leaderboard, using the default component; the
   * result is cast to this type.
   */
  public static FragmentLiveLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveLeaderboardBinding)bind(component, view, R.layout.fragment_live_leaderboard);
  }
}
