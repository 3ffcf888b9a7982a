/*
 * Base binding for a gallery row that exposes a CarouselView and a bindable list of strings. Every
 * inflate and bind factory targets layout rv_gallery_item. The overloads without a component pass
 * on DataBindingUtil's default component. setItems is left to the subclass, which decides when the
 * list reaches the carousel.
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

import com.synnapps.carouselview.CarouselView;

import cz.seltevex.teetime.R;

import java.util.List;

public abstract class RvGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView carouselView;

  /**
   * Whatever list setItems last received, possibly null; getItems returns the same reference.
   */
  @Bindable
  protected List<String> mItems;

  /**
   * The carousel arrives already located from the subclass's view slots; _localFieldCount counts
   * the observable fields the subclass tracks.
   */
  protected RvGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselView carouselView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselView = carouselView;
  }

  public abstract void setItems(@Nullable List<String> items);

  @Nullable
  public List<String> getItems() {
    return mItems;
  }

  @NonNull
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
    return ViewDataBinding.<RvGalleryItemBinding>inflateInternal(inflater, R.layout.rv_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, no parent layout parameters are applied.
    return ViewDataBinding.<RvGalleryItemBinding>inflateInternal(inflater, R.layout.rv_gallery_item, null, false, component);
  }

  @NonNull
  public static RvGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from rv_gallery_item.
    return (RvGalleryItemBinding)bind(component, view, R.layout.rv_gallery_item);
  }
}
