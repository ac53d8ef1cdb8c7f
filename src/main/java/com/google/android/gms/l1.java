/*
 * Subscribe action for an Eg observable, where aUx picks the mode: mode 0 subscribes the kn
 * directly, and any other mode first wraps it in a uh inside a gh.
 */
package com.google.android.gms;

public final class l1 implements Cg {
    public final int aUx;
    public final Eg AUx;

    public l1(Eg observable, int i) {
        this.aUx = i;
        this.AUx = observable;
    }

    @Override
    public final void Aux(Object obj) {
        int i = this.aUx;
        Eg observable = this.AUx;
        switch (i) {
            case 0:
                observable.cOn((kn) obj);
                return;
            default:
                // The gh parent is tied to the subscriber (registered with its aUx, its coN passed
                // on, a Y9 added) before any subscription. The observable is then skipped if the
                // subscriber's aUx already has AUx set.
                kn subscriber = (kn) obj;
                uh wrapper = new uh(subscriber);
                gh parent = new gh(wrapper);
                subscriber.aUx.aUx(parent);
                subscriber.AuX(parent.coN);
                subscriber.con(new Y9(16, parent));
                if (!subscriber.aUx.AUx) {
                    observable.cOn(parent);
                    return;
                }
                return;
        }
    }
}
