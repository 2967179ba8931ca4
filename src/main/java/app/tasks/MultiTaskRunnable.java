/*
 * Runs one of several deferred jobs chosen by a kind code, with the whole payload in target. The
 * jobs replay a bound SQL statement, throttle and schedule the notification action task, or scan a
 * path and report the results. Others hand work to a scheduler's executor, write a string queue to
 * shared preferences, or warn about a slow intent and finish its bind request.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralrobex.all.helper.notifacation.FastNotifyBarServer;

import java.io.File;
import java.util.Objects;
import java.util.Vector;

import app.cache.FastCleanPrefs;
import app.cache.FileScanner;
import device.DeviceStatus;
import messaging.PrefsQueue;
import messaging.ServiceBinder;
import scheduling.TaskScheduler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                final StatementArgs args = (StatementArgs) this.target;
                // Replays the statement's SQL with its stored bind arguments through its callback.
                args.callback.query(args.sql, args.bindArgs);
                return;
            case 1:
                FastNotifyBarServer fastNotifyBarServer = (FastNotifyBarServer) this.target;
                Intrinsics.checkNotNullParameter(fastNotifyBarServer, "this$0");
                FastCleanPrefs.Companion prefs = FastCleanPrefs.Companion;
                long lastTime = prefs.getInstance(fastNotifyBarServer).getLong("LAST-NOTIFY_TIME");
                // The task is posted only when more than threshold ms have passed since the stored
                // time and the device is not busy. With threshold 60000, delay 2000, a stored
                // 10000 and now at 75000, the gap is 65000, so the task is posted.
                if (System.currentTimeMillis() - lastTime > fastNotifyBarServer.threshold && !DeviceStatus.isBusy(fastNotifyBarServer)) {
                    // Stores now plus delay, when the posted task is due. In the example this
                    // stores 77000, so the next post needs a time after 137000.
                    prefs.getInstance(fastNotifyBarServer).putLong("LAST-NOTIFY_TIME", System.currentTimeMillis() + fastNotifyBarServer.delay);
                    // The action task runs on the main looper's thread after delay ms.
                    new Handler(Looper.getMainLooper()).postDelayed((FastNotifyBarServer.ActionTask) fastNotifyBarServer.actionTask.getValue(), fastNotifyBarServer.delay);
                }
                // Runs on every call, whether or not a task was posted.
                fastNotifyBarServer.refresh();
                return;
            case 2:
                FileScanner scanner = (FileScanner) this.target;
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                // Scans the path held as owner, then passes the results vector to the function
                // held as view.
                scanner.scanPath(new File((String) scanner.getOwner()));
                ((Function1) scanner.getView()).invoke((Vector) scanner.getResults());
                return;
            case 3:
                final TaskScheduler scheduler = (TaskScheduler) this.target;
                // Work moves to the scheduler's executor thread rather than the calling one.
                scheduler.executor.execute(new SchedulerRunnable(scheduler));
                return;
            case 4:
                PrefsQueue queue = (PrefsQueue) this.target;
                // Holding the items lock keeps the list from changing while it is joined. Every
                // item is followed by the separator, trailing one included: items a and b with
                // separator "," store "a,b,". commit writes synchronously.
                synchronized (queue.items) {
                    SharedPreferences.Editor edit = queue.prefs.edit();
                    String key = queue.key;
                    StringBuilder sb = new StringBuilder();
                    for (String item : queue.items) {
                        sb.append(item);
                        sb.append(queue.separator);
                    }
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            default:
                ServiceBinder.BindRequest request = (ServiceBinder.BindRequest) this.target;
                Objects.requireNonNull(request);
                StringBuilder message = new StringBuilder();
                message.append("Service took too long to process intent: ");
                message.append(request.intent.getAction());
                message.append(" App may get closed.");
                Log.w("FirebaseMessaging", message.toString());
                // Finishes the request after the warning is logged.
                request.finish();
                return;
        }
    }

    public MultiTaskRunnable(FastNotifyBarServer fastNotifyBarServer) {
        this.kind = 1;
        this.target = fastNotifyBarServer;
    }

    public MultiTaskRunnable(FileScanner scanner) {
        this.kind = 2;
        this.target = scanner;
    }

    public MultiTaskRunnable(PrefsQueue queue) {
        this.kind = 4;
        this.target = queue;
    }

    public MultiTaskRunnable(ServiceBinder.BindRequest request) {
        this.kind = 5;
        this.target = request;
    }

    public MultiTaskRunnable(TaskScheduler scheduler) {
        this.kind = 3;
        this.target = scheduler;
    }
}
