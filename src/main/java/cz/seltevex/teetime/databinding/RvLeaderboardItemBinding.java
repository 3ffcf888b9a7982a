/*
 * Declares the typed handle for the leaderboard row layout. It holds three TextViews that a
 * subclass supplies through the constructor, a bindable LeaderboardRow model, and static factories
 * that either inflate R.layout.rv_leaderboard_item or attach to a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or bind, which return the concrete binding
 * instance. Callers then pass a row to setModel, and the subclass pushes its fields onto the
 * views.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.LeaderboardRow;

public abstract class RvLeaderboardItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView golferNameTextView;
    @NonNull
    public final TextView scoreTextView;
    @NonNull
    public final TextView scoreTotalTextView;

    /**
     * Holds the row last given to setModel. The subclass writes it, and getModel only reads it.
     */
    @Bindable
    protected LeaderboardRow mModel;

    protected RvLeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView golferNameTextView, TextView scoreTextView, TextView scoreTotalTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.golferNameTextView = golferNameTextView;
        this.scoreTextView = scoreTextView;
        this.scoreTotalTextView = scoreTotalTextView;
    }

    /**
     * The shown subclass stores the row in mModel, marks it dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable LeaderboardRow model);

    @Nullable
    public LeaderboardRow getModel() {
        return mModel;
    }

    @NonNull
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvLeaderboardItemBinding>inflateInternal(inflater, R.layout.rv_leaderboard_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return ViewDataBinding.<RvLeaderboardItemBinding>inflateInternal(inflater, R.layout.rv_leaderboard_item, null, false, component);
    }
    @NonNull
    public static RvLeaderboardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLeaderboardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout id. The cast holds only for a view inflated
        // from rv_leaderboard_item.
        return (RvLeaderboardItemBinding)bind(component, view, R.layout.rv_leaderboard_item);
    }
}
