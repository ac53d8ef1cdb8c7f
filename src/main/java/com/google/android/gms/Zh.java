/*
 * Platform adapter for ci whose behaviour is chosen by the constructor's int. Mode 0 offers
 * default-method support, the zh.aux entry and the q3.Aux adapter only on SDK 24 and later, and
 * supplies a Yh executor. Other modes offer these unconditionally and take the executor from ci.
 * Mode 1 also invokes interface default methods itself, through a MethodHandles.Lookup built
 * reflectively for Webservice; all other modes leave invocation to ci.
 */
package com.google.android.gms;

import android.os.Build;

import at.markushi.expensemanager.model.service.Webservice;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class Zh extends ci {
    public final int Aux;

    public Zh(int platformId) {
        this.Aux = platformId;
    }

    @Override
    public final boolean AuX(Method method) {
        // Before SDK 24, mode 0 reports false for every method.
        switch (this.Aux) {
            case 0:
                return Build.VERSION.SDK_INT >= 24 && method.isDefault();
            default:
                return method.isDefault();
        }
    }

    @Override
    public Executor Aux() {
        switch (this.Aux) {
            case 0:
                return new Yh(0);
            default:
                return super.Aux();
        }
    }

    @Override
    public final List aUx() {
        switch (this.Aux) {
            case 0:
                // AUx below returns this list's size, 1 or 0, under the same SDK check.
                return Build.VERSION.SDK_INT >= 24 ? Collections.singletonList(zh.aux) : Collections.EMPTY_LIST;
            default:
                return Collections.singletonList(zh.aux);
        }
    }

    @Override
    public final int AUx() {
        switch (this.Aux) {
            case 0:
                return Build.VERSION.SDK_INT >= 24 ? 1 : 0;
            default:
                return 1;
        }
    }

    @Override
    public Object auX(Method method, Object instance, Object... objArr) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        switch (this.Aux) {
            case 1:
                try {
                    // A lookup with full access is needed to invoke the interface's default method.
                    Constructor declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                    declaredConstructor.setAccessible(true);
                    // The handle from ig.cOn is bound to the proxy instance, so objArr carries
                    // only the call arguments.
                    return ig.cOn((MethodHandles.Lookup) declaredConstructor.newInstance(Webservice.class, -1), method).bindTo(instance).invokeWithArguments(objArr);
                } catch (Throwable th) {
                    // Any failure, checked or not, is rethrown unchanged rather than wrapped.
                    throw sneakyThrow(th);
                }
            default:
                return super.auX(method, instance, objArr);
        }
    }

    @Override
    public final List aux(Executor executor) {
        switch (this.Aux) {
            case 0:
                // Mode 0 needs an executor; null fails with AssertionError. On SDK 24 and later
                // the list is q3.Aux followed by the c7 wrapper, otherwise the wrapper alone.
                if (executor == null) {
                    throw new AssertionError();
                }
                c7 executorFactory = new c7(executor);
                return Build.VERSION.SDK_INT >= 24 ? Arrays.asList(new M1[]{q3.Aux, executorFactory}) : Collections.singletonList(executorFactory);
            default:
                // Other modes always return two entries: q3.Aux, then a c7 around the executor, or
                // q3.aUx when executor is null. The returned list rejects modification.
                ArrayList arrayList = new ArrayList(2);
                arrayList.add(q3.Aux);
                if (executor != null) {
                    arrayList.add(new c7(executor));
                } else {
                    arrayList.add(q3.aUx);
                }
                return Collections.unmodifiableList(arrayList);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
