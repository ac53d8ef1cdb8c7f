/*
 * Holds per-child layout settings, adding ints, flags, views, a Rect and an optional V3 to margin
 * layout params. Only the XML constructor reads attributes. It fills the ints from the cj.Aux
 * styled attributes and, when attribute 3 is present, resolves a class name and builds a V3 by
 * reflection, caching constructors per thread. It then passes these params to the new V3 through
 * AUx. The other constructors take only size and margins from their argument and leave every added
 * field at its default, with no V3.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class Y3 extends ViewGroup.MarginLayoutParams {
    public View COn;
    public boolean CoN;
    public int Con;
    public boolean cON;
    public View cOn;
    public boolean coN;
    public int con;
    public boolean Aux;
    public int aUx;
    public int AUx;
    public int auX;
    public int AuX;
    public int aUX;
    public int AUX;
    public final Rect CON;
    public V3 aux;

    public Y3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.Aux = false;
        this.aUx = 0;
        this.AUx = 0;
        // auX and AuX default to -1 rather than 0, matching the fallback used when their
        // attributes are absent.
        this.auX = -1;
        this.AuX = -1;
        this.aUX = 0;
        this.AUX = 0;
        this.CON = new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, cj.Aux);
        this.aUx = obtainStyledAttributes.getInteger(0, 0);
        this.AuX = obtainStyledAttributes.getResourceId(1, -1);
        this.AUx = obtainStyledAttributes.getInteger(2, 0);
        this.auX = obtainStyledAttributes.getInteger(6, -1);
        this.aUX = obtainStyledAttributes.getInt(5, 0);
        this.AUX = obtainStyledAttributes.getInt(4, 0);
        // Aux records only that attribute 3 exists; an empty value still sets it while aux stays
        // null.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.Aux = hasValue;
        if (hasValue) {
            V3 behavior = null;
            String string = obtainStyledAttributes.getString(3);
            String widgetPackage = CoordinatorLayout.nuL;
            if (TextUtils.isEmpty(string)) {
                behavior = null;
            } else {
                CharSequence charSequence = string;
                String className = charSequence.toString();
                // A leading dot is relative to the app package: in package com.example, ".Foo"
                // becomes "com.example.Foo".
                if (className.startsWith(".")) {
                    className = context.getPackageName() + className;
                } else if (className.indexOf(46) < 0) {
                    String packagePrefix = CoordinatorLayout.nuL;
                    if (!TextUtils.isEmpty(packagePrefix)) {
                        className = packagePrefix + '.' + className;
                    }
                }
                try {
                    // Behavior constructors are cached per thread by class name
                    ThreadLocal threadLocal = CoordinatorLayout.nUL;
                    // Each thread lazily creates its own map, so the cache needs no locking.
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap<>();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(className);
                    if (constructor == null) {
                        Class<?> loadClass = context.getClassLoader().loadClass(className);
                        // The class must have a public constructor taking the NuL parameter types,
                        // because newInstance below passes the context and the attribute set.
                        constructor = loadClass.getConstructor(CoordinatorLayout.NuL);
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }
                    behavior = (V3) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    throw new RuntimeException(vf.Nul("Could not inflate Behavior subclass ", className), e);
                }
            }
            this.aux = behavior;
        }
        // Recycling must follow the last read, since the TypedArray may be reused afterwards.
        obtainStyledAttributes.recycle();
        V3 createdBehavior = this.aux;
        if (createdBehavior != null) {
            createdBehavior.AUx(this);
        }
    }

    /**
     * Returns coN for 0, CoN for 1 and false for any other value.
     */
    public final boolean aux(int i) {
        if (i == 0) {
            return this.coN;
        }
        if (i != 1) {
            return false;
        }
        return this.CoN;
    }

    public Y3(Y3 source) {
        super(source);
        this.Aux = false;
        this.aUx = 0;
        this.AUx = 0;
        this.auX = -1;
        this.AuX = -1;
        this.aUX = 0;
        this.AUX = 0;
        this.CON = new Rect();
    }

    public Y3() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.Aux = false;
        this.aUx = 0;
        this.AUx = 0;
        this.auX = -1;
        this.AuX = -1;
        this.aUX = 0;
        this.AUX = 0;
        this.CON = new Rect();
    }

    public Y3(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.Aux = false;
        this.aUx = 0;
        this.AUx = 0;
        this.auX = -1;
        this.AuX = -1;
        this.aUX = 0;
        this.AUX = 0;
        this.CON = new Rect();
    }

    public Y3(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.Aux = false;
        this.aUx = 0;
        this.AUx = 0;
        this.auX = -1;
        this.AuX = -1;
        this.aUX = 0;
        this.AUX = 0;
        this.CON = new Rect();
    }
}
