package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.birdie.BirdieCardViewModel;

/**
 * Base binding for the birdie card: the tab strip and the pager of holes, plus the bindable
 * view model holding the course.
 */
public abstract class FragmentBirdiecardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected BirdieCardViewModel mViewModel;

  protected FragmentBirdiecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BirdieCardViewModel viewModel);

  @Nullable
  public BirdieCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_birdiecard; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<FragmentBirdiecardBinding>inflateInternal(inflater, R.layout.fragment_birdiecard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<FragmentBirdiecardBinding>inflateInternal(inflater, R.layout.fragment_birdiecard, null, false, component);
  }

  public static FragmentBirdiecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirdiecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_birdiecard layout. A view already bound
    // returns its existing binding.
    return (FragmentBirdiecardBinding)bind(component, view, R.layout.fragment_birdiecard);
  }
}
