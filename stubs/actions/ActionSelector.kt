// Stand-in for Google Mobile Ads internals (compile-level only).
package actions

class ActionSelector(kind: Int)
