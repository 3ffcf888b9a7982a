/*
 * Base binding for the segmented-control form row, holding the RadioGroup view and a bindable
 * SegmentedControlItem model. Each static inflate and bind factory targets layout
 * rv_form_segmented_item. The overloads without a component pass DataBindingUtil's default
 * component on. The subclass implements setModel and so decides whether a model change ever
 * reaches the views.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem;

public abstract class RvFormSegmentedItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup segmetedControl;

    /**
     * Holds whatever setModel last received, possibly null; getModel returns it unchanged.
     */
    @Bindable
    protected SegmentedControlItem mModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the RadioGroup
     * comes from the subclass's already mapped view slots.
     */
    protected RvFormSegmentedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup segmetedControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.segmetedControl = segmetedControl;
    }

    public abstract void setModel(@Nullable SegmentedControlItem model);

    @Nullable
    public SegmentedControlItem getModel() {
        return mModel;
    }

    @NonNull
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<RvFormSegmentedItemBinding>inflateInternal(inflater, R.layout.rv_form_segmented_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false mean the view is inflated detached, with no parent layout
        // parameters applied.
        return ViewDataBinding.<RvFormSegmentedItemBinding>inflateInternal(inflater, R.layout.rv_form_segmented_item, null, false, component);
    }
    @NonNull
    public static RvFormSegmentedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormSegmentedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view that was already inflated from this layout; the cast relies on that
        // layout id selecting this binding type.
        return (RvFormSegmentedItemBinding) bind(component, view, R.layout.rv_form_segmented_item);
    }
}
