/*
 * Supplies runtime-specific defaults for building a proxied service. A static initializer probes
 * for platform classes once and stores the chosen implementation in instance. The base methods
 * give fallback answers: no callback executor, no extra factories and no default-method support.
 * WebserviceImplInlined.build combines the platform's answers into converter and call-adapter
 * lists, checks the base URL and the interface, and stores a dynamic proxy in service.
 */
package com.google.android.gms;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class Platform {
   public static final Platform instance;

   // Picks the implementation for the runtime: Android first, then Java 8, else this plain fallback
   static {
      Platform platform;
      try {
         // Only whether the class exists matters here. The Android probe runs first because
         // Android runtimes can also provide java.util.Optional, which would otherwise select the
         // second branch.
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
    * A non-null executor is wrapped in an ExecutorCallAdapterFactory, and null selects the shared
    * DefaultCallAdapterFactory.INSTANCE. Either way the result is an immutable one-element list.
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
    * The base platform treats no method as a default method, so callers must check this before
    * calling invokeDefaultMethod, which always throws here.
    */
   public boolean isDefaultMethod(Method method) {
      return false;
   }

   public Object invokeDefaultMethod(Method method, Object proxy, Object... args) throws IllegalAccessException,
         InstantiationException, NoSuchMethodException, InvocationTargetException {
      throw new UnsupportedOperationException();
   }

    // Moved from WebserviceImpl: Retrofit.Builder().baseUrl(..).addConverterFactory(GsonConverterFactory.create()).build()
    // and Retrofit.create(Webservice.class) as they were inlined in its constructor.
    static final class WebserviceImplInlined {
        static int versionCode;
        static Webservice service;

        static void build(Context context) {
        ci platform = ci.aux;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        zb urlBuilder = new zb();
        urlBuilder.Aux(null, "https://expensemanager.example");
        Ab baseUrl = urlBuilder.aux();
        List pathSegments = baseUrl.AuX;
        // The last element of AuX must be the empty string, otherwise build stops with
        // IllegalArgumentException; as the message says, the base URL must end in a slash.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        ea converterConfig = new ea();
        converterFactories.add(new fa(converterConfig));
        Og callFactory = new Og();
        Executor callbackExecutor = platform.Aux();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.addAll(platform.aux(callbackExecutor));
        // The extra 1 leaves room for builtInConverters, which is added first, ahead of
        // converterFactories and then platform.aUx().
        int capacity = platform.AUx() + converterFactories.size() + 1;
        ArrayList allConverterFactories = new ArrayList<>(capacity);
        x1 builtInConverters = new x1();
        builtInConverters.aux = true;
        allConverterFactories.add(builtInConverters);
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.aUx());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
        Lpt8 client = new Lpt8();
        client.aux = new ConcurrentHashMap<>();
        client.Aux = callFactory;
        client.aUx = baseUrl;
        client.AUx = converters;
        client.auX = callAdapters;
        client.AuX_2 = callbackExecutor;
        versionCode = 1179;
        if (!Webservice.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (Webservice.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // Every call on service goes through the invocation handler passed as the third argument,
        // which is built around client.
        service = (Webservice) Proxy.newProxyInstance(Webservice.class.getClassLoader(),
                new Class[]{Webservice.class}, new Ck(client));

        }
    }
}
