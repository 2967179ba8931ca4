/*
 * Runs one of three deferred jobs chosen by a kind code, with up to three payload slots. One job
 * hands an intent to a messaging service and then completes a source, one registers a named
 * request handler with a registrar, and one runs SQL with a bind list.
 */
package app.tasks;

import android.content.Intent;

import java.util.List;
import java.util.Objects;

import async.CompletionSource;
import handlers.HandlerRegistry;
import handlers.RequestHandler;
import messaging.MessagingService;
import registry.Registrar;

public final class ArgsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object value2;

    @Override // java.lang.Runnable
    public final void run() {
        // The constructors set 1 for the messaging job and 2 for registration, which falls to
        // default.
        switch (this.kind) {
            case 0:
                ((DaoImpl) this.target).callback.query((String) this.value, (List) this.value2);
                return;
            case 1:
                final MessagingService service = (MessagingService) this.target;
                final Intent intent = (Intent) this.value;
                final CompletionSource source = (CompletionSource) this.value2;
                int serviceState = MessagingService.STATE;
                Objects.requireNonNull(service);
                // Because of the finally, the source always gets onSuccess(null), even when handle
                // throws. Waiters are released either way, and the exception still leaves run
                // after the callback.
                try {
                    service.handle(intent);
                    return;
                } finally {
                    source.callback.onSuccess(null);
                }
            default:
                Registrar registrar = (Registrar) this.target;
                String name = (String) this.value;
                RequestHandler handler = (RequestHandler) this.value2;
                int handlerState = HandlerRegistry.STATE;
                // Adds the handler to the registrar under the given name.
                registrar.register(name, handler);
                return;
        }
    }

    public ArgsRunnable(Registrar registrar, String name, RequestHandler handler) {
        this.kind = 2;
        this.target = registrar;
        this.value = name;
        this.value2 = handler;
    }

    public ArgsRunnable(MessagingService service, Intent intent, CompletionSource source) {
        this.kind = 1;
        this.target = service;
        this.value = intent;
        this.value2 = source;
    }
}
