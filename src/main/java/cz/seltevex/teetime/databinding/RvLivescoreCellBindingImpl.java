/*
 * Binds one live-scoring row: a hole number, its par and up to four score cells, each fed by its
 * own GolferLiveHoleScore and its own editable flag. Each setter stores its value, sets one bit in
 * mDirtyFlags, announces the change and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Result 1 alone
 * supplies the hole number and par as well as the first score cell. The 0x200 bit set by
 * invalidateAll is part of every mask tested, so a full invalidation refreshes all six text views.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.model.GolferLiveHoleScore;
import cz.seltevex.teetime.model.ResultType;
import cz.seltevex.teetime.ui.BindingAdapterKt;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

/**
 * Keeps the four results and the four editable flags in fields inherited from
 * RvLivescoreCellBinding. It registers no observable fields, so only setter calls and invalidation
 * trigger rebinding.
 */
public class RvLivescoreCellBindingImpl extends RvLivescoreCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views mapped by id, so
        // mapBindings gets nothing extra to resolve from them.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Shows "# " followed by result 1's hole number.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows "PAR " followed by result 1's par.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Score cells for results 1 to 4 are mboundView3 to mboundView6, in that order.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public RvLivescoreCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the seven bound views, indexed as the layout
        // numbers them, with index 0 the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvLivescoreCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        // Marks everything dirty while the views are captured; invalidateAll below replaces this
        // with 0x200, which still reaches every section of executeBindings.
        this.mDirtyFlags = -1;

        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, so the tags used to locate
        // views do not stay on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);

        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 alone is enough: every mask in
                // executeBindings, from 0x201 to 0x300, contains it. Example: 0x200 & 0x240 =
                // 0x200, so the result-3 block runs.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass are applied together in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidation has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; the ids are the same ones each setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (18 == variableId) {
            setIs4Editable((Boolean) variable);
        }
        else if (15 == variableId) {
            setIs1Editable((Boolean) variable);
        }
        else if (34 == variableId) {
            setResult2((GolferLiveHoleScore) variable);
        }
        else if (36 == variableId) {
            setResult4((GolferLiveHoleScore) variable);
        }
        else if (16 == variableId) {
            setIs2Editable((Boolean) variable);
        }
        else if (33 == variableId) {
            setResult1((GolferLiveHoleScore) variable);
        }
        else if (35 == variableId) {
            setResult3((GolferLiveHoleScore) variable);
        }
        else if (52 == variableId) {
            setViewModel((LiveScoringHoleViewModel) variable);
        }
        else if (17 == variableId) {
            setIs3Editable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one dirty bit: is4Editable 0x1, is1Editable 0x2, result2 0x4, result4 0x8,
     * is2Editable 0x10, result1 0x20, result3 0x40, is3Editable 0x100. The field is written before
     * the bit is set, so the pass that sees the bit also sees the new value.
     */
    public void setIs4Editable(@Nullable Boolean Is4Editable) {
        this.mIs4Editable = Is4Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this id, then requests the rebind that will apply the new
        // value to the views.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setIs1Editable(@Nullable Boolean Is1Editable) {
        this.mIs1Editable = Is1Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setResult2(@Nullable GolferLiveHoleScore Result2) {
        this.mResult2 = Result2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setResult4(@Nullable GolferLiveHoleScore Result4) {
        this.mResult4 = Result4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setIs2Editable(@Nullable Boolean Is2Editable) {
        this.mIs2Editable = Is2Editable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setResult1(@Nullable GolferLiveHoleScore Result1) {
        this.mResult1 = Result1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setResult3(@Nullable GolferLiveHoleScore Result3) {
        this.mResult3 = Result3;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setIs3Editable(@Nullable Boolean Is3Editable) {
        this.mIs3Editable = Is3Editable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a setter that runs while the views
            // are being updated marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals makes one pass use a single set of inputs even if a
        // setter replaces a field midway.
        Boolean is4Editable = mIs4Editable;
        Boolean is1Editable = mIs1Editable;
        GolferLiveHoleScore result2 = mResult2;
        GolferLiveHoleScore result4 = mResult4;
        Boolean is2Editable = mIs2Editable;
        GolferLiveHoleScore result1 = mResult1;
        GolferLiveHoleScore result3 = mResult3;
        Boolean is3Editable = mIs3Editable;

        // These defaults are what the views receive when an input is null: false for flags and
        // visibility, null text, and 0 for colours, hole number and par.
        boolean is4EditableGetBoolean0 = false;
        boolean is1EditableGetBoolean2 = false;
        boolean is2EditableGetBoolean3 = false;
        boolean is3EditableGetBoolean8 = false;
        String result1GetScoreText3 = null;
        String result2GetScoreText0 = null;
        String result3GetScoreText5 = null;
        String result4GetScoreText2 = null;
        ResultType result1ResultType38 = null;
        ResultType result2ResultType10 = null;
        ResultType result3ResultType5 = null;
        ResultType result4ResultType17 = null;
        boolean result1Boolean6 = false;
        boolean result2Boolean5 = false;
        boolean result3Boolean7 = false;
        boolean result4Boolean20 = false;
        int result1ResultTypeBackgroundColorInt43 = 0;
        int result1ResultTypeForegroundColorInt41 = 0;
        int result2ResultTypeBackgroundColorInt13 = 0;
        int result2ResultTypeForegroundColorInt14 = 0;
        int result3ResultTypeBackgroundColorInt30 = 0;
        int result3ResultTypeForegroundColorInt10 = 0;
        int result4ResultTypeBackgroundColorInt18 = 0;
        int result4ResultTypeForegroundColorInt16 = 0;
        int result1HoleNumber26 = 0;
        int result1Par28 = 0;
        String stringValueOfResult1HoleNumber35 = null;
        String stringValueOfResult1Par29 = null;

        // A null Boolean leaves false, so an unset editable flag renders its cell not bold.
        if ((dirtyFlags & 0x201L) != 0) {
                if(is4Editable != null) {
                    // read is4Editable.getBoolean()
                    is4EditableGetBoolean0 = is4Editable.booleanValue();
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {
                if(is1Editable != null) {
                    // read is1Editable.getBoolean()
                    is1EditableGetBoolean2 = is1Editable.booleanValue();
                }
        }
        // With result2 null, the text stays null, the cell is hidden and both colours stay 0. A
        // non-null result whose result type is null keeps its text and visibility but gets colour
        // 0.
        if ((dirtyFlags & 0x204L) != 0) {
                if (result2 != null) {
                    // read result2.getScoreText()
                    result2GetScoreText0 = result2.getScoreText();
                    // read result2.getResultType()
                    result2ResultType10 = result2.getResultType();
                }
                // read result2 != null
                result2Boolean5 = result2 != null;
                if (result2ResultType10 != null) {
                    // read result2.getResultType().getBackgroundColor()
                    result2ResultTypeBackgroundColorInt13 = result2ResultType10.getBackgroundColor();
                    // read result2.getResultType().getForegroundColor()
                    result2ResultTypeForegroundColorInt14 = result2ResultType10.getForegroundColor();
                }
        }
        if ((dirtyFlags & 0x208L) != 0) {
                // read result4 != null
                result4Boolean20 = result4 != null;
                if (result4 != null) {
                    // read result4.getScoreText()
                    result4GetScoreText2 = result4.getScoreText();
                    // read result4.getResultType()
                    result4ResultType17 = result4.getResultType();
                }
                if (result4ResultType17 != null) {
                    // read result4.getResultType().getBackgroundColor()
                    result4ResultTypeBackgroundColorInt18 = result4ResultType17.getBackgroundColor();
                    // read result4.getResultType().getForegroundColor()
                    result4ResultTypeForegroundColorInt16 = result4ResultType17.getForegroundColor();
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {
                if(is2Editable != null) {
                    // read is2Editable.getBoolean()
                    is2EditableGetBoolean3 = is2Editable.booleanValue();
                }
        }
        // Example: holeNumber 7 and par 4 give "# 7" and "PAR 4". With result1 null both ints stay
        // 0, so the views show "# 0" and "PAR 0" rather than blank text.
        if ((dirtyFlags & 0x220L) != 0) {
                if (result1 != null) {
                    // read result1.getResultType()
                    result1ResultType38 = result1.getResultType();
                    // read result1.getPar()
                    result1Par28 = result1.getPar();
                    // read result1.getHoleNumber()
                    result1HoleNumber26 = result1.getHoleNumber();
                    // read result1.getScoreText()
                    result1GetScoreText3 = result1.getScoreText();
                }
                // read result1 != null
                result1Boolean6 = result1 != null;
                if (result1ResultType38 != null) {
                    // read result1.getResultType().getBackgroundColor()
                    result1ResultTypeBackgroundColorInt43 = result1ResultType38.getBackgroundColor();
                    // read result1.getResultType().getForegroundColor()
                    result1ResultTypeForegroundColorInt41 = result1ResultType38.getForegroundColor();
                }

                // read "PAR "+result1.par
                stringValueOfResult1Par29 = "PAR " + result1Par28;
                // read "# "+result1.holeNumber
                stringValueOfResult1HoleNumber35 = "# " + result1HoleNumber26;
        }
        if ((dirtyFlags & 0x240L) != 0) {
                if (result3 != null) {
                    // read result3.getScoreText()
                    result3GetScoreText5 = result3.getScoreText();
                    // read result3.getResultType()
                    result3ResultType5 = result3.getResultType();
                }
                // read result3 != null
                result3Boolean7 = result3 != null;
                if (result3ResultType5 != null) {
                    // read result3.getResultType().getForegroundColor()
                    result3ResultTypeForegroundColorInt10 = result3ResultType5.getForegroundColor();
                    // read result3.getResultType().getBackgroundColor()
                    result3ResultTypeBackgroundColorInt30 = result3ResultType5.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {
                if(is3Editable != null) {
                    // read is3Editable.getBoolean()
                    is3EditableGetBoolean8 = is3Editable.booleanValue();
                }
        }

        // Each block below writes only the views that depend on the bits it tests. Result 1 drives
        // views 1 to 3, results 2 to 4 drive views 4 to 6, and editable flag n sets bold on score
        // cell view n+2.
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringValueOfResult1HoleNumber35);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfResult1Par29);
            BindingAdapterKt.isVisible(this.mboundView3, result1Boolean6);
            BindingAdapterKt.roundBackground(this.mboundView3, result1ResultTypeBackgroundColorInt43);
            TextViewBindingAdapter.setText(this.mboundView3, result1GetScoreText3);
            BindingAdapterKt.foreground(this.mboundView3, result1ResultTypeForegroundColorInt41);
        }
        // Bold is bound apart from the score, so toggling an editable flag rewrites only the bold
        // state, not the text or colours of the cell.
        if ((dirtyFlags & 0x202L) != 0) {
            BindingAdapterKt.isBold(this.mboundView3, is1EditableGetBoolean2);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            BindingAdapterKt.isBold(this.mboundView4, is2EditableGetBoolean3);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView4, result2Boolean5);
            BindingAdapterKt.roundBackground(this.mboundView4, result2ResultTypeBackgroundColorInt13);
            TextViewBindingAdapter.setText(this.mboundView4, result2GetScoreText0);
            BindingAdapterKt.foreground(this.mboundView4, result2ResultTypeForegroundColorInt14);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapterKt.isBold(this.mboundView5, is3EditableGetBoolean8);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView5, result3Boolean7);
            BindingAdapterKt.roundBackground(this.mboundView5, result3ResultTypeBackgroundColorInt30);
            TextViewBindingAdapter.setText(this.mboundView5, result3GetScoreText5);
            BindingAdapterKt.foreground(this.mboundView5, result3ResultTypeForegroundColorInt10);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            BindingAdapterKt.foreground(this.mboundView6, result4ResultTypeForegroundColorInt16);
            BindingAdapterKt.isVisible(this.mboundView6, result4Boolean20);
            BindingAdapterKt.roundBackground(this.mboundView6, result4ResultTypeBackgroundColorInt18);
            TextViewBindingAdapter.setText(this.mboundView6, result4GetScoreText2);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            BindingAdapterKt.isBold(this.mboundView6, is4EditableGetBoolean0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
