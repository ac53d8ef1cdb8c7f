/*
 * Holds HTTP headers in a map whose superclass is built with IGNORE_CASE, where each annotated
 * field stores the values of one named header as a list. Single values go into those lists through
 * Aux, which wraps a value in a one-element list, and come out through AUx, which reads the first
 * element. aux writes one header to up to four optional sinks. aUX parses one incoming header into
 * its matching field, or into a plain list under the raw name when no field matches.
 */
package com.google.android.gms;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class qb extends y9 {
   @Vc("Accept")
   private List<String> accept;
   @Vc("Age")
   private List<Long> age;
   @Vc("WWW-Authenticate")
   private List<String> authenticate;
   @Vc("Authorization")
   private List<String> authorization;
   @Vc("Cache-Control")
   private List<String> cacheControl;
   @Vc("Content-Encoding")
   private List<String> contentEncoding;
   @Vc("Content-Length")
   private List<Long> contentLength;
   @Vc("Content-MD5")
   private List<String> contentMD5;
   @Vc("Content-Range")
   private List<String> contentRange;
   @Vc("Content-Type")
   private List<String> contentType;
   @Vc("Cookie")
   private List<String> cookie;
   @Vc("Date")
   private List<String> date;
   @Vc("ETag")
   private List<String> etag;
   @Vc("Expires")
   private List<String> expires;
   @Vc("If-Match")
   private List<String> ifMatch;
   @Vc("If-Modified-Since")
   private List<String> ifModifiedSince;
   @Vc("If-None-Match")
   private List<String> ifNoneMatch;
   @Vc("If-Range")
   private List<String> ifRange;
   @Vc("If-Unmodified-Since")
   private List<String> ifUnmodifiedSince;
   @Vc("Last-Modified")
   private List<String> lastModified;
   @Vc("Location")
   private List<String> location;
   @Vc("MIME-Version")
   private List<String> mimeVersion;
   @Vc("Range")
   private List<String> range;
   @Vc("Retry-After")
   private List<String> retryAfter;
   @Vc("User-Agent")
   private List<String> userAgent;
   /**
    * Starts as a one-element list holding gzip, so every new instance carries this header until it
    * is replaced or cleared.
    */
   @Vc("Accept-Encoding")
   private List<String> acceptEncoding = new ArrayList<>(Collections.singleton("gzip"));

   public qb() {
      super(EnumSet.of(x9.IGNORE_CASE));
   }

   /**
    * Null gives null; otherwise get(0) is used, so an empty list throws IndexOutOfBoundsException
    * instead of returning null.
    */
   public static Object AUx(List list) {
      Object first;
      if(list == null) {
         first = null;
      } else {
         first = list.get(0);
      }

      return first;
   }

   /**
    * Passing null yields a null list, so the setters below clear their header when given null.
    */
   public static ArrayList Aux(Object value) {
      ArrayList list;
      if(value == null) {
         list = null;
      } else {
         list = new ArrayList();
         list.add(value);
      }

      return list;
   }

   /**
    * Skips null values and any value v4.aUx accepts. Enums are rendered through D7.Aux(...).aUx
    * and other values through toString. Each sink is skipped when null. The log and curl builders
    * get the possibly masked value, while the request and writer always get the real one.
    */
   public static void aux(Logger logger, StringBuilder logBuilder, StringBuilder curlBuilder, Uf request, String name, Object value, Writer writer) throws IOException {
      if(value != null && !v4.aUx(value)) {
         String stringValue;
         if(value instanceof Enum) {
            stringValue = D7.Aux((Enum)value).aUx;
         } else {
            stringValue = value.toString();
         }

         // Authorization and Cookie values are only logged at Level.ALL
         String loggedValue;
         // Matching ignores case, so cookie is masked as well, and a null logger masks both
         // headers every time.
         if(!"Authorization".equalsIgnoreCase(name) && !"Cookie".equalsIgnoreCase(name)
               || logger != null && logger.isLoggable(Level.ALL)) {
            loggedValue = stringValue;
         } else {
            loggedValue = "<Not Logged>";
         }

         if(logBuilder != null) {
            logBuilder.append(name);
            logBuilder.append(": ");
            logBuilder.append(loggedValue);
            logBuilder.append(Xm.aux);
         }

         if(curlBuilder != null) {
            curlBuilder.append(" -H '");
            curlBuilder.append(name);
            curlBuilder.append(": ");
            curlBuilder.append(loggedValue);
            curlBuilder.append("'");
         }

         if(request != null) {
            request.aux(name, stringValue);
         }

         if(writer != null) {
            writer.write(name);
            writer.write(": ");
            writer.write(stringValue);
            writer.write("\r\n");
         }

      }
   }

   /**
    * Takes the value before the name, the reverse of set, and drops set's return value.
    */
   public final void AUX(Object value, String name) {
      super.set(name, value);
   }

   @Override
   public final y9 set(String name, Object value) {
      super.set(name, value);
      return this;
   }

   @Override
   public final y9 clone() {
      return (qb)super.clone();
   }

   /**
    * Like the other getters here, returns only the first stored value, or null when the header's
    * list is null.
    */
   public final String aUx() {
      return (String)AUx(this.contentRange);
   }

   /**
    * Setting the list to null removes every stored value for this header.
    */
   public final void cON() {
      this.ifRange = null;
   }

   public final void Con(String value) {
      this.contentRange = Aux(value);
   }

   public final String AuX() {
      return (String)AUx(this.userAgent);
   }

   public final void CON() {
      this.ifUnmodifiedSince = null;
   }

   public final void Nul(String value) {
      this.userAgent = Aux(value);
   }

   public final String getLocation() {
      return (String)AUx(this.location);
   }

   public final void nul(String value) {
      this.range = Aux(value);
   }

   public final void cOn() {
      this.ifMatch = null;
   }

   public final void CoN() {
      this.ifNoneMatch = null;
   }

   public final void coN() {
      this.ifModifiedSince = null;
   }

   /**
    * state must carry the context list, the P2 class info, an h collector for array fields and an
    * optional log builder in those slots. A name that matches a field is converted through v4.con
    * for the field's resolved type. Array fields are handed to arrayValues, Iterable fields get
    * the value appended to their collection, and any other field is overwritten, so for a repeated
    * header that field keeps only the last value.
    */
   public final void aUX(String name, String value, Zd state) {
      List context = (List)state.AUx;
      P2 classInfo = (P2)state.aUX;
      h arrayValues = (h)state.auX;
      StringBuilder log = (StringBuilder)state.AuX;
      if(log != null) {
         log.append(name + ": " + value).append(Xm.aux);
      }

      D7 fieldInfo = classInfo.aux(name);
      ArrayList values;
      if(fieldInfo != null) {
         Field field = fieldInfo.Aux;
         Type type = v4.Con(context, field.getGenericType());
         Collection collection;
         if(Mt.PRN(type)) {
            Class componentClass = Mt.PRn(context, Mt.nuL(type));
            arrayValues.PrN(field, componentClass, v4.con(v4.Con(context, componentClass), value));
         } else if(Mt.com1(Mt.PRn(context, type), Iterable.class)) {
            collection = (Collection)D7.aux(field, this);
            // A missing collection is created with v4.AuX and stored in the field before the first
            // add.
            if(collection == null) {
               collection = v4.AuX(type);
               fieldInfo.auX(this, collection);
            }

            // A raw Object field type passes null to the converter in place of an element type.
            if(type == Object.class) {
               type = null;
            } else {
               type = Mt.nUl(type, Iterable.class, 0);
            }

            collection.add(v4.con(v4.Con(context, type), value));
         } else {
            fieldInfo.auX(this, v4.con(v4.Con(context, type), value));
         }
      } else {
         // Unknown names collect every value in arrival order: two X-Trace headers with values a
         // and b leave the list [a, b] under that name.
         values = (ArrayList)this.get(name);
         if(values == null) {
            values = new ArrayList();
            super.set(name, values);
         }

         values.add(value);
      }

   }

   public final void con(String value) {
      this.authorization = Aux(value);
   }

   public final String getContentType() {
      return (String)AUx(this.contentType);
   }

   public final String auX() {
      return (String)AUx(this.range);
   }
}
