/*
 * Multi-purpose implementation whose shared methods behave according to the mode aUx, fixed at
 * construction. It supplies a constant holder key, the wall-clock time, a result-code logger and a
 * byte-range copier. It also provides a pass-through that calls Qk.AUx, and field lookups on a Kn
 * chosen by mode.
 */
package com.google.android.gms;

import android.animation.ValueAnimator;

import java.util.Arrays;

public class xi implements yi, S8, cOm4, Nn, Z2, e6, Tt, cw, kv {
    public final int aUx;

    public xi(int i) {
        this.aUx = i;
    }

    public xi(int[] values, ValueAnimator animator) {
        // The array and animator arguments are ignored; only mode 7 is recorded.
        this.aUx = 7;
    }

    @Override
    public String AUx() {
        return "parentsExtraHolder";
    }

    @Override
    public long aUx() {
        return System.currentTimeMillis();
    }

    @Override
    public void Aux(Object obj) {
        // The value is only cast and dropped, so a non-Throwable fails with ClassCastException and
        // anything else has no effect.
        Throwable th = (Throwable) obj;
    }

    @Override
    public void CoN(int i, Object obj) {
        String name;
        switch (i) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                name = "";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged, under tag ProfileInstaller with obj as the cause. Code
        // 9 and unknown codes map to an empty name, and nothing is logged for them.
        if (i == 6 || i == 7 || i == 8) {
            io.sentry.android.core.COm1.AUx("ProfileInstaller", name, (Throwable) obj);
        }
    }

    @Override
    public byte[] aux(byte[] bArr, int i, int i2) {
        // i2 is a length, not an end index: starting at 4 with length 3 copies indices 4 to 6. A
        // range past the array's end is padded with zeros by copyOfRange.
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    @Override
    public Object Aux_3(Object obj) {
        // Every mode returns obj unchanged after a cast chosen by mode: Cg for 2, Com4 for 4, Dg
        // otherwise. The Qk.AUx call runs for its effect, and getClass throws if it returned null.
        switch (this.aUx) {
            case 2:
                Cg cg = (Cg) obj;
                Qk.AUx.Aux().getClass();
                return cg;
            case 4:
                Com4 com4 = (Com4) obj;
                Qk.AUx.AUx().getClass();
                return com4;
            default:
                Dg dg = (Dg) obj;
                Qk.AUx.Aux().getClass();
                return dg;
        }
    }

    @Override
    public Object AuX(Kn kn) {
        // Modes 9 and 10 pass this object back to kn.AuX and cast the result. Mode 11 and the
        // default mode read OFFSET_SECONDS or NANO_OF_DAY only when kn.aux reports that field, and
        // return null otherwise.
        switch (this.aUx) {
            case 9:
                return (vr) kn.AuX(this);
            case 10:
                return (On) kn.AuX(this);
            case 11:
                G2 g2 = G2.OFFSET_SECONDS;
                if (kn.aux(g2)) {
                    return wr.NUl(kn.con(g2));
                }
                return null;
            default:
                G2 g3 = G2.NANO_OF_DAY;
                if (kn.aux(g3)) {
                    return ce.COM5(kn.aUX(g3));
                }
                return null;
        }
    }
}
