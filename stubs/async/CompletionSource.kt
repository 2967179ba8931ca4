// Stand-in for Firebase internals: a TaskCompletionSource holder (compile-level only).
package async

class CompletionSource { @JvmField val callback = Callback() }

class Callback { fun onSuccess(result: Any?) {}; fun onError(e: Exception?) {} }
