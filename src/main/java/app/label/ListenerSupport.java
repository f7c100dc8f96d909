/*
 * Keeps a static table from each canvas to the animation listeners registered for it. register
 * creates a list on first use, unregister drops the entry once its list is empty, and getListeners
 * returns a read-only view.
 */
package app.label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the listeners of each canvas while its animation runs.
 */
final class ListenerSupport {

    /**
     * Weak keys let the entry of a canvas that nothing else references be dropped.
     */
    private static final Map listeners = new WeakHashMap();

    private ListenerSupport() {
    }

    static void register(Canvas target, AnimationListener listener) {
        List list = (List) listeners.get(target);
        if (list == null) {
            list = new ArrayList();
            listeners.put(target, list);
        }
        // Duplicates are kept; each unregister call removes one occurrence.
        list.add(listener);
    }

    static void unregister(Canvas target, AnimationListener listener) {
        List list = (List) listeners.get(target);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(target);
            }
        }
    }

    /**
     * The listeners registered for the target, empty when none.
     */
    static List getListeners(Canvas target) {
        List list = (List) listeners.get(target);
        return list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
    }
}
