// Stand-in for Google Mobile Ads internals (compile-level only).
package app.loading

import app.request.Request

class LoadOptions

interface Producer { fun prepare(options: LoadOptions?): Request? }
