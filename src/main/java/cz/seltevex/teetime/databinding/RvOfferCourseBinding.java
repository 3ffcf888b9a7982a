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
import cz.seltevex.teetime.model.PartnerOffer;

/**
 * Abstract binding for a course partner offer: picture and title with the partner name.
 */
public abstract class RvOfferCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected PartnerOffer mModel;

  protected RvOfferCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable PartnerOffer model);

  @Nullable
  public PartnerOffer getModel() {
    return mModel;
  }

  @NonNull
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_offer_course; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvOfferCourseBinding>inflateInternal(inflater, R.layout.rv_offer_course, root, attachToRoot, component);
  }

  @NonNull
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvOfferCourseBinding>inflateInternal(inflater, R.layout.rv_offer_course, null, false, component);
  }

  public static RvOfferCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOfferCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_offer_course layout. A view already bound
    // returns its existing binding.
    return (RvOfferCourseBinding)bind(component, view, R.layout.rv_offer_course);
  }
}
