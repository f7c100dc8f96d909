package app.label;

import java.util.Iterator;

/**
 * A cursor that walks a traversal's nodes while its stack is empty and
 * records an entry for each node, plus a group entry for group nodes.
 * Hidden entries are removed again.
 */
final class NodeIterator implements Cursor {
    private final Iterator nodes;
    private final Traversal traversal;

    NodeIterator(final Traversal traversal) {
        this.traversal = traversal;
        this.nodes = traversal.graph.nodes(Traversal.rootOf(traversal));
    }

    /**
     * Only runs while the traversal stack is empty; each node adds its entry, and a visible group
     * entry, to traversal.entries.
     */
    public boolean advance() {
        boolean alternate = Canvas.alternateFlow;
        // stays set across iterations once a group entry has been kept
        boolean groupKept = false;
        boolean empty;

        while(true) {
            if(this.nodes.hasNext()) {
                empty = this.traversal.stack.isEmpty();
                if(alternate) {
                    break;
                }

                if(empty) {
                    app.graph.Node node = (app.graph.Node)this.nodes.next();
                    NodeEntry entry = new NodeEntry(this.traversal, node);
                    // The index is taken before adding so a hidden entry can be removed by
                    // position later.
                    int entryIndex = this.traversal.entries.size();
                    this.traversal.entries.add(entry);
                    if(this.traversal.graph.isGroupNode(node)) {
                        GroupEntry groupEntry = new GroupEntry(this.traversal, node);
                        int groupIndex = this.traversal.entries.size();
                        this.traversal.entries.add(groupEntry);
                        groupKept = true;
                        if(groupEntry.isHidden()) {
                            this.traversal.entries.remove(groupIndex);
                            groupKept = false;
                        }
                    }

                    // A hidden node entry stays only when its own group entry was kept. Once any
                    // group entry has been kept, the method ends by returning false.
                    if((groupKept && this.traversal.graph.isGroupNode(node)) || !entry.isHidden()) {
                        continue;
                    }

                    this.traversal.entries.remove(entryIndex);
                    if(!alternate) {
                        continue;
                    }
                }
            }

            // Reports whether nodes remain, so true is returned only when the iterator is
            // exhausted and no group entry was kept.
            empty = this.nodes.hasNext();
            break;
        }

        return !empty && !groupKept;
    }
}
