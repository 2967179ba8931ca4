/*
 * Each instance is a deferred job whose kind code, fixed by the constructor, picks a branch in
 * run, with target and value holding that job's two inputs. The branches run a SQL query with no
 * bind arguments, drain a stack of notification actions, or hand a value provider to a
 * pending-values holder. The remaining branch loads a bitmap and reports it to a completion
 * callback. Any throwable raised inside run leaves it unchanged through sneakyThrow.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ralrobex.all.helper.notifacation.FastNotifyBarServer;

import java.util.Collections;
import java.util.Objects;

import actions.NotifyActions;
import async.CompletionSource;
import components.ComponentRegistry;
import components.PendingValues;
import device.DeviceStatus;
import messaging.ImageDownload;
import providers.ValueProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: the constructors set 1 for the notification drain, 2 for pending
     * values and 3 for the image download, which falls to default.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Each branch casts target and value back to the types its constructor stored, so a
            // kind that does not match its payload fails with ClassCastException.
            switch (this.kind) {
                case 0:
                    DaoImpl dao = (DaoImpl) this.target;
                    String sql = (String) this.value;
                    dao.callback.query(sql, Collections.emptyList());
                    return;
                case 1:
                    FastNotifyBarServer.ActionTask task = (FastNotifyBarServer.ActionTask) this.target;
                    FastNotifyBarServer fastNotifyBarServer = (FastNotifyBarServer) this.value;
                    Intrinsics.checkNotNullParameter(task, "this$0");
                    Intrinsics.checkNotNullParameter(fastNotifyBarServer, "this$1");
                    // While the device is busy the loop sleeps and retries without popping, so
                    // actions wait until it is free. Each pass sleeps delay ms, so 3 actions with
                    // a delay of 500 take at least 1500 ms on this thread.
                    while (!task.taskActions.isEmpty()) {
                        Log.d("DIT", Intrinsics.stringPlus("action ", 0));
                        if (DeviceStatus.isBusy(task.context)) {
                            Thread.sleep(fastNotifyBarServer.delay);
                        } else {
                            Context context = task.context;
                            Object action = task.taskActions.pop();
                            Intrinsics.checkNotNullExpressionValue(action, "taskAction.pop()");
                            // The popped element is a Number whose int value is the action code.
                            NotifyActions.perform(context, ((Number) action).intValue());
                            Thread.sleep(fastNotifyBarServer.delay);
                        }
                    }
                    return;
                case 2:
                    PendingValues values = (PendingValues) this.target;
                    ValueProvider provider = (ValueProvider) this.value;
                    int state = ComponentRegistry.STATE;
                    // The null check and the add happen under the holder's lock. While results is
                    // null the provider is queued for later; once results exists, provider.get()
                    // runs at once under the lock and its result is appended.
                    synchronized (values) {
                        if (values.results == null) {
                            values.pending.add(provider);
                        } else {
                            values.results.add(provider.get());
                        }
                    }
                    return;
                default:
                    final ImageDownload download = (ImageDownload) this.target;
                    final CompletionSource source = (CompletionSource) this.value;
                    Objects.requireNonNull(download);
                    // The catch covers both load and onSuccess, so an exception thrown by the
                    // success callback is also passed to onError.
                    try {
                        final Bitmap load = download.load();
                        source.callback.onSuccess(load);
                        return;
                    } catch (Exception e) {
                        source.callback.onError(e);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // InterruptedException from the sleeps in the notification drain also leaves run by
            // this path.
            throw sneakyThrow(thrown);
        }
    }

    public ActionRunnable(PendingValues values, ValueProvider provider) {
        this.kind = 2;
        this.target = values;
        this.value = provider;
    }

    public ActionRunnable(ImageDownload download, CompletionSource source) {
        this.kind = 3;
        this.target = download;
        this.value = source;
    }

    public ActionRunnable(FastNotifyBarServer.ActionTask task, FastNotifyBarServer fastNotifyBarServer) {
        this.kind = 1;
        this.target = task;
        this.value = fastNotifyBarServer;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
