package app.label;

import java.util.Set;

/**
 * Creates filters.
 */
class FilterFactory {
    /**
     * @return a filter accepting exactly the items of the set
     */
    diagram.util.Filter createSetFilter(Set set) {
        // Each call returns a new filter that refers to this factory.
        return new SetFilter(this, set);
    }
}
