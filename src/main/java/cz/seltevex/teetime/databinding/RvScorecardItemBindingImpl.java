/*
 * Concrete scorecard row binding. The constructor maps the inflated layout into a 19-slot array,
 * stores the views, clears their tags and marks everything dirty. Most setters store their value,
 * set one bit in mDirtyFlags under a lock, notify a property id and request a rebind.
 * executeBindings later takes and clears those bits, converts Integer totals to strings, and
 * updates only the views whose own bit or the full-refresh bit 0x1000 is set. setVariable sets a
 * value by numeric id and routes it to the same setters.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.HoleResult;

import java.util.List;

public class RvScorecardItemBindingImpl extends RvScorecardItemBinding {

    /**
     * There are no included layouts, so no include mapping is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by their id and get fixed slots 16 to 18 in the bindings array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nineSelector, 16);
        sViewsWithIds.put(R.id.first9Button, 17);
        sViewsWithIds.put(R.id.second9Button, 18);
    }
    /**
     * Root layout at slot 0, kept here because the base class has no public field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container at slot 6 that receives the hole list through scorecardData in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public RvScorecardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 19 slots, numbered 0 to 18.
        // The private constructor reads the views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RvScorecardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position to match the base constructor. For example, slot 1 is
        // roundSelector, slots 2 to 5 are round1Button to round4Button, and slots 16 to 18 come
        // from sViewsWithIds. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once mapping is done. The nine selector and its two buttons were found
        // by id, so they are not in this list.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.round1Button.setTag(null);
        this.round2Button.setTag(null);
        this.round3Button.setTag(null);
        this.round4Button.setTag(null);
        this.roundSelector.setTag(null);
        this.subOsPar.setTag(null);
        this.subPar.setTag(null);
        this.subStb.setTag(null);
        this.subStrokes.setTag(null);
        this.subTitle.setTag(null);
        this.totalOsPar.setTag(null);
        this.totalPar.setTag(null);
        this.totalStb.setTag(null);
        this.totalStrokes.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind() on the same view can
        // return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // fixed round labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x1000 is included in every mask tested in
                // executeBindings, so all views are refreshed no matter which individual bits were
                // set.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. executeBindings clears all bits, so this turns false
            // after a rebind until the next setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to the matching setter. For the setters that notify, each id
     * matches the one that setter passes to notifyPropertyChanged. A value of the wrong type makes
     * the cast throw ClassCastException, and an unknown id returns false without changing
     * anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setRounds((Integer) variable);
        }
        else if (28 == variableId) {
            setNine((Integer) variable);
        }
        else if (43 == variableId) {
            setStableSubTotal((Integer) variable);
        }
        else if (44 == variableId) {
            setStableTotal((Integer) variable);
        }
        else if (12 == variableId) {
            setHoleData((List<HoleResult>) variable);
        }
        else if (26 == variableId) {
            setMyParTotal((Integer) variable);
        }
        else if (46 == variableId) {
            setStrokesTotal((String) variable);
        }
        else if (25 == variableId) {
            setMyParSubTotal((Integer) variable);
        }
        else if (45 == variableId) {
            setStrokesSubTotal((String) variable);
        }
        else if (29 == variableId) {
            setParSubTotal((Integer) variable);
        }
        else if (30 == variableId) {
            setParTotal((Integer) variable);
        }
        else if (37 == variableId) {
            setRound((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is for rounds. The value is stored first, then the bit is set under the lock, then
     * the setter notifies and requests a rebind. A rebind that sees the bit therefore also sees
     * the new value.
     */
    public void setRounds(@Nullable Integer Rounds) {
        this.mRounds = Rounds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setNine(@Nullable Integer Nine) {
        this.mNine = Nine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setStableSubTotal(@Nullable Integer StableSubTotal) {
        this.mStableSubTotal = StableSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setStableTotal(@Nullable Integer StableTotal) {
        this.mStableTotal = StableTotal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is for the hole list. Only the reference is stored, so later changes to the list's
     * contents set no bit and are not rebound until this setter or invalidateAll runs again.
     */
    public void setHoleData(@Nullable List<HoleResult> HoleData) {
        this.mHoleData = HoleData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMyParTotal(@Nullable Integer MyParTotal) {
        this.mMyParTotal = MyParTotal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is for the stroke total. The string is shown in totalStrokes as given, with no
     * conversion.
     */
    public void setStrokesTotal(@Nullable String StrokesTotal) {
        this.mStrokesTotal = StrokesTotal;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setMyParSubTotal(@Nullable Integer MyParSubTotal) {
        this.mMyParSubTotal = MyParSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setStrokesSubTotal(@Nullable String StrokesSubTotal) {
        this.mStrokesSubTotal = StrokesSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setParSubTotal(@Nullable Integer ParSubTotal) {
        this.mParSubTotal = ParSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setParTotal(@Nullable Integer ParTotal) {
        this.mParTotal = ParTotal;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setRound(@Nullable Integer Round) {
        this.mRound = Round;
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
        // Fields are copied to locals once, so every view in this pass uses the same values even
        // if a setter runs meanwhile.
        java.lang.Integer rounds = mRounds;
        java.lang.Integer nine = mNine;
        java.lang.Integer stableSubTotal = mStableSubTotal;
        java.lang.Integer stableTotal = mStableTotal;
        java.util.List<cz.seltevex.teetime.model.HoleResult> holeData = mHoleData;
        java.lang.Integer myParTotal = mMyParTotal;
        java.lang.String strokesTotal = mStrokesTotal;
        java.lang.Integer myParSubTotal = mMyParSubTotal;
        java.lang.String strokesSubTotal = mStrokesSubTotal;
        java.lang.Integer parSubTotal = mParSubTotal;
        java.lang.Integer parTotal = mParTotal;

        // Derived values default to false or null and keep that value when their source is null.
        // Each one is applied to a view only under the same mask that computed it.
        boolean roundsInt3 = false;
        java.lang.String nineToString = null;
        boolean roundsInt2 = false;
        java.lang.String stableSubTotalToString = null;
        boolean roundsInt1 = false;
        java.lang.String stableTotalToString = null;
        java.lang.String myParTotalToString = null;
        java.lang.String myParSubTotalToString = null;
        java.lang.String parSubTotalToString = null;
        java.lang.String parTotalToString = null;

        // Mask 0x1001 means rounds changed or a full refresh is due. Every block below pairs one
        // value bit with 0x1000 in the same way.
        if ((dirtyFlags & 0x1001L) != 0) {



                // A null rounds leaves all three flags false.
                if (rounds != null) {
                    // read rounds; a round button is shown only when that many rounds exist
                    roundsInt2 = androidx.databinding.ViewDataBinding.safeUnbox(rounds) > 1;
                    roundsInt3 = androidx.databinding.ViewDataBinding.safeUnbox(rounds) > 2;
                    // Example: rounds 3 gives roundsInt2 true, roundsInt3 true and roundsInt1
                    // false, because 3 > 3 fails. Rounds 1 leaves all three false.
                    roundsInt1 = androidx.databinding.ViewDataBinding.safeUnbox(rounds) > 3;
                }
        }
        if ((dirtyFlags & 0x1002L) != 0) {



                // nine is shown as plain decimal text in subTitle. A null nine leaves the text
                // null.
                if (nine != null) {
                    // read nine.toString()
                    nineToString = nine.toString();
                }
        }
        if ((dirtyFlags & 0x1004L) != 0) {



                if (stableSubTotal != null) {
                    // read stableSubTotal.toString()
                    stableSubTotalToString = stableSubTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1008L) != 0) {



                if (stableTotal != null) {
                    // read stableTotal.toString()
                    stableTotalToString = stableTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1010L) != 0) {

                // The list, which may be null, is passed straight to the scorecardData adapter on
                // the slot 6 container, with no null check here.
                cz.seltevex.teetime.ui.BindingAdapterKt.scorecardData(this.mboundView6, holeData);
        }
        if ((dirtyFlags & 0x1020L) != 0) {



                if (myParTotal != null) {
                    // read myParTotal.toString()
                    myParTotalToString = myParTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1080L) != 0) {



                if (myParSubTotal != null) {
                    // read myParSubTotal.toString()
                    myParSubTotalToString = myParSubTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1200L) != 0) {



                if (parSubTotal != null) {
                    // read parSubTotal.toString()
                    parSubTotalToString = parSubTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1400L) != 0) {



                if (parTotal != null) {
                    // read parTotal.toString()
                    parTotalToString = parTotal.toString();
                }
        }
        // The round labels depend on no bound value, so they are set only on a full refresh. Each
        // label is its number, a dot and a space, then the ROUND string resource.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round1Button, "1. " + this.round1Button.getResources().getString(R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round2Button, "2. " + this.round2Button.getResources().getString(R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round3Button, "3. " + this.round3Button.getResources().getString(R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round4Button, "4. " + this.round4Button.getResources().getString(R.string.ROUND));
        }
        // Uses the flags computed above. roundSelector follows roundsInt2, so with rounds 3 it
        // gets true along with round2Button and round3Button, while round4Button gets false.
        if ((dirtyFlags & 0x1001L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round2Button, roundsInt2);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round3Button, roundsInt3);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round4Button, roundsInt1);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.roundSelector, roundsInt2);
        }
        // Each text view below is set only when its own bit or the full-refresh bit is set, so a
        // change to one total leaves the other views' text alone.
        if ((dirtyFlags & 0x1080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subOsPar, myParSubTotalToString);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subPar, parSubTotalToString);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subStb, stableSubTotalToString);
        }
        // The stroke subtotal and total are Strings and go to their views unchanged, so they need
        // no conversion block above.
        if ((dirtyFlags & 0x1100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subStrokes, strokesSubTotal);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, nineToString);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOsPar, myParTotalToString);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPar, parTotalToString);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStb, stableTotalToString);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStrokes, strokesTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rounds
        flag 1 (0x2L): nine
        flag 2 (0x4L): stableSubTotal
        flag 3 (0x8L): stableTotal
        flag 4 (0x10L): holeData
        flag 5 (0x20L): myParTotal
        flag 6 (0x40L): strokesTotal
        flag 7 (0x80L): myParSubTotal
        flag 8 (0x100L): strokesSubTotal
        flag 9 (0x200L): parSubTotal
        flag 10 (0x400L): parTotal
        flag 11 (0x800L): round
        flag 12 (0x1000L): android.databinding.oneWayDataBinding
    flag mapping end*/
}
