/*
 * Static helpers that forward single calls to Android notification and locale APIs, to
 * Spliterators, and to the complete and completeExceptionally methods of ReaderDelegate. Each
 * helper adds no logic beyond the one call it wraps.
 */
package com.google.android.gms;

import android.app.Notification;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat {
   public static void clearRemoteInputHistory(Notification.Builder builder) {
      // Casting the null literal to CharSequence[] fixes which parameter type it binds to, so the
      // call compiles without ambiguity.
      builder.setRemoteInputHistory((CharSequence[])null);
   }

   public static LocaleList createLocaleList(Locale[] ary) {
      return new LocaleList(ary);
   }

   public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
      builder.setAllowGeneratedReplies(allow);
   }

   public static Locale getFirstLocale(LocaleList localeList) {
      return localeList.get(0);
   }

   // 1296 = IMMUTABLE | NONNULL | ORDERED
   public static Spliterator spliteratorOf(ReadOnlyCollection collection) {
      // Spliterators.spliterator over a Collection takes elements from the collection's iterator
      // and also reports SIZED and SUBSIZED, using the collection's size at creation as its
      // estimate.
      return Spliterators.spliterator(collection, 1296);
   }

   public static void completeWithFailure(ReaderDelegate completablefuture, FailureException failure) {
      completablefuture.completeExceptionally(failure);
   }

   public static void completeWithValue(ReaderDelegate completablefuture, Object value) {
      completablefuture.complete(value);
   }

   public static void completeExceptionally(ReaderDelegate completablefuture, Throwable throwable) {
      completablefuture.completeExceptionally(throwable);
   }

   public static void completeWithResult(ReaderDelegate completablefuture, CompletionResult value) {
      completablefuture.complete(value);
   }

   public static void completeWithThrowable(ReaderDelegate completablefuture, Throwable throwable) {
      completablefuture.completeExceptionally(throwable);
   }
}
