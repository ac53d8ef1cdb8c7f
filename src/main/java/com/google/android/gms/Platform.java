package com.google.android.gms;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Chosen once when the class loads; every caller shares the same instance.
 */
public class Platform {
   public static final Platform instance;

   // Picks the implementation for the runtime: Android first, then Java 8, else this plain fallback
   static {
      Platform platform;
      try {
         Class.forName("android.os.Build");
         platform = new PlatformSupport(0);
      } catch (ClassNotFoundException e) {
         try {
            Class.forName("java.util.Optional");
            platform = new PlatformSupport(1);
         } catch (ClassNotFoundException e1) {
            platform = new Platform();
         }
      }
      instance = platform;
   }

   public Executor callbackExecutor() {
      return null;
   }

   /**
    * With no executor, the shared default factory is used. Both branches return a one-element list
    * that cannot be changed.
    */
   public List createCallAdapterFactories(Executor callbackExecutor) {
      List factories;
      if(callbackExecutor != null) {
         factories = Collections.singletonList(new ExecutorCallAdapterFactory(callbackExecutor));
      } else {
         factories = Collections.singletonList(DefaultCallAdapterFactory.INSTANCE);
      }

      return factories;
   }

   public List defaultCallAdapterFactories() {
      return Collections.emptyList();
   }

   public int defaultCallbackExecutorFlag() {
      return 0;
   }

   /**
    * The fallback reports no method as default, so callers here never reach invokeDefaultMethod.
    */
   public boolean isDefaultMethod(Method method) {
      return false;
   }

   public Object invokeDefaultMethod(Method method, Object proxy, Object... args) throws IllegalAccessException,
         InstantiationException, NoSuchMethodException, InvocationTargetException {
      // Always throws on this fallback.
      throw new UnsupportedOperationException();
   }
}
