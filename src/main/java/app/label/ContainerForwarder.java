/*
 * Adapts AWT container events to a ContainerHost, handing on only the child component of each add
 * or remove event, so the host never sees the ContainerEvent itself.
 */
package app.label;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Forwards child add/remove events of a container to a host.
 */
final class ContainerForwarder implements ContainerListener {
    private final ContainerHost host;

    ContainerForwarder(final ContainerHost host) {
        this.host = host;
    }

    public void componentRemoved(final ContainerEvent event) {
        final Component child = event.getChild();
        host.childRemoved(child);
    }

    public void componentAdded(final ContainerEvent event) {
        final Component child = event.getChild();
        host.childAdded(child);
    }
}
