/*
 * Provides the abstract binding for the rv_text_input_item layout. It holds the layout's EditText
 * and a bindable TextInputItem. The static methods either inflate the layout or wrap a view that
 * already exists, and each returns an instance whose setItem is left to a subclass. Callers get a
 * binding from inflate or bind, then call setItem so the item's values reach textField on the next
 * rebind.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.utils.formitems.TextInputItem;

public abstract class RvTextInputItemBinding extends ViewDataBinding 
{
    /**
     * The EditText comes from the subclass, which looks it up by layout index before calling up.
     */
    protected RvTextInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText textField) {
      super(_bindingComponent, _root, _localFieldCount);
      this.textField = textField;
    }
    /**
     * It is assigned once in the constructor and never reassigned, so every rebind writes into
     * this same view.
     */
    public final EditText textField;

  @Bindable
  protected TextInputItem mItem;

  public TextInputItem getItem() {
    return mItem;
  }

  /**
   * Implementations store the item in mItem and schedule a rebind. A null item is accepted.
   */
  public abstract void setItem(@Nullable TextInputItem Item);

  
      public static RvTextInputItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTextInputItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
          Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root. With false, root only supplies
        // layout parameters.
        return (RvTextInputItemBinding)ViewDataBinding.<RvTextInputItemBinding>inflateInternal(inflater, R.layout.rv_text_input_item, root, attachToRoot, bindingComponent);
      }
      public static RvTextInputItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTextInputItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // There is no parent, so the view is created detached and the caller must add it.
        return (RvTextInputItemBinding)ViewDataBinding.<RvTextInputItemBinding>inflateInternal(inflater, R.layout.rv_text_input_item, null, false, bindingComponent);
      }
      public static RvTextInputItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTextInputItemBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from rv_text_input_item instead of inflating a new one.
        return (RvTextInputItemBinding)bind(bindingComponent, view, R.layout.rv_text_input_item);
      }
    }
