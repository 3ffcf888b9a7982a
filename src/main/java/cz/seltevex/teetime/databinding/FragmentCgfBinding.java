/*
 * Abstract binding for the fragment_cgf layout: it holds final references to eleven views and the
 * bindable CgfViewModel. The static inflate and bind methods build an instance from the layout or
 * from an existing view, and all of them end in ViewDataBinding's shared inflateInternal or bind
 * path. A subclass supplies setViewModel and the actual binding of values to views.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.cgf.CgfViewModel;

public abstract class FragmentCgfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final NestedScrollView firstSide;

  @NonNull
  public final CardView firstSideCard;

  @NonNull
  public final TextView memberNote;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout secondSide;

  @NonNull
  public final ImageView secondSideFederation;

  @NonNull
  public final ImageView side1federation;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final Button switchFirstButton;

  @NonNull
  public final Button switchSecondButton;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, and it stays null until
   * a view model is set.
   */
  @Bindable
  protected CgfViewModel mViewModel;

  protected FragmentCgfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, NestedScrollView firstSide, CardView firstSideCard, TextView memberNote,
      RecyclerView recyclerView, FrameLayout secondSide, ImageView secondSideFederation,
      ImageView side1federation, ImageView sponsorImage, Button switchFirstButton,
      Button switchSecondButton) {
    // The local field count tells the superclass how many observable fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.firstSide = firstSide;
    this.firstSideCard = firstSideCard;
    this.memberNote = memberNote;
    this.recyclerView = recyclerView;
    this.secondSide = secondSide;
    this.secondSideFederation = secondSideFederation;
    this.side1federation = side1federation;
    this.sponsorImage = sponsorImage;
    this.switchFirstButton = switchFirstButton;
    this.switchSecondButton = switchSecondButton;
  }

  public abstract void setViewModel(@Nullable CgfViewModel viewModel);

  @Nullable
  public CgfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCgfBinding>inflateInternal(inflater, R.layout.fragment_cgf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCgfBinding>inflateInternal(inflater, R.layout.fragment_cgf, null, false, component);
  }

  public static FragmentCgfBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_cgf layout, because the deprecated overload passes
    // that layout id to the superclass's bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCgfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the superclass returns this binding type for the fragment_cgf layout id.
    return (FragmentCgfBinding)bind(component, view, R.layout.fragment_cgf);
  }
}
