/*
 * Checkbox that adds button and background tint support by attaching three helpers to itself
 * during construction, using the checkboxStyle attribute as the default style. Each helper reads
 * its own attributes from the same AttributeSet. The overridden drawable, background and state
 * methods forward to the helpers, so tinting follows every drawable change. Each override checks
 * its helper for null, because any override invoked from the CheckBox constructor runs before the
 * fields below are assigned. The getSupport methods return null in that case.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import at.markushi.expensemanager.R;

public final class lPt6 extends CheckBox {
    /**
     * Background tint helper; it is told about every background drawable, background resource and
     * drawable-state change.
     */
    public final COm8 backgroundTintHelper;
    /**
     * Button tint helper. auX holds the tint list and AuX the mode; aux and Aux are set to true
     * when the matching value is supplied, and aux() reapplies the tint.
     */
    public final lpT6 compoundButtonHelper;
    public final brim textHelper;

    public lPt6(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.checkboxStyle);
        Yn.aux(context);
        Rn.aux(this, getContext());
        // Helpers are built in the order button, background, text, and all three read the
        // attributes with the same default style attribute.
        lpT6 compoundButtonHelper = new lpT6(this);
        this.compoundButtonHelper = compoundButtonHelper;
        compoundButtonHelper.Aux(attrs, R.attr.checkboxStyle);
        COm8 backgroundTintHelper = new COm8(this);
        this.backgroundTintHelper = backgroundTintHelper;
        backgroundTintHelper.cOn(attrs, R.attr.checkboxStyle);
        brim textHelper = new brim(this);
        this.textHelper = textHelper;
        textHelper.AUx(attrs, R.attr.checkboxStyle);
    }

    @Override
    public final void drawableStateChanged() {
        // Super runs first, so the helpers refresh against the new drawable state.
        super.drawableStateChanged();
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.aux();
        }
        brim textHelper = this.textHelper;
        if (textHelper != null) {
            textHelper.Aux();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Returns the superclass padding unchanged; the helper adds nothing to it.
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        lpT6 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.getClass();
        }
        return compoundPaddingLeft;
    }

    public ColorStateList getSupportBackgroundTintList() {
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.AUX();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.con();
        }
        return null;
    }

    public ColorStateList getSupportButtonTintList() {
        lpT6 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            return (ColorStateList) compoundButtonHelper.auX;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        lpT6 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            return (PorterDuff.Mode) compoundButtonHelper.AuX;
        }
        return null;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // The helper is notified only after the superclass has installed the new drawable, so it
        // acts on the current background.
        super.setBackgroundDrawable(drawable);
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.coN();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            // Passes the resource id on to the helper after super has already set the background
            // from it.
            backgroundTintHelper.CoN(resId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        lpT6 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper == null) {
            return;
        }
        // The aUx flag alternates between calls. When it is false, the call sets it and runs
        // aux(); when it is true, the call only clears it. If aux() itself calls
        // setButtonDrawable, that nested call therefore returns at once instead of reapplying the
        // tint again.
        if (compoundButtonHelper.aUx) {
            compoundButtonHelper.aUx = false;
            return;
        }
        compoundButtonHelper.aUx = true;
        compoundButtonHelper.aux();
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the id through lPt9 and delegates, so the helper handling in the drawable
        // overload also runs for resource ids.
        setButtonDrawable(lPt9.aUx(getContext(), resId));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.nUl(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        COm8 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.NUl(mode);
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        lpT6 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            // Stores the list, marks it as supplied, then reapplies so the button drawable shows
            // the new tint at once.
            compoundButtonHelper.auX = colorStateList;
            compoundButtonHelper.aux = true;
            compoundButtonHelper.aux();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        lpT6 compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            // Same sequence as the tint list, for the mode and its Aux flag.
            compoundButtonHelper.AuX = mode;
            compoundButtonHelper.Aux = true;
            compoundButtonHelper.aux();
        }
    }
}
