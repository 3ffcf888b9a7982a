/*
 * Declares the typed handle for the live scoring player cell. It has five bindable variables, a
 * LiveScoringHoleViewModel and four ScoringGolfer slots, and no public view fields. Each variable
 * has an abstract setter for the concrete binding to implement and a getter that returns the
 * stored value, which is null until set. The static inflate and bind overloads supply the default
 * DataBindingComponent and route to ViewDataBinding.inflateInternal or bind for
 * R.layout.rv_live_player_cell.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLivePlayerCellBinding extends ViewDataBinding {

    @Bindable
    protected LiveScoringHoleViewModel mViewModel;
    /**
     * The four golfer slots are independent. Each getter returns whatever was last set for its
     * slot, null included.
     */
    @Bindable
    protected ScoringGolfer mGolfer1;
    @Bindable
    protected ScoringGolfer mGolfer2;
    @Bindable
    protected ScoringGolfer mGolfer3;
    @Bindable
    protected ScoringGolfer mGolfer4;
    /**
     * No views are passed up, so this class exposes none.
     */
    protected RvLivePlayerCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Concrete bindings implement these setters. The getters only read the protected fields.
     */
    public abstract void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel);
    @Nullable
    public LiveScoringHoleViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setGolfer1(@Nullable ScoringGolfer Golfer1);
    @Nullable
    public ScoringGolfer getGolfer1() {
        return mGolfer1;
    }
    public abstract void setGolfer2(@Nullable ScoringGolfer Golfer2);
    @Nullable
    public ScoringGolfer getGolfer2() {
        return mGolfer2;
    }
    public abstract void setGolfer3(@Nullable ScoringGolfer Golfer3);
    @Nullable
    public ScoringGolfer getGolfer3() {
        return mGolfer3;
    }
    public abstract void setGolfer4(@Nullable ScoringGolfer Golfer4);
    @Nullable
    public ScoringGolfer getGolfer4() {
        return mGolfer4;
    }
    @NonNull
    public static RvLivePlayerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLivePlayerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root is only used
        // for layout parameters, if a root is given.
        return ViewDataBinding.<RvLivePlayerCellBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_live_player_cell, root, attachToRoot, component);
    }
    @NonNull
    public static RvLivePlayerCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLivePlayerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // There is no parent, so the caller attaches getRoot() itself.
        return ViewDataBinding.<RvLivePlayerCellBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_live_player_cell, null, false, component);
    }
    @NonNull
    public static RvLivePlayerCellBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLivePlayerCellBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast holds only for a view inflated from rv_live_player_cell.
        return (RvLivePlayerCellBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_live_player_cell);
    }
}
