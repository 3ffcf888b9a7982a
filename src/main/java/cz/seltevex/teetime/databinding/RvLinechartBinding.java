/*
 * Typed handle for R.layout.rv_linechart that exposes a single LineGraph view and has no bindable
 * variables. The static inflate and bind overloads fill in the default DataBindingComponent and
 * route to ViewDataBinding.inflateInternal or bind, which return the binding instance for that
 * layout.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.utils.charts.LineGraph;

public abstract class RvLinechartBinding extends ViewDataBinding {
    /**
     * Supplied once by the subclass constructor. Nothing here binds data to the chart, so callers
     * work with it through this field.
     */
    @NonNull
    public final LineGraph lineChart;

    protected RvLinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LineGraph lineChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
    }

    @NonNull
    public static RvLinechartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLinechartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvLinechartBinding>inflateInternal(inflater, R.layout.rv_linechart, root, attachToRoot, component);
    }
    @NonNull
    public static RvLinechartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLinechartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, so the caller must attach getRoot() where it is needed.
        return ViewDataBinding.<RvLinechartBinding>inflateInternal(inflater, R.layout.rv_linechart, null, false, component);
    }
    @NonNull
    public static RvLinechartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLinechartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from rv_linechart.
        return (RvLinechartBinding)bind(component, view, R.layout.rv_linechart);
    }
}
