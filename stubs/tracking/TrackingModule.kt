// Stand-in for Google Mobile Ads internals (compile-level only).
package tracking

class TrackingModule(kind: Int)
