package app.subscription

import kotlinx.coroutines.CoroutineScope

// Coroutine body of SubscriptionService's JSON fetch; it does no work of its own.
internal val fetchJsonAsync: suspend CoroutineScope.() -> Unit = {}
