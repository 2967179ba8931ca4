// Stand-in for Firebase internals: Event and EventHandler (compile-level only).
package events

class Event

interface EventListener { fun onEvent(event: Event?) }
