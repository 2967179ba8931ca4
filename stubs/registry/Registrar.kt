// Stand-in for SDK-internal handler registration (compile-level only).
package registry

import handlers.RequestHandler

class Registrar { fun register(name: String?, handler: RequestHandler?) {} }
