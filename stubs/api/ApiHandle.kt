// Stand-in for Play services base internals (compile-level only).
package api

interface ApiHandle<T>
