/*
 * Describes one reflected event-handler method together with its event type, thread mode, priority
 * and sticky flag. equals compares a lazily built key string, while hashCode uses the Method's own
 * hash.
 */
package com.google.android.gms;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final Class eventType;
    public String methodString;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    public final synchronized void computeKey() {
        // The key is built once and then reused. For example, a method onEvent declared in pkg.A
        // with event type pkg.Foo yields "pkg.A#onEvent(pkg.Foo", with no closing parenthesis.
        if (this.methodString == null) {
            this.methodString = new StringBuilder(64).append(this.method.getDeclaringClass().getName()).append('#').append(this.method.getName()).append('(').append(this.eventType.getName()).toString();
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubscriberMethod)) {
            return false;
        }
        // Both keys are computed before comparing because either may still be null; each call
        // locks only its own instance.
        computeKey();
        ((SubscriberMethod) other).computeKey();
        return this.methodString.equals(((SubscriberMethod) other).methodString);
    }

    public final int hashCode() {
        // Keys that match share the declaring class and method name, and Method.hashCode is
        // derived from exactly those, so hashCode agrees with equals.
        return this.method.hashCode();
    }
}
