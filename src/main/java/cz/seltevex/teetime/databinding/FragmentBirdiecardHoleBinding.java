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
import cz.seltevex.teetime.ui.ImageData;

/**
 * Base binding for one hole page of the birdie card: its picture and its text.
 */
public abstract class FragmentBirdiecardHoleBinding extends ViewDataBinding {
  @Bindable
  protected ImageData mImage;

  @Bindable
  protected String mText;

  protected FragmentBirdiecardHoleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable ImageData image);

  @Nullable
  public ImageData getImage() {
    return mImage;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_birdiecard_hole; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<FragmentBirdiecardHoleBinding>inflateInternal(inflater, R.layout.fragment_birdiecard_hole, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<FragmentBirdiecardHoleBinding>inflateInternal(inflater, R.layout.fragment_birdiecard_hole, null, false, component);
  }

  public static FragmentBirdiecardHoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirdiecardHoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_birdiecard_hole layout. A view already bound
    // returns its existing binding.
    return (FragmentBirdiecardHoleBinding)bind(component, view, R.layout.fragment_birdiecard_hole);
  }
}
