/*
 * Maps a ReservationFlight onto the legacy flight row, and only the discount views and the price
 * styling come from data. Views that have ids but no binding expression are registered in
 * sViewsWithIds, so mapBindings still puts them in known slots. setFlight sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings derives the discount name, the percent text and a
 * visibility flag from flight.discount and writes them, and it applies the price strike-through
 * only on a full refresh.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.blackbridge.R;

public class RvLegacyFlightItemBindingImpl extends RvLegacyFlightItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map to slots 5 to 11. Slots 0 to 4 hold the views that carry binding tags,
        // giving the twelve slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeView, 5);
        sViewsWithIds.put(R.id.golfer1, 6);
        sViewsWithIds.put(R.id.golfer2, 7);
        sViewsWithIds.put(R.id.golfer3, 8);
        sViewsWithIds.put(R.id.golfer4, 9);
        sViewsWithIds.put(R.id.userPriceView, 10);
        sViewsWithIds.put(R.id.actionView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RvLegacyFlightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RvLegacyFlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 11 action, 3 discount name, 2 discount percent, 6 to 9 golfers, 4 price, 5
        // time and 10 user price, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Only the views in slots 0 to 4 have their tags cleared; the views found through
        // sViewsWithIds are left as they are.
        this.discountNameView.setTag(null);
        this.discountPctView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setFlight passes to notifyPropertyChanged. Any other id returns false.
        if (6 == variableId) {
            setFlight((cz.seltevex.teetime.model.ReservationFlight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlight(@Nullable cz.seltevex.teetime.model.ReservationFlight Flight) {
        this.mFlight = Flight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flightDiscountGetName = null;
        cz.seltevex.teetime.model.ReservationFlight flight = mFlight;
        boolean flightDiscountIsNotNull = false;
        java.lang.String flightDiscountGetPercentage = null;
        java.lang.String discountPctText = null;
        cz.seltevex.teetime.model.FlightDiscount flightDiscount = null;

        // 0x3 means a new flight or a full refresh, and either one recomputes every discount
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (flight != null) {
                // read flight.discount
                flightDiscount = flight.getDiscount();
            }


            // The check is on the discount, not the flight, so both a null flight and a flight
            // without a discount give false.
            flightDiscountIsNotNull = (flightDiscount) != (null);


            // With percentage "15" the text becomes "-15%". With no discount the concatenation
            // still runs and Java yields "-null%", while flightDiscountIsNotNull is false.
            if (flightDiscount != null) {
                // read flight.discount.name
                flightDiscountGetName = flightDiscount.getName();
                // read flight.discount.percentage
                flightDiscountGetPercentage = flightDiscount.getPercentage();
            }


            // "-" + flight.discount.percentage
            java.lang.String discountPctPrefix = ("-")
                +
            (flightDiscountGetPercentage);


            // "-" + flight.discount.percentage + "%"
            discountPctText = discountPctPrefix
            +
            "%";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountNameView, flightDiscountGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPctView, discountPctText);
            // isVisible on the LinearLayout receives the discount null check rather than anything
            // derived from the text, because discountPctText is never null.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView1, flightDiscountIsNotNull);
        }
        // Only invalidateAll sets 0x2, so the constant strike-through is applied on the first pass
        // and after an explicit invalidation, not on every setFlight.
        if ((dirtyFlags & 0x2L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.strikeThrough(this.priceView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flight
        flag 1 (0x2L): null
    flag mapping end*/
}
