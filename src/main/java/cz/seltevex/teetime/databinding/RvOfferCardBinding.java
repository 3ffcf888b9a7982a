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
 * Abstract binding for a partner offer card: picture and title.
 */
public abstract class RvOfferCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected PartnerOffer mModel;

  protected RvOfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable PartnerOffer model);

  @Nullable
  public PartnerOffer getModel() {
    return mModel;
  }

  @NonNull
  public static RvOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_offer_card; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvOfferCardBinding>inflateInternal(inflater, R.layout.rv_offer_card, root, attachToRoot, component);
  }

  @NonNull
  public static RvOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvOfferCardBinding>inflateInternal(inflater, R.layout.rv_offer_card, null, false, component);
  }

  public static RvOfferCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOfferCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_offer_card layout. A view already bound
    // returns its existing binding.
    return (RvOfferCardBinding)bind(component, view, R.layout.rv_offer_card);
  }
}
