/*
 * Supplies Android-specific TLS behavior for a TlsPlatform in one of two modes, fixed by the
 * constructor used. Variant 0 reaches socket, CloseGuard, network-policy and trust-manager APIs
 * through reflection and CompatHelper lookups. Variant 1 drives ALPN through static methods and a
 * dynamic proxy. The five Object fields are shared by both modes but hold different types in each,
 * so each override switches on variant before casting them. Variant 1 falls back to the superclass
 * for everything except ALPN setup, lookup and removal, and getSelectedProtocol reads back the
 * handler of the proxy that configureAlpnProtocols attached.
 */
package com.google.android.gms;

import android.os.Build;
import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends TlsPlatform {
  // 0: Android reflection helpers, 1: ALPN through static provider methods.
  public final int variant;
  // Variant 0: hostname setter; variant 1: ALPN get method.
  public final Object hostnameSetter;
  // Variant 0: ALPN protocol getter; variant 1: ALPN remove method.
  public final Object alpnGetter;
  // Variant 0: session ticket setter; variant 1: ALPN put method.
  public final Object sessionTicketSetter;
  // Variant 0: CloseGuardHolder; variant 1: ALPN server provider class.
  public final Object closeGuardHolder;
  // Variant 0: ALPN protocol setter; variant 1: ALPN client provider class.
  public final Object alpnSetter;

  /**
   * Variant 0 constructor: the three CloseGuard methods are looked up once here and kept in a
   * CloseGuardHolder for createCloseGuard and closeAsInlineCall.
   */
  public AndroidTlsPlatform(
      CompatHelper sessionTicketSetter, CompatHelper hostnameSetter,
      CompatHelper alpnGetter, CompatHelper alpnSetter) {
    this.variant = 0;
    Method closeGuardGetMethod;
    Method closeGuardOpenMethod;
    Method closeGuardWarnIfOpenMethod;
    try {
      Class<?> closeGuardClass = Class.forName("dalvik.system.CloseGuard");
      closeGuardGetMethod = closeGuardClass.getMethod("get");
      closeGuardOpenMethod = closeGuardClass.getMethod("open", String.class);
      closeGuardWarnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen");
    } catch (Exception ignored) {
      // Any failed lookup nulls all three methods, so they are all present or all absent;
      // createCloseGuard checks only getMethod before also using openMethod.
      closeGuardGetMethod = null;
      closeGuardOpenMethod = null;
      closeGuardWarnIfOpenMethod = null;
    }
    CloseGuardHolder holder = new CloseGuardHolder();
    holder.getMethod = closeGuardGetMethod;
    holder.openMethod = closeGuardOpenMethod;
    holder.warnIfOpenMethod = closeGuardWarnIfOpenMethod;
    this.closeGuardHolder = holder;
    this.hostnameSetter = hostnameSetter;
    this.sessionTicketSetter = sessionTicketSetter;
    this.alpnSetter = alpnSetter;
    this.alpnGetter = alpnGetter;
  }

  /**
   * Variant 1 constructor: no CloseGuard lookup is done, since only variant 0 reads that holder;
   * the slots are reused as the field comments describe.
   */
  public AndroidTlsPlatform(
      Method putMethod, Method getMethod, Method removeMethod,
      Class<?> clientProviderClass, Class<?> serverProviderClass) {
    this.variant = 1;
    this.sessionTicketSetter = putMethod;
    this.hostnameSetter = getMethod;
    this.alpnGetter = removeMethod;
    this.alpnSetter = clientProviderClass;
    this.closeGuardHolder = serverProviderClass;
  }

  @Override public SSLContext createSSLContext() {
    switch (variant) {
      case 0:
        // TLSv1.2 is requested explicitly below API 22 or when the SDK level cannot be read.
        boolean preferTls12;
        try {
          preferTls12 = Build.VERSION.SDK_INT < 22;
        } catch (NoClassDefFoundError e) {
          preferTls12 = true;
        }
        // Example: on API 21, TLSv1.2 is tried first; on API 22 or later, the generic "TLS"
        // context is returned directly.
        if (preferTls12) {
          try {
            return SSLContext.getInstance("TLSv1.2");
          } catch (NoSuchAlgorithmException ignored) {
          }
        }
        // Also reached when TLSv1.2 is unavailable; if no TLS context exists at all, the failure
        // becomes an IllegalStateException.
        try {
          return SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
          throw new IllegalStateException("No TLS provider", e);
        }
      default:
        break;
    }
    return super.createSSLContext();
  }

  @Override public final void configureAlpnProtocols(SSLSocket socket, String hostName, List protocols) {
    switch (variant) {
      case 0:
        // Session tickets and the host name are only set for a known host, and both go through
        // invokeOptional.
        if (hostName != null) {
          ((CompatHelper) sessionTicketSetter).invokeOptional(socket, true);

          ((CompatHelper) hostnameSetter).invokeOptional(socket, hostName);
        }
        CompatHelper set = (CompatHelper) alpnSetter;
        // ALPN is skipped entirely when no setter exists or the socket's class lacks the method.
        if (!(set != null && set.findMethod(socket.getClass()) != null)) {
          return;
        }
        ProtocolWriter buffer = new ProtocolWriter();
        // Each protocol is written as a length byte followed by its name.
        for (int i = 0, size = protocols.size(); i < size; i++) {
          Protocol protocol = (Protocol) protocols.get(i);
          // HTTP_1_0 is never advertised.
          if (protocol == Protocol.HTTP_1_0) {
            continue;
          }
          // Example: a name "h2" is written as the byte 2 followed by 'h' and '2'; names follow
          // one another with no separator.
          buffer.writeByte(protocol.wireName.length());
          buffer.writeUtf8(0, protocol.wireName.length(), protocol.wireName);
        }
        byte[] bytes;
        try {
          // Declares the checked exception that the read may throw.
          if (false) {
            throw (EOFException) null;
          }
          // Reads back exactly the bytes written, so end of input cannot occur here; it would
          // surface as an AssertionError.
          bytes = buffer.readByteArray(buffer.size);
        } catch (EOFException e) {
          throw new AssertionError(e);
        }
        try {
          Object[] arguments = new Object[] {bytes};
          // Declares the checked exception that the reflective call may throw.
          if (false) {
            throw (InvocationTargetException) null;
          }
          set.invoke(socket, arguments);
        } catch (InvocationTargetException e) {
          // Runtime exceptions from the socket method are rethrown as they are; any checked cause
          // is wrapped in an AssertionError.
          Throwable targetException = e.getTargetException();
          if (targetException instanceof RuntimeException) {
            throw (RuntimeException) targetException;
          }
          AssertionError error = new AssertionError("Unexpected exception");
          error.initCause(targetException);
          throw error;
        }
        return;

      default:
        break;
    }
    // Variant 1: the proxy implements both the client and server provider interfaces and hands
    // calls to an AlpnProtocolHandler holding the names. The static put method, called with a null
    // receiver, attaches it to the socket.
    ArrayList<String> protocolList = alpnProtocolNames(protocols);
    try {
      Object alpnProvider = Proxy.newProxyInstance(TlsPlatform.class.getClassLoader(),
          new Class<?>[] {
          (Class<?>) alpnSetter, (Class<?>) closeGuardHolder}, new AlpnProtocolHandler(protocolList));
      ((Method) sessionTicketSetter).invoke(null, socket, alpnProvider);
    } catch (InvocationTargetException | IllegalAccessException e) {
      throw Util.assertionError("unable to set alpn", e);
    }
  }

  @Override public void log(int level, String message, Throwable expectTermination) {
    switch (variant) {
      case 0:
        // Only level 5 maps to WARN; every other level, including INFO, is logged at DEBUG.
        int logLevel = level == 5 ? Log.WARN : Log.DEBUG;

        if (expectTermination != null) message = message + '\n' + Log.getStackTraceString(expectTermination);

        // Logs line by line, splitting long lines into chunks of at most 4000 characters.
        for (int i = 0, length = message.length(); i < length; i++) {
          int newline = message.indexOf('\n', i);
          newline = newline != -1 ? newline : length;
          while (true) {
            int end = Math.min(newline, i + 4000);
            Log.println(logLevel, "OkHttp", message.substring(i, end));
            if (end >= newline) break;
            i = end;
          }
          i = newline;
        }
        return;
      default:
        break;
    }
    super.log(level, message, expectTermination);
  }

  @Override public Object createCloseGuard() {
    switch (variant) {
      case 0:
        // Returns an opened guard with the close hint, or null when CloseGuard is unavailable or
        // invoking it fails; closeAsInlineCall treats null as having no guard.
        CloseGuardHolder holder = (CloseGuardHolder) closeGuardHolder;
        Method getMethod = holder.getMethod;
        Object closeGuard = null;
        if (getMethod != null) {
          try {
            Object guard = getMethod.invoke(null);
            holder.openMethod.invoke(guard, "response.body().close()");
            closeGuard = guard;
          } catch (Exception ignored) {
          }
        }
        return closeGuard;
      default:
        break;
    }
    return super.createCloseGuard();
  }

  @Override public void closeAsInlineCall(String message, Object closeGuard) {
    switch (variant) {
      case 0:
        CloseGuardHolder holder = (CloseGuardHolder) closeGuardHolder;
        // With a guard, warnIfOpen does the reporting. With no guard, or if that call throws, the
        // message is logged at level 5, which is WARN.
        if (closeGuard != null) {
          try {
            holder.warnIfOpenMethod.invoke(closeGuard);
            return;
          } catch (Exception ignored) {
          }
        }
        log(5, message, null);
        return;
      default:
        break;
    }
    super.closeAsInlineCall(message, closeGuard);
  }

  @Override public void connectSocket(Socket socket, InetSocketAddress address,
      int connectTimeout) {
    switch (variant) {
      case 0:
        // The method declares no checked exceptions, so each failure below is turned into an
        // IOException and thrown through sneakyThrow.
        try {
          socket.connect(address, connectTimeout);
        } catch (AssertionError e) {
          // Only AssertionErrors that Util recognises as the getsockname failure are converted;
          // other AssertionErrors propagate unchanged.
          if (Util.isAndroidGetsocknameError(e)) throw sneakyThrow(new IOException(e));
          throw e;
        } catch (SecurityException e) {
          IOException ioException = new IOException("Exception in connect");
          ioException.initCause(e);
          throw sneakyThrow(ioException);
        } catch (ClassCastException e){
          // A ClassCastException becomes an IOException only on API 26; on other levels it
          // propagates unchanged.
          if(Build.VERSION.SDK_INT == 26){
            IOException ioException = new IOException("Exception in connect");
            ioException.initCause(e);
            throw sneakyThrow(ioException);
          }else {
            throw e;
          }
        } catch (IOException e) {
          throw sneakyThrow(e);
        }
        return;
      default:
        break;
    }
    super.connectSocket(socket, address, connectTimeout);
  }

  @Override public void removeAlpnProtocols(SSLSocket socket) {
    switch (variant) {
      // Only variant 1 clears ALPN state, through the static remove method; variant 0 does nothing
      // here.
      case 1:
        try {
          ((Method) alpnGetter).invoke(null, socket);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw Util.assertionError("unable to remove alpn", e);
        }
        return;
      default:
        break;
    }
  }

  @Override public final String getSelectedProtocol(SSLSocket socket) {
    switch (variant) {
      case 0:
        CompatHelper get = (CompatHelper) alpnGetter;
        // No getter, or no such method on this socket class, means no negotiated protocol, so null
        // is returned.
        if (!(get != null && get.findMethod(socket.getClass()) != null)) {
          return null;
        }
        Object[] arguments = new Object[0];
        try {
          // Declares the checked exception that the reflective call may throw.
          if (false) {
            throw (InvocationTargetException) null;
          }
          byte[] protocol = (byte[]) get.invoke(socket, arguments);
          // A null result means nothing was negotiated; otherwise the bytes are decoded as UTF-8.
          if (protocol == null) return null;
          return new String(protocol, Util.UTF_8);
        } catch (InvocationTargetException e) {
          Throwable targetException = e.getTargetException();
          if (targetException instanceof RuntimeException) {
            throw (RuntimeException) targetException;
          }
          AssertionError error = new AssertionError("Unexpected exception");
          error.initCause(targetException);
          throw error;
        }

      default:
        break;
    }
    try {
      // Variant 1: the get method returns the proxy attached by configureAlpnProtocols, and its
      // invocation handler holds the negotiation result.
      AlpnProtocolHandler alpnProvider =
          (AlpnProtocolHandler) Proxy.getInvocationHandler(
              ((Method) hostnameSetter).invoke(null, socket));
      boolean disabled = alpnProvider.unsupported;

      // There are three outcomes: unsupported gives null; supported but with nothing selected logs
      // and gives null; otherwise the selected name is returned.
      if (!disabled && alpnProvider.selected == null) {
        TlsPlatform.current.log(Log.INFO,
            "ALPN callback dropped: HTTP/2 is disabled. Is alpn-boot on the boot class path?", null);
        return null;
      }
      return disabled ? null : alpnProvider.selected;
    } catch (InvocationTargetException | IllegalAccessException e) {
      throw Util.assertionError("unable to get selected protocol", e);
    }
  }

  @Override public boolean isCleartextTrafficPermitted(String hostname) {
    switch (variant) {
      case 0:
        try {
          // NetworkSecurityPolicy is reached reflectively. A missing class or method lets
          // cleartext through, while a failed invocation throws an AssertionError.
          Class<?> networkPolicyClass = Class.forName("android.security.NetworkSecurityPolicy");
          Method getInstanceMethod = networkPolicyClass.getMethod("getInstance");
          Object networkSecurityPolicy = getInstanceMethod.invoke(null);
          return checkCleartextPermitted(hostname, networkPolicyClass, networkSecurityPolicy);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
          // Without the policy API, cleartext is treated as permitted.
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
          throw Util.assertionError("unable to determine cleartext support", e);
        }
        return true;
      default:
        break;
    }
    return super.isCleartextTrafficPermitted(hostname);
  }

  /**
   * Prefers the per-host isCleartextTrafficPermitted(String), then the no-argument form, and
   * returns true if neither exists. Access and invocation failures propagate to the caller.
   */
  public static boolean checkCleartextPermitted(String hostname, Class<?> networkPolicyClass,
      Object networkSecurityPolicy) throws IllegalAccessException, InvocationTargetException {
    Method isCleartextPermittedMethod;
    try {
      isCleartextPermittedMethod = networkPolicyClass.getMethod(
          "isCleartextTrafficPermitted", String.class);
      return (Boolean) isCleartextPermittedMethod.invoke(networkSecurityPolicy, hostname);
    } catch (NoSuchMethodException e) {
      try {
        isCleartextPermittedMethod = networkPolicyClass.getMethod("isCleartextTrafficPermitted");
        return (Boolean) isCleartextPermittedMethod.invoke(networkSecurityPolicy);
      } catch (NoSuchMethodException ignored) {
      }
      // Assume no restriction.
      return true;
    }
  }

  @Override public SchedulerProvider buildTrustManagerExtensions(X509TrustManager trustManager) {
    switch (variant) {
      case 0:
        try {
          // The trust manager is wrapped in X509TrustManagerExtensions with its three-argument
          // checkServerTrusted. Any failure during lookup or construction falls back to the
          // superclass result.
          Class<?> extensionClass = Class.forName("android.net.http.X509TrustManagerExtensions");
          Constructor<?> extensionConstructor = extensionClass.getConstructor(X509TrustManager.class);
          Object extensionInstance = extensionConstructor.newInstance(trustManager);
          Method checkServerTrusted = extensionClass.getMethod(
              "checkServerTrusted", X509Certificate[].class, String.class, String.class);
          return new TrustManagerExtensionsWrapper(extensionInstance, checkServerTrusted);
        } catch (Exception e) {
          return super.buildTrustManagerExtensions(trustManager);
        }

      default:
        break;
    }
    return super.buildTrustManagerExtensions(trustManager);
  }

  @Override public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
    switch (variant) {
      case 0:
        try {
          // getDeclaredMethod searches only the trust manager's own class, not its superclasses. A
          // miss breaks out to the superclass cleaner.
          Method method = trustManager.getClass().getDeclaredMethod(
              "findTrustAnchorByIssuerAndSignature", X509Certificate.class);
          method.setAccessible(true);
          return new ReflectiveChainCleaner(trustManager, method);
        } catch (NoSuchMethodException ignored) {
        }
        break;
      default:
        break;
    }
    return super.buildCertificateChainCleaner(trustManager);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable leaves with its real type. The RuntimeException
    // return type lets callers write "throw sneakyThrow(...)" so the compiler sees the path end.
    throw (T) thrown;
  }
}
