// Stand-in for SDK-internal handler registration (compile-level only).
package handlers

object HandlerRegistry { @JvmField var STATE = 0 }
interface RequestHandler
class HandlerSelector(kind: Int)
