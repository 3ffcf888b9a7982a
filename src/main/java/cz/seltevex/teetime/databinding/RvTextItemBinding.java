/*
 * Provides the abstract binding for the rv_text_item layout, which carries two bindable values: a
 * plain String and a Spannable. It exposes no view fields. Static methods inflate the layout or
 * wrap an existing view, and callers supply either value through abstract setters that a subclass
 * implements.
 */
package cz.seltevex.teetime.databinding;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class RvTextItemBinding extends ViewDataBinding 
{
  @Bindable
  protected String mValue;

  @Bindable
  protected Spannable mSpannable;

  /**
   * No views are passed up, and the subclass supplies its own local field count.
   */
  protected RvTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public String getValue() {
    return mValue;
  }

  /**
   * Implementations store the string and schedule a rebind. Null is accepted.
   */
  public abstract void setValue(@Nullable String Value);

  public Spannable getSpannable() {
    return mSpannable;
  }

  /**
   * Implementations store the Spannable and schedule a rebind, independently of the string value.
   */
  public abstract void setSpannable(@Nullable Spannable Spannable);

  
      public static RvTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
          Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row stays
        // detached.
        return (RvTextItemBinding)ViewDataBinding.<RvTextItemBinding>inflateInternal(inflater, R.layout.rv_text_item, root, attachToRoot, bindingComponent);
      }
      public static RvTextItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTextItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // There is no parent, so the caller must add the returned root view itself.
        return (RvTextItemBinding)ViewDataBinding.<RvTextItemBinding>inflateInternal(inflater, R.layout.rv_text_item, null, false, bindingComponent);
      }
      public static RvTextItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTextItemBinding bind(View view, Object bindingComponent) {
        // Attaches to a view already inflated from rv_text_item instead of inflating a new one.
        return (RvTextItemBinding)bind(bindingComponent, view, R.layout.rv_text_item);
      }
    }
