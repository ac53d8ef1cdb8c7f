/*
 * Forwards Subscriber callbacks to one of three targets picked by kind. Kind 0 wraps a
 * SimpleObserver, and kind 1 wraps a Subscriber in a SynchronizedObserver. Kind 2 forwards to a
 * second Subscriber, while the first is passed to the super constructor. Each of onNext, onError
 * and onCompleted switches on kind and casts delegate back to the matching type, so the two fields
 * must always agree.
 */
package com.google.android.gms;

public final class DelegatingSubscriber extends Subscriber {
    /**
     * Set only by the constructors, to 0, 1 or 2; any value other than 0 or 1 falls to the
     * Subscriber cast in each callback.
     */
    public final int kind;
    public final EventObserver delegate;

    public DelegatingSubscriber(final Subscriber actual) {
        super(actual, true);
        this.kind = 1;
        delegate = new SynchronizedObserver(actual);
    }

    public DelegatingSubscriber(final SimpleObserver actual) {
        super();
        this.kind = 0;
        this.delegate = actual;
    }

    public DelegatingSubscriber(final Subscriber actual, final Subscriber actual2) {
        super(actual, true);
        this.kind = 2;
        delegate = actual2;
    }


    @Override
    public void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                ((SimpleObserver) delegate).onError(throwable);
                break;
            case 1:
                ((SynchronizedObserver) delegate).onError(throwable);
                break;
            default:
                ((Subscriber) delegate).onError(throwable);
                break;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (kind) {
            case 0:
                ((SimpleObserver) delegate).onNext(obj);
                break;
            case 1:
                ((SynchronizedObserver) delegate).onNext(obj);
                break;
            default:
                ((Subscriber) delegate).onNext(obj);
                break;
        }
    }

    @Override
    public void onCompleted() {
        switch (kind) {
            case 0:
                ((SimpleObserver) delegate).onCompleted();
                break;
            case 1:
                ((SynchronizedObserver) delegate).onCompleted();
                break;
            default:
                ((Subscriber) delegate).onCompleted();
                break;
        }
    }

    @Override
    public void onStart() {
        // Only kind 0 calls request(0) at start; kinds 1 and 2 do nothing here.
        switch (kind) {
            case 0:
                request(0);
                break;
        }
    }


}
