// Stand-in for Google Mobile Ads internals (compile-level only).
package app.response

class ResponseBody
