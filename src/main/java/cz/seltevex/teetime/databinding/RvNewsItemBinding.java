package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseNews;

/**
 * Abstract binding for a course news row: its title and description.
 */
public abstract class RvNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CourseNews mModel;

  protected RvNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable CourseNews model);

  @Nullable
  public CourseNews getModel() {
    return mModel;
  }

  @NonNull
  public static RvNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_news_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvNewsItemBinding>inflateInternal(inflater, R.layout.rv_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvNewsItemBinding>inflateInternal(inflater, R.layout.rv_news_item, null, false, component);
  }

  public static RvNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_news_item layout. A view already bound
    // returns its existing binding.
    return (RvNewsItemBinding)bind(component, view, R.layout.rv_news_item);
  }
}
