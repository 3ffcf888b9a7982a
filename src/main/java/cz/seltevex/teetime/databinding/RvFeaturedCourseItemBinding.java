package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseLocation;

/**
 * Abstract binding for a course row on the home screen: picture, name and distance.
 */
public abstract class RvFeaturedCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected CourseLocation mModel;

  protected RvFeaturedCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable CourseLocation model);

  @Nullable
  public CourseLocation getModel() {
    return mModel;
  }

  @NonNull
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_featured_course_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvFeaturedCourseItemBinding>inflateInternal(inflater, R.layout.rv_featured_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvFeaturedCourseItemBinding>inflateInternal(inflater, R.layout.rv_featured_course_item, null, false, component);
  }

  public static RvFeaturedCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFeaturedCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_featured_course_item layout. A view already bound
    // returns its existing binding.
    return (RvFeaturedCourseItemBinding)bind(component, view, R.layout.rv_featured_course_item);
  }
}
