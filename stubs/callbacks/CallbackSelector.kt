// Stand-in for Google Mobile Ads internals (compile-level only).
package callbacks

class CallbackSelector(kind: Int)
