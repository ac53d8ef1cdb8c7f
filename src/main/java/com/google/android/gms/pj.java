/*
 * Runs an ordered list of ec handlers as a chain, with each pj marking one position in it. A call
 * to aux builds the next pj at index plus one and hands it to the handler at the current index,
 * which may call aux on that next link in turn. The request, call, listener and three timeouts
 * pass unchanged down the chain. The counter COn lets each link check how often its handler moved
 * onward.
 */
package com.google.android.gms;

import java.io.IOException;
import java.util.ArrayList;

public final class pj {
    public final ArrayList aux;
    public final oj AUx;
    public final Tm Aux;
    public final lb aUx;
    public final int auX;
    public final jk AuX;
    public final nj aUX;
    public final w1 AUX;
    public final int con;
    public final int Con;
    public final int cOn;
    public int COn;

    public pj(ArrayList interceptors, Tm streamAllocation, lb httpCodec, oj connection, int index, jk request, nj call, w1 eventListener, int connectTimeout, int readTimeout, int writeTimeout) {
        this.aux = interceptors;
        this.AUx = connection;
        this.Aux = streamAllocation;
        this.aUx = httpCodec;
        this.auX = index;
        this.AuX = request;
        this.aUX = call;
        this.AUX = eventListener;
        this.con = connectTimeout;
        this.Con = readTimeout;
        this.cOn = writeTimeout;
    }

    public final yk aux(jk request, Tm streamAllocation, lb httpCodec, oj connection) throws IOException {
        // An index at or past the list end means the last handler called onward with nothing left
        // to run.
        if (this.auX >= this.aux.size()) {
            throw new AssertionError();
        }
        // Counts calls on this link so the checks below, and the parent link, can see a second
        // call.
        this.COn++;
        // Once a codec is set, the connection must still accept the request's aux, which the
        // message ties to host and port.
        if (this.aUx != null && !this.AUx.Con(request.aux)) {
            throw new IllegalStateException("network interceptor " + this.aux.get(this.auX - 1) + " must retain the same host and port");
        }
        // With a codec present, this link may be called onward only once.
        if (this.aUx != null && this.COn > 1) {
            throw new IllegalStateException("network interceptor " + this.aux.get(this.auX - 1) + " must call proceed() exactly once");
        }
        pj calc = new pj(this.aux, streamAllocation, httpCodec, connection, this.auX + 1, request, this.aUX, this.AUX, this.con, this.Con, this.cOn);
        ec interceptor = (ec) this.aux.get(this.auX);
        yk response = interceptor.aux(calc);
        // The child's counter shows whether the handler just run moved onward exactly once; this
        // is skipped for the last handler and when no codec is given.
        if (httpCodec != null && this.auX + 1 < this.aux.size() && calc.COn != 1) {
            throw new IllegalStateException("network interceptor " + interceptor + " must call proceed() exactly once");
        }
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        // A response whose con field is null is rejected, which the message calls a missing body.
        if (response.con == null) {
            throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
        }
        return response;
    }
}
