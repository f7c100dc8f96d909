package app.graph.force;

import app.base.NodeList;
import app.graph.grouping.GroupHierarchy;

/**
 * Group state shared by the group steps and forces: the hierarchy and the
 * group nodes, filled by {@link ClusterPositionStep}.
 */
class GroupSizing {

    /**
     * Both fields stay null until ClusterPositionStep fills them.
     */
    GroupHierarchy hierarchy;
    NodeList groupNodes;

    static GroupHierarchy getHierarchy(GroupSizing s) {
        return s.hierarchy;
    }

    static void setHierarchy(GroupSizing s, GroupHierarchy h) {
        s.hierarchy = h;
    }

    static NodeList getGroupNodes(GroupSizing s) {
        return s.groupNodes;
    }

    static void setGroupNodes(GroupSizing s, NodeList l) {
        s.groupNodes = l;
    }
}
