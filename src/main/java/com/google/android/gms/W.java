/*
 * Immutable value holder for twelve pieces of client and device information: an Integer SDK
 * version and eleven strings, any of which may be null. equals and hashCode cover every field with
 * null-aware checks, so two instances match only when all twelve fields match. toString prints
 * each field under its label in constructor order.
 */
package com.google.android.gms;

public final class W extends LPT1
{
    public final Integer aux;
    public final String Aux;
    public final String aUx;
    public final String AUx;
    public final String auX;
    public final String AuX;
    public final String aUX;
    public final String AUX;
    public final String con;
    public final String Con;
    public final String cOn;
    public final String COn;

    /**
     * Stores each argument as given; the parameter order decides which field, and so which
     * toString label, each value lands in.
     */
    public W(final Integer sdkVersion, final String model, final String hardware, final String device,
            final String product, final String osBuild, final String manufacturer, final String fingerprint,
            final String locale, final String country, final String mccMnc, final String applicationBuild) {
        this.aux = sdkVersion;
        this.Aux = model;
        this.aUx = hardware;
        this.AUx = device;
        this.auX = product;
        this.AuX = osBuild;
        this.aUX = manufacturer;
        this.AUX = fingerprint;
        this.con = locale;
        this.Con = country;
        this.cOn = mccMnc;
        this.COn = applicationBuild;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Compares each field, treating null as equal only to null, and stops at the first
        // difference.
        if (o instanceof LPT1) {
            final W other = (W)o;
            return (this.aux == null ? other.aux == null : this.aux.equals(other.aux))
                    && (this.Aux == null ? other.Aux == null : this.Aux.equals(other.Aux))
                    && (this.aUx == null ? other.aUx == null : this.aUx.equals(other.aUx))
                    && (this.AUx == null ? other.AUx == null : this.AUx.equals(other.AUx))
                    && (this.auX == null ? other.auX == null : this.auX.equals(other.auX))
                    && (this.AuX == null ? other.AuX == null : this.AuX.equals(other.AuX))
                    && (this.aUX == null ? other.aUX == null : this.aUX.equals(other.aUX))
                    && (this.AUX == null ? other.AUX == null : this.AUX.equals(other.AUX))
                    && (this.con == null ? other.con == null : this.con.equals(other.con))
                    && (this.Con == null ? other.Con == null : this.Con.equals(other.Con))
                    && (this.cOn == null ? other.cOn == null : this.cOn.equals(other.cOn))
                    && (this.COn == null ? other.COn == null : this.COn.equals(other.COn));
        }
        // Anything that is not an LPT1, including null, is unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003, then for each field XORs in its hash (0 for null) and multiplies by
        // 1000003; the last field is only XORed in. Field order affects the result, so swapping
        // the model and hardware values gives a different hash.
        int hash = 1000003;
        hash = (hash ^ (this.aux == null ? 0 : this.aux.hashCode())) * 1000003;
        hash = (hash ^ (this.Aux == null ? 0 : this.Aux.hashCode())) * 1000003;
        hash = (hash ^ (this.aUx == null ? 0 : this.aUx.hashCode())) * 1000003;
        hash = (hash ^ (this.AUx == null ? 0 : this.AUx.hashCode())) * 1000003;
        hash = (hash ^ (this.auX == null ? 0 : this.auX.hashCode())) * 1000003;
        hash = (hash ^ (this.AuX == null ? 0 : this.AuX.hashCode())) * 1000003;
        hash = (hash ^ (this.aUX == null ? 0 : this.aUX.hashCode())) * 1000003;
        hash = (hash ^ (this.AUX == null ? 0 : this.AUX.hashCode())) * 1000003;
        hash = (hash ^ (this.con == null ? 0 : this.con.hashCode())) * 1000003;
        hash = (hash ^ (this.Con == null ? 0 : this.Con.hashCode())) * 1000003;
        hash = (hash ^ (this.cOn == null ? 0 : this.cOn.hashCode())) * 1000003;
        return hash ^ (this.COn == null ? 0 : this.COn.hashCode());
    }

    @Override
    public final String toString() {
        // Builds the labelled text for the first eleven fields, then passes the builder, the
        // applicationBuild value and the closing brace to vf.COn to produce the string.
        return vf.COn(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.aux).append(", model=").append(this.Aux)
                .append(", hardware=").append(this.aUx).append(", device=").append(this.AUx).append(", product=").append(this.auX)
                .append(", osBuild=").append(this.AuX).append(", manufacturer=").append(this.aUX).append(", fingerprint=")
                .append(this.AUX).append(", locale=").append(this.con).append(", country=").append(this.Con).append(", mccMnc=")
                .append(this.cOn).append(", applicationBuild="), this.COn, "}");
    }
}
