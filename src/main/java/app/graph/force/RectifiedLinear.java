package app.graph.force;

/**
 * Linear force law that is zero for non-positive input.
 */
class RectifiedLinear implements ForceFunction {

    public double evaluate(double x) {
        // For example, -3 and 0 give 0, and 2.5 gives 2.5. NaN passes through because NaN <= 0 is
        // false.
        if (isNonPositive(x))
          return 0;
        else
          return x;
    }

    public boolean isNonPositive(double x) {
        return x <= 0;
    }

    public String getName() {
        return "Linear";
    }
}
