/*
 * Base binding type for a header row with a title text and two image buttons, edit and delete. It
 * holds a HeaderItem as its bindable model for a subclass to apply. Static helpers either inflate
 * R.layout.rv_header_action_item or bind an existing view of that layout.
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

import cz.seltevex.teetime.R;

public abstract class RvHeaderActionItemBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView deleteButton;
    public final android.widget.ImageView editButton;
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    protected cz.seltevex.teetime.utils.formitems.HeaderItem mModel;

    /**
     * Subclasses supply the delete button, the edit button and the title view from their mapped
     * bindings, along with the number of observable fields they track.
     */
    protected RvHeaderActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteButton
        , android.widget.ImageView editButton
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.titleView = titleView;
    }
    /**
     * How the item reaches the title and buttons is up to the subclass; getModel returns only the
     * last stored item.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.utils.formitems.HeaderItem Model);
    @Nullable
    public cz.seltevex.teetime.utils.formitems.HeaderItem getModel() {
        return mModel;
    }

    @NonNull
    public static RvHeaderActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component that DataBindingUtil
        // provides.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHeaderActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here or in the no-parent variant below, and each resolves the
        // layout by R.layout.rv_header_action_item.
        return ViewDataBinding.<RvHeaderActionItemBinding>inflateInternal(inflater, R.layout.rv_header_action_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvHeaderActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the returned root is detached until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHeaderActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvHeaderActionItemBinding>inflateInternal(inflater, R.layout.rv_header_action_item, null, false, component);
    }
    @NonNull
    public static RvHeaderActionItemBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHeaderActionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from rv_header_action_item, since the base bind
        // method picks the binding class by that layout id.
        return (RvHeaderActionItemBinding)bind(component, view, R.layout.rv_header_action_item);
    }
}
