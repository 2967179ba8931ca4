// Stand-in for Play services base internals (compile-level only).
package app.task

class RegistrationTracker
