// Stand-in for Google Mobile Ads internals (compile-level only).
package app.messaging

interface MessageSink { fun logMessage(message: String?) }
