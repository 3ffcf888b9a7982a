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
 * Abstract binding for a wide partner offer: picture and title with the offer text.
 */
public abstract class RvOfferWideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected PartnerOffer mModel;

  protected RvOfferWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_offer_wide; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvOfferWideBinding>inflateInternal(inflater, R.layout.rv_offer_wide, root, attachToRoot, component);
  }

  @NonNull
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvOfferWideBinding>inflateInternal(inflater, R.layout.rv_offer_wide, null, false, component);
  }

  public static RvOfferWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOfferWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_offer_wide layout. A view already bound
    // returns its existing binding.
    return (RvOfferWideBinding)bind(component, view, R.layout.rv_offer_wide);
  }
}
