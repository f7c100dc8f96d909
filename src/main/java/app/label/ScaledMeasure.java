package app.label;

/**
 * A measure that also carries a limit, an offset and an inclusiveness flag.
 */
final class ScaledMeasure extends Measure {
   final double limit;
   final boolean inclusive;
   
   final double offset;
   
   public ScaledMeasure(final double scale, final double limit, 
         final double offset, final boolean inclusive)
   {
      super(scale, null);
      
      this.limit = limit;
      this.offset = offset;
      this.inclusive = inclusive;
   }
}
