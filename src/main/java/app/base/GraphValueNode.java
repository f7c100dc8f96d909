package app.base;

import java.util.ArrayList;

/**
 * A plain collection of graph values (node views, for instance).
 */
public class GraphValueNode extends ArrayList {
}
