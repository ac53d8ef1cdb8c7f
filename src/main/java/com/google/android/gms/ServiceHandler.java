/*
 * Handler callback whose behaviour is fixed by the what value given at construction. Mode 0 drives
 * an AccountCredential's timeout, mode 1 handles PendingCallbacks, and any other mode manages
 * ServiceSupervisor connections keyed by ConnectionKey. The target must be of the type that the
 * mode expects, or the cast throws ClassCastException.
 */
package com.google.android.gms;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

public final class ServiceHandler implements Handler.Callback {
    public final int           what;
    public final Object        target;

    public ServiceHandler(int what, Object target) {
        this.what          = what;
        this.target         = target;
    }

    private boolean handleTypeOneMessage(Message msg) {
        // Only message 0 is handled in this mode; any other message returns false and is left to
        // the Handler.
        if (msg.what != 0) {
            return false;
        }
        PendingCallbacks callbacks = (PendingCallbacks) target;
        if (msg.obj != null) {
            throw new ClassCastException();
        }
        synchronized (callbacks.lock) {
            throw null;
        }
    }

    private boolean handleTypeZeroMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                ((AccountCredential) target).onTimeout();
                return true;
            }
            // Runs the message's Runnable, then restarts the 10-second timeout: any pending
            // message 0 is removed and a new one is posted 10000 ms later.
            case 1: {
                AccountCredential credential = (AccountCredential) target;
                ((Runnable) msg.obj).run();
                synchronized (credential.lock) {
                    ((Handler) credential.handler).removeMessages(0);
                    Handler handler = (Handler) credential.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(0), 10000);
                    return true;
                }
            }
            // Other message codes are reported as handled, so the Handler never processes them
            // itself.
            default: {
                return true;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Modes 0 and 1 return from their helpers; any other mode falls through to the supervisor
        // messages.
        switch (what) {
            case 0: {
                return handleTypeZeroMessage(msg);
            }
            case 1: {
                return handleTypeOneMessage(msg);
            }
        }
        switch (msg.what) {
            case 1: {
                ServiceSupervisor supervisor = (ServiceSupervisor) target;
                // The record is looked up and changed while the connections lock is held.
                synchronized (supervisor.connections) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ServiceConnectionRecord record = (ServiceConnectionRecord) supervisor.connections.get(key);
                    if (record != null && record.state == 3) {
                        io.sentry.android.core.COm1.AUx("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + String.valueOf(key), new Exception());
                        ComponentName componentName = record.componentName;
                        // The component name falls back from the record, to the key, to one built
                        // from the key's package name with the class "unknown".
                        if (componentName == null) {
                            componentName = key.componentName;
                        }
                        if (componentName == null) {
                            String str = key.packageName;
                            Constants.checkNotNull(str);
                            componentName = new ComponentName(str, "unknown");
                        }
                        record.onServiceDisconnected(componentName);
                    }
                }
                return true;
            }
            case 0: {
                ServiceSupervisor supervisor = (ServiceSupervisor) target;
                synchronized (supervisor.connections) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ServiceConnectionRecord record = (ServiceConnectionRecord) supervisor.connections.get(key);
                    // A record that still has clients stays bound and stays in the map.
                    if (record != null && record.clients.isEmpty()) {
                        if (record.bound) {
                            // The pending message 1 for this key is cancelled before unbinding, so
                            // no disconnect is reported for a connection already released.
                            record.supervisor.handler.removeMessages(1, record.key);
                            ServiceSupervisor owner = record.supervisor;
                            owner.tracker.unbindService(owner.context, record);
                            record.bound = false;
                            record.state = 2;
                        }
                        // The record is removed from the map whether or not it was bound.
                        supervisor.connections.remove(key);
                    }
                }
                return true;
            }
        }
        // Unknown codes in supervisor mode return false and are left to the Handler.
        return false;
    }
}
