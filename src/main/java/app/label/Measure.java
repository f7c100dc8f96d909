package app.label;

/**
 * Internal class holding a comparable double value.
 */
class Measure implements Comparable {
   double value;

   /**
    * Create a new measure with the given value.
    * 
    * @param value the value.
    */
   private Measure(final double value) {
      this.value = value;
   }

   /**
    * @see Comparable#compareTo(Object)
    */
   public int compareTo(final Object object) {
      // Throws ClassCastException for objects that are not measures; ordering follows
      // app.util.Doubles.compare.
      final Measure other = (Measure)object;
      return app.util.Doubles.compare(value, other.value);
   }

   /**
    * The tag is ignored; it only gives access to the private constructor.
    */
   Measure(final double value, final SyntheticTag tag) {
      this(value);
   }
}
