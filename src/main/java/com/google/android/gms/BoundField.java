/*
 * Holds, in BoundField, one reflected field's name, flags, Field handle and adapters, all set once
 * in the constructor and final afterward. The nested MultiFactoryLibraryCases class picks its
 * behavior from the int code in type. getInstantiator tries a no-argument constructor, then picks
 * a code from the collection or map interface a type implements, and construct turns codes into
 * fresh containers. convertResponse buffers, passes on or discards a body depending on the code,
 * and toString names a few codes. The remaining overrides are no-ops, fixed values or stdout
 * logging.
 */
package com.google.android.gms;

import java.lang.reflect.Field;

public final class BoundField {
   public final TypeToken typeFactory;
   public final boolean required;
   public final String name;
   public final boolean serialized;
   public final Field field;
   public final boolean primitive;
   public final TypeAdapter typeAdapter;
   public final boolean deserialized;
   public final TypeRegistry jsonAdapter;

   /**
    * Parameters arrive in a different order from the assignments below. Callers must pass them
    * positionally as name, serialized, deserialized, field, primitive, typeAdapter, jsonAdapter,
    * typeFactory, required; swapping the adjacent booleans still compiles.
    */
   public BoundField(String name, boolean serialized, boolean deserialized, Field field, boolean primitive, TypeAdapter typeAdapter, TypeRegistry jsonAdapter, TypeToken typeFactory, boolean required) {
      this.field = field;
      this.primitive = primitive;
      this.typeAdapter = typeAdapter;
      this.jsonAdapter = jsonAdapter;
      this.typeFactory = typeFactory;
      this.required = required;
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
   }

    // Moved from MultiFactory, its library cases (Gson ConstructorConstructor, OkHttp/Retrofit body converters, Kotlin, androidx):
    static final class MultiFactoryLibraryCases {
import android.content.Context;
        // 
        // import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;
        // 
        // import com.google.api.services.drive.model.File;
        // import com.google.api.services.drive.model.FileList;
        // 
        // import java.lang.reflect.AccessibleObject;
        // import java.lang.reflect.ParameterizedType;
        // import java.lang.reflect.Type;
        // import java.util.ArrayList;
        // import java.util.Collection;
        // import java.util.Collections;
        // import java.util.EnumSet;
        // import java.util.LinkedHashSet;
        // import java.util.Map;
        // import java.util.Queue;
        // import java.util.Set;
        // import java.util.SortedMap;
        // import java.util.SortedSet;
        // import java.util.TreeMap;
        // import java.util.concurrent.ConcurrentMap;
        // import java.util.concurrent.ConcurrentNavigableMap;
        // import java.util.logging.Level;
        // 
        // import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
        // 

        // implements Converter, StringArrayProvider, LevelLogger, Converter2, Instantiator, ComponentProvider, MenuCallback, WebViewFactoryBoundary, TimeCallback

