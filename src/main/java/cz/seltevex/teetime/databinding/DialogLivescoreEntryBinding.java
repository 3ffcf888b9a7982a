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

import io.itimetraveler.widget.picker.WheelPicker;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

/**
 * Base binding for the live-score entry dialog: a wheel picker with one column per player,
 * the names of up to four players above it, and the cancel and submit buttons.
 */
public abstract class DialogLivescoreEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WheelPicker wheelPicker;

  @Bindable
  protected ScoringGolfer mGolfer1;

  @Bindable
  protected ScoringGolfer mGolfer2;

  @Bindable
  protected ScoringGolfer mGolfer3;

  @Bindable
  protected ScoringGolfer mGolfer4;

  /**
   * The hole being scored; the fragment reads its players and results, the layout only holds it.
   */
  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  protected DialogLivescoreEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.wheelPicker = wheelPicker;
  }

  public abstract void setGolfer1(@Nullable ScoringGolfer golfer1);

  @Nullable
  public ScoringGolfer getGolfer1() {
    return mGolfer1;
  }

  public abstract void setGolfer2(@Nullable ScoringGolfer golfer2);

  @Nullable
  public ScoringGolfer getGolfer2() {
    return mGolfer2;
  }

  public abstract void setGolfer3(@Nullable ScoringGolfer golfer3);

  @Nullable
  public ScoringGolfer getGolfer3() {
    return mGolfer3;
  }

  public abstract void setGolfer4(@Nullable ScoringGolfer golfer4);

  @Nullable
  public ScoringGolfer getGolfer4() {
    return mGolfer4;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_livescore_entry; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<DialogLivescoreEntryBinding>inflateInternal(inflater, R.layout.dialog_livescore_entry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<DialogLivescoreEntryBinding>inflateInternal(inflater, R.layout.dialog_livescore_entry, null, false, component);
  }

  public static DialogLivescoreEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivescoreEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_livescore_entry layout. A view already bound
    // returns its existing binding.
    return (DialogLivescoreEntryBinding)bind(component, view, R.layout.dialog_livescore_entry);
  }
}
