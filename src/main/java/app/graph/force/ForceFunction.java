package app.graph.force;

/**
 * A named force law: the force magnitude for a distance.
 */
interface ForceFunction {

    double evaluate(double x);

    String getName();
}
