/*
 * Declares the bindable state of a live score cell: four editability flags, four
 * GolferLiveHoleScore results and a LiveScoringHoleViewModel. Each value has a getter that returns
 * the stored field, while its setter is abstract and left to a concrete subclass. The static
 * inflate and bind methods tie the binding to R.layout.rv_livescore_cell and return it typed as
 * this class.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.GolferLiveHoleScore;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLivescoreCellBinding extends ViewDataBinding {
  /**
   * The flags are boxed Booleans, so each can be null as well as true or false; code that reads
   * them must allow for null.
   */
  @Bindable
  protected Boolean mIs1Editable;

  @Bindable
  protected Boolean mIs2Editable;

  @Bindable
  protected Boolean mIs3Editable;

  @Bindable
  protected Boolean mIs4Editable;

  /**
   * One score per player position, numbered 1 to 4 like the editability flags.
   */
  @Bindable
  protected GolferLiveHoleScore mResult1;

  @Bindable
  protected GolferLiveHoleScore mResult2;

  @Bindable
  protected GolferLiveHoleScore mResult3;

  @Bindable
  protected GolferLiveHoleScore mResult4;

  /**
   * The view model that the cell's layout works with, held alongside the per-player values.
   */
  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  /**
   * The local field count is the number of observable values the subclass tracks.
   */
  protected RvLivescoreCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIs1Editable(@Nullable Boolean Is1Editable);

  @Nullable
  public Boolean getIs1Editable() {
    return mIs1Editable;
  }

  public abstract void setIs2Editable(@Nullable Boolean Is2Editable);

  @Nullable
  public Boolean getIs2Editable() {
    return mIs2Editable;
  }

  public abstract void setIs3Editable(@Nullable Boolean Is3Editable);

  @Nullable
  public Boolean getIs3Editable() {
    return mIs3Editable;
  }

  public abstract void setIs4Editable(@Nullable Boolean Is4Editable);

  @Nullable
  public Boolean getIs4Editable() {
    return mIs4Editable;
  }

  public abstract void setResult1(@Nullable GolferLiveHoleScore Result1);

  @Nullable
  public GolferLiveHoleScore getResult1() {
    return mResult1;
  }

  public abstract void setResult2(@Nullable GolferLiveHoleScore Result2);

  @Nullable
  public GolferLiveHoleScore getResult2() {
    return mResult2;
  }

  public abstract void setResult3(@Nullable GolferLiveHoleScore Result3);

  @Nullable
  public GolferLiveHoleScore getResult3() {
    return mResult3;
  }

  public abstract void setResult4(@Nullable GolferLiveHoleScore Result4);

  @Nullable
  public GolferLiveHoleScore getResult4() {
    return mResult4;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component as a plain Object and is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLivescoreCellBinding>inflateInternal(inflater, R.layout.rv_livescore_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLivescoreCellBinding>inflateInternal(inflater, R.layout.rv_livescore_cell, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from the rv_livescore_cell layout for the cast
   * to succeed.
   */
  public static RvLivescoreCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for the view with the given component, then casts it to this
   * class.
   */
  @Deprecated
  public static RvLivescoreCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLivescoreCellBinding)bind(component, view, R.layout.rv_livescore_cell);
  }
}
