/*
 * Holds typed references to the messages screen's views and a bindable MessagesViewModel. The
 * views are delete, read, mark-all and unmark-all buttons, messages and offers radio buttons with
 * their RadioGroup, a RecyclerView and a SwipeRefreshLayout. The static inflate and bind methods
 * resolve the fragment_messages layout through ViewDataBinding. The shorter overloads delegate
 * with DataBindingUtil's default component, and a subclass implements setViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.messages.MessagesViewModel;

public abstract class FragmentMessagesBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button markAllButton;
    @NonNull
    public final RadioButton messagesButton;
    @NonNull
    public final RadioButton offersButton;
    @NonNull
    public final Button readButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup segmentedControl;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final Button unmarkAllButton;
    /**
     * Set through a subclass's setViewModel and returned by getViewModel; null until a model is
     * supplied.
     */
    @Bindable
    protected MessagesViewModel mViewModel;

    /**
     * Four parameters share the Button type and two the RadioButton type, so swapping two of them
     * still compiles but stores the wrong views in the fields.
     */
    protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button deleteButton,
                                      Button markAllButton, RadioButton messagesButton, RadioButton offersButton, Button readButton, RecyclerView recyclerView,
                                      RadioGroup segmentedControl, SwipeRefreshLayout swipeContainer, Button unmarkAllButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.markAllButton = markAllButton;
        this.messagesButton = messagesButton;
        this.offersButton = offersButton;
        this.readButton = readButton;
        this.recyclerView = recyclerView;
        this.segmentedControl = segmentedControl;
        this.swipeContainer = swipeContainer;
        this.unmarkAllButton = unmarkAllButton;
    }

    /**
     * Abstract: the concrete binding decides how a new model is stored and how the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

    @Nullable
    public MessagesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the four-argument form is marked deprecated, so
        // this is the form to call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessagesBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attach, so the layout is inflated standalone, without
        // a container's layout parameters.
        return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null,
                false, component);
    }

    public static FragmentMessagesBinding bind(View view) {
        // Uses the default component; view should be the root of an inflated fragment_messages
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessagesBinding bind(View view, Object component) {
        // The cast holds only when the binding found for view belongs to fragment_messages.
        return (FragmentMessagesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_messages);
    }
}