    public static final MultiFactory UNIT = new MultiFactory(0);
    public static final MultiFactory READ_AND_CLOSE = new MultiFactory(1);
    public static final MultiFactory PASS_THROUGH = new MultiFactory(2);
    public static final MultiFactory SET_CONTAINS = new MultiFactory(3);
    public static final MultiFactory CATEGORY = new MultiFactory(4);
    public static final MultiFactory EMPTY_ACTION = new MultiFactory(5);
    /**
     * One zero-length array is shared by every getNames call; it has no slots, so it cannot be
     * altered, and no call needs a new allocation.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final MultiFactory NAVIGABLE_MAP = new MultiFactory(7);
    public static final MultiFactory LIST_FACTORY = new MultiFactory(8);

    public static MultiFactory instance;


    @Override
    public void accept(AmountFormatter formatter) {
    }

    @Override
    public String[] getNames() {
        return EMPTY_STRINGS;
    }

    @Override
    public void onTime(long j) {
    }

    /**
     * Resolves a creator in three stages: a declared no-argument constructor if the raw type has
     * one, else a creator chosen by the collection or map interface, else a FallbackInstantiator.
     * For example, ArrayList yields TaggedAction(9) from its constructor. The interface List has
     * no constructor, so it falls through to MultiFactory(18), whose construct returns a new
     * ArrayList.
     */
    public Instantiator getInstantiator(TypeToken typeToken) {
        Instantiator instantiator;
        Type type = typeToken.type;
        Class rawType = typeToken.rawType;
        Map instanceCreatorsCache = Collections.emptyMap();
        if (instanceCreatorsCache.get(type) != null) {
            throw new ClassCastException();
        } else if (instanceCreatorsCache.get(rawType) != null) {
            throw new ClassCastException();
        } else {
            try {
                AccessibleObject declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
                // setAccessible(true) lets a non-public constructor be invoked later; any
                // exception it throws is not caught here.
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                instantiator = new TaggedAction(9, declaredConstructor);
            } catch (NoSuchMethodException e) {
                instantiator = null;
            }
            if (instantiator != null) {
                return instantiator;
            }
            int i = 17;
            // Subtypes are tested before their supertypes: SortedSet and EnumSet come before Set
            // because both are Sets.
            if (Collection.class.isAssignableFrom(rawType)) {
                if (SortedSet.class.isAssignableFrom(rawType)) {
                    instantiator = new Factory(i);
                } else if (EnumSet.class.isAssignableFrom(rawType)) {
                    instantiator = new TypeBoundFactory(6, type);
                } else if (Set.class.isAssignableFrom(rawType)) {
                    instantiator = new MultiFactory(i);
                } else if (Queue.class.isAssignableFrom(rawType)) {
                    instantiator = new Factory(18);
                } else {
                    instantiator = new MultiFactory(18);
                }
            } else if (!Map.class.isAssignableFrom(rawType)) {
                instantiator = null;
            } else if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                instantiator = new Factory(19);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                instantiator = new Factory(15);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                instantiator = new MultiFactory(15);
            } else if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeUtils.getRawType(TypeUtils.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                instantiator = new Factory(16);
            } else {
                instantiator = new MultiFactory(16);
            }
            return instantiator != null ? instantiator : new FallbackInstantiator(rawType, type);
        }
    }

    @Override
    public ListenerRegistry getDefault() {
        return new SimpleListenerRegistry(true);
    }

    /**
     * Maps the code to a fresh container: 15 gives TreeMap, 16 InsertionOrderMap, 17
     * LinkedHashSet, and every other code, including 18, an ArrayList.
     */
    @Override
    public Object construct() {
        int i = this.type;
        if (i == 15) {
            return new TreeMap();
        }
        if (i != 16) {
            return i != 17 ? new ArrayList() : new LinkedHashSet<>();
        }
        return new InsertionOrderMap();
    }

    /**
     * Code 1 copies the whole source into a ProtocolWriter and returns it with the content type
     * and length, so the result outlives the body. The finally block closes the body even when
     * reading throws. Code 2 returns the body still open, so the caller must close it; any other
     * code closes it and returns null.
     */
    @Override
    public Object convertResponse(Object obj) {
        int i = this.type;
        if (i == 1) {
            HttpBody body = (HttpBody) obj;
            try {
                ProtocolWriter t = new ProtocolWriter();
                body.source().readAll(t);
                Status2 ne = body.contentType();
                long contentLength = body.contentLength();
                return new TypedValue2(ne, contentLength, t, 1);
            } finally {
                body.close();
            }
        } else if (i == 2) {
            return (HttpBody) obj;
        } else {
            ((HttpBody) obj).close();
            return null;
        }
    }

        public Object convertOther(Object obj) {
        // Throws ClassCastException for a non-Set argument; otherwise returns true exactly when
        // the set holds the string category.
        return ((Set) obj).contains("category");
    }

    @Override
    public void debug(String str) {
    }

    @Override
    public void log(Level level, String str) {
        // Prints to standard output in the form [LEVEL] message, for example [INFO] started.
        System.out.println("[" + level + "] " + str);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    @Override
    public ListenerRegistry create(Class cls, FindClassOnAttachTask task) {
        return getDefault();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        System.out.println("[" + level + "] " + str);
        th.printStackTrace(System.out);
    }

    @Override
    public String toString() {
        // Code 0 gives kotlin.Unit, 13 gives category, 19 gives the empty map's text {}, 22 gives
        // EmptyAction, and any other code gives Object's default text.
        int i = this.type;
        if (i == 0) {
            return "kotlin.Unit";
        }
        if (i == 13) {
            return "category";
        }
        if (i != 19) {
            return i != 22 ? super.toString() : "EmptyAction";
        }
        return Collections.emptyMap().toString();
    }
    }
}
