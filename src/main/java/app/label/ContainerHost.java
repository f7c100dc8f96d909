package app.label;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Component that lays itself out and repaints whenever a child is added or removed.
 */
class ContainerHost extends JComponent {

    ContainerHost() {
        // Child add and remove events reach childAdded and childRemoved through this listener.
        addContainerListener(new ContainerForwarder(this));
    }

    void childAdded(Component child) {
        // Revalidate comes before repaint so that the new layout is what gets painted.
        revalidate();
        repaint();
    }

    void childRemoved(Component child) {
        revalidate();
        repaint();
    }
}
