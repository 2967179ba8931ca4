/*
 * Either runs a SQL query with an empty bind list or delivers an event to the listener stored as a
 * map entry's key.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Map;

import events.Event;
import events.EventListener;

public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    @Override // java.lang.Runnable
    public final void run() {
        Map.Entry entry;
        Event event;
        switch (this.kind) {
            case 0:
                ((DaoImpl) this.target).callback.query((String) this.value, new ArrayList(0));
                return;
            default:
                entry = (Map.Entry) this.target;
                event = (Event) this.value;
                ((EventListener) entry.getKey()).onEvent(event);
                return;
        }
    }

    public PairRunnable(Map.Entry entry, Event event) {
        this.kind = 1;
        this.target = entry;
        this.value = event;
    }
}
