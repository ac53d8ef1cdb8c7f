/*
 * A map entry with a fixed key and value plus next and previous links, so an owner can chain
 * entries in order. The entry itself never changes its key or value.
 */
package com.google.android.gms;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
   /**
    * The links are public and the constructor leaves them null; whoever builds the chain must set
    * and maintain them.
    */
   public LinkedEntry next;
   public LinkedEntry previous;
   public final Object key;
   public final Object value;

   public LinkedEntry(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      boolean z = true;
      if(o != this) {
         if(!(o instanceof LinkedEntry)) {
            z = false;
         } else {
            LinkedEntry other = (LinkedEntry)o;
            if(!this.key.equals(other.key) || !this.value.equals(other.value)) {
               z = false;
            }
         }
      }

      return z;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // Key and value must both be non-null, because this method and equals dereference them and
      // throw NullPointerException otherwise.
      return this.key.hashCode() ^ this.value.hashCode();
   }

   @Override
   public final Object setValue(Object value) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   @Override
   public final String toString() {
      // For key a and value 1 this gives a=1.
      return this.key + "=" + this.value;
   }
}
