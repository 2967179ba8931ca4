/*
 * Immutable holder that pairs a listener handle with its owning RegistrationTracker and an integer
 * index.
 */
package app.task;

import api.ApiHandle;

public final class ListenerSlot {
    public final int index;
    public final ApiHandle<?> listener;
    public final RegistrationTracker owner;

    public ListenerSlot(RegistrationTracker owner, int index, ApiHandle<?> listener) {
        this.owner = owner;
        this.index = index;
        this.listener = listener;
    }
}
