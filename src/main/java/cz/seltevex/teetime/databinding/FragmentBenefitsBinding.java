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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel;

/**
 * Base binding for the benefits screen: the cards/credit/vouchers segmented control, the list
 * and the bindable view model whose no-data state drives the included no-data layout.
 */
public abstract class FragmentBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cardsButton;

  @NonNull
  public final RadioButton creditButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final RadioButton vouchersButton;

  @Bindable
  protected BenefitsViewModel mViewModel;

  protected FragmentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cardsButton, RadioButton creditButton, RecyclerView recyclerView,
      RadioGroup segmentedControl, RadioButton vouchersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsButton = cardsButton;
    this.creditButton = creditButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.vouchersButton = vouchersButton;
  }

  public abstract void setViewModel(@Nullable BenefitsViewModel viewModel);

  @Nullable
  public BenefitsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_benefits; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, null, false, component);
  }

  public static FragmentBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_benefits layout. A view already bound
    // returns its existing binding.
    return (FragmentBenefitsBinding)bind(component, view, R.layout.fragment_benefits);
  }
}
