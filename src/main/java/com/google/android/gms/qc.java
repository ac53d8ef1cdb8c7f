/*
 * Holds a range that starts at 0 and ends at a non-negative position, rejecting a negative end at
 * construction.
 */
package com.google.android.gms;

public final class qc {
   public final int aux;

   public qc(int end) {
      if(end < 0) {
         throw new IllegalArgumentException("end position (= " + end + ") is smaller than start position (=" + 0 + ")");
      } else {
         this.aux = end;
      }
   }

   /**
    * Both bounds are inclusive: with end 5, positions 0 and 5 pass, while -1 and 6 fail.
    */
   public final boolean aux(int position) {
      boolean inRange;
      if(position >= 0 && position <= this.aux) {
         inRange = true;
      } else {
         inRange = false;
      }

      return inRange;
   }

   @Override
   public final String toString() {
      return "ItemDraggableRange{mStart=" + 0 + ", mEnd=" + this.aux + '}';
   }
}
