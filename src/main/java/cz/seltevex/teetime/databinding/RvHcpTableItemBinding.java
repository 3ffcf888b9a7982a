/*
 * Base binding type for a handicap table row. It exposes the radio group that picks a nine, along
 * with its two buttons, and holds the hole data list and the selected nine as bindable variables
 * that a subclass applies. Static helpers either inflate R.layout.rv_hcp_table_item or bind an
 * existing view of that layout.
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

public abstract class RvHcpTableItemBinding extends ViewDataBinding {

    // views
    public final android.widget.RadioButton first9Button;
    public final android.widget.RadioGroup nineSelector;
    public final android.widget.RadioButton second9Button;
    // variables
    @Bindable
    protected java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> mHoleData;
    @Bindable
    protected Integer mNine;

    /**
     * Subclasses pass the three views taken from their mapped bindings array, along with the
     * number of observable fields they track.
     */
    protected RvHcpTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton first9Button
        , android.widget.RadioGroup nineSelector
        , android.widget.RadioButton second9Button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first9Button = first9Button;
        this.nineSelector = nineSelector;
        this.second9Button = second9Button;
    }
    /**
     * Each subclass decides how a new list is stored and whether it schedules a rebind.
     */
    public abstract void setHoleData(@Nullable java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> HoleData);
    @Nullable
    public java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> getHoleData() {
        return mHoleData;
    }
    /**
     * Like setHoleData, this is left to the subclass; the getter only returns what was last
     * stored.
     */
    public abstract void setNine(@Nullable Integer Nine);
    @Nullable
    public Integer getNine() {
        return mNine;
    }

    /**
     * Uses the app-wide default binding component, so callers that have no component of their own
     * use this overload.
     */
    @NonNull
    public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout under the given parent and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<RvHcpTableItemBinding>inflateInternal(inflater, R.layout.rv_hcp_table_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvHcpTableItemBinding>inflateInternal(inflater, R.layout.rv_hcp_table_item, null, false, component);
    }
    @NonNull
    public static RvHcpTableItemBinding bind(@NonNull View view) {
        // Binds to a view that has already been inflated from this layout rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpTableItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from rv_hcp_table_item, because the base bind method
        // looks up the binding by that layout id.
        return (RvHcpTableItemBinding)bind(component, view, R.layout.rv_hcp_table_item);
    }
}
