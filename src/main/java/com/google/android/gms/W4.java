package com.google.android.gms;

public final class W4 implements L4
{
    public final Nn aUx;
    public final String AUx;
    
    public W4(final Nn key, final String text) {
        this.aUx = key;
        this.AUx = text;
    }
    
    @Override
    public final boolean aux(final Z4 context, final StringBuilder sb) {
        final vr value = (vr)context.AuX(this.aUx);
        if (value == null) {
            return false;
        }
        sb.append(value.coN());
        return true;
    }
    
    @Override
    public final String toString() {
        return this.AUx;
    }
}
