package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel;

/**
 * Abstract binding for one hole of an own game: the score field with its minus and plus
 * buttons, bound to the hole's view model.
 */
public abstract class RvOwnHoleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView minusButton;

  @NonNull
  public final TextView plusButton;

  @NonNull
  public final EditText scoreTextView;

  @Bindable
  protected OwnGameHoleViewModel mModel;

  protected RvOwnHoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minusButton, TextView plusButton, EditText scoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.scoreTextView = scoreTextView;
  }

  public abstract void setModel(@Nullable OwnGameHoleViewModel model);

  @Nullable
  public OwnGameHoleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_own_hole_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvOwnHoleItemBinding>inflateInternal(inflater, R.layout.rv_own_hole_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvOwnHoleItemBinding>inflateInternal(inflater, R.layout.rv_own_hole_item, null, false, component);
  }

  public static RvOwnHoleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOwnHoleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_own_hole_item layout. A view already bound
    // returns its existing binding.
    return (RvOwnHoleItemBinding)bind(component, view, R.layout.rv_own_hole_item);
  }
}
