package com.google.android.gms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

/**
 * Applies button drawable and tint settings to a CompoundButton. Aux reads styled attributes when
 * the view is inflated, and aux reapplies the stored tint to the current button drawable. auX and
 * AuX hold the tint list and tint mode, and the flags aux and Aux say which of them to apply. The
 * second constructor holds an fl in place of a button.
 */
public final class lpT6 {
    public boolean aUx;
    public Parcelable auX;
    public Object AuX;
    public boolean aux;
    public boolean Aux;
    public final Object AUx;

    public lpT6(CompoundButton compoundButton) {
        // Tint state starts empty with both flags off, so aux leaves the drawable unchanged until
        // a flag is set.
        this.auX = null;
        this.AuX = null;
        this.aux = false;
        this.Aux = false;
        this.AUx = compoundButton;
    }

    public lpT6() {
        this.AUx = new fl();
        this.aUx = true;
    }

    public void Aux(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.AUx;
        int[] iArr = jj.COn;
        // The styled attributes wrapped by h are released by pRN in the finally block, even when a
        // drawable lookup throws.
        h styled = h.prN(compoundButton.getContext(), attrs, iArr, defStyleAttr);
        TypedArray typedArray = (TypedArray) styled.AUx;
        lq.aUX(compoundButton, compoundButton.getContext(), iArr, attrs, (TypedArray) styled.AUx, defStyleAttr);
        try {
            // The second drawable attribute is only used when the first is missing or cannot be loaded.
            boolean buttonSet = false;
            if (typedArray.hasValue(1)) {
                // getResourceId returns 0 when the value is not a resource, and that case is
                // skipped.
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(lPt9.aUx(compoundButton.getContext(), resourceId));
                        buttonSet = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            // Index 0 is used only when index 1 was absent, zero, or threw NotFoundException; a
            // NotFoundException here is not caught.
            if (!buttonSet && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    compoundButton.setButtonDrawable(lPt9.aUx(compoundButton.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                // Index 2 holds the tint color list; index 3 holds an int tint mode, read with -1
                // as the default, which a6.aUx converts with null as its fallback.
                compoundButton.setButtonTintList(styled.CoN(2));
            }
            if (typedArray.hasValue(3)) {
                compoundButton.setButtonTintMode(a6.aUx(typedArray.getInt(3, -1), null));
            }
        } finally {
            styled.pRN();
        }
    }

    public void aux() {
        CompoundButton compoundButton = (CompoundButton) this.AUx;
        Drawable button;
        // getButtonDrawable exists only from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            button = compoundButton.getButtonDrawable();
        } else {
            // Before API 23 the button drawable is only reachable through a private field.
            if (!Qo.Con) {
                try {
                    (Qo.con = CompoundButton.class.getDeclaredField("mButtonDrawable")).setAccessible(true);
                } catch (NoSuchFieldException e) {
                }
                // The lookup is marked done even when the field is missing, so reflection is tried
                // at most once and Qo.con stays null.
                Qo.Con = true;
            }
            Field field = Qo.con;
            if (field != null) {
                try {
                    button = (Drawable) field.get(compoundButton);
                } catch (IllegalAccessException e) {
                    // An access failure clears the cached field, so later calls skip reflection
                    // and get no drawable.
                    Qo.con = null;
                    button = null;
                }
            } else {
                button = null;
            }
        }
        // Nothing changes when there is no drawable or when neither tint flag is set.
        if (button != null && (this.aux || this.Aux)) {
            // mutate gives the drawable its own state, so tinting it does not change other users
            // of the same drawable.
            Drawable cOm6 = Qo.Com6(button).mutate();
            if (this.aux) {
                cOm6.setTintList((ColorStateList) this.auX);
            }
            if (this.Aux) {
                cOm6.setTintMode((PorterDuff.Mode) this.AuX);
            }
            // Copies the button's current state so the new drawable shows, for example, checked or
            // pressed right away.
            if (cOm6.isStateful()) {
                cOm6.setState(compoundButton.getDrawableState());
            }
            // Setting it back replaces the untinted drawable on the button.
            compoundButton.setButtonDrawable(cOm6);
        }
    }
}
