/*
 * Runs one of four deferred jobs chosen by a kind code. The jobs reset a Room invalidation
 * tracker, replay a bound SQL statement, delete a scan session's files and then call back, or run
 * a background worker's process step.
 */
package app.tasks;

import java.io.File;
import java.util.Arrays;

import app.cache.ScanSession;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import worker.BackgroundWorker;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(BackgroundWorker worker) {
        this.kind = 3;
        this.target = worker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
                // Locks are taken in the order tracker, then tracker.observedTableTracker.
                synchronized (tracker) {
                    // Clears initialized and every trigger state and sets needsSync, so the
                    // tracker is marked for a full resync.
                    tracker.initialized = false;
                    synchronized (tracker.observedTableTracker) {
                        Arrays.fill(tracker.observedTableTracker.triggerStates, false);
                        tracker.observedTableTracker.needsSync = true;
                    }
                }
                return;
            case 1:
                final StatementArgs args = (StatementArgs) this.target;
                // Replays the statement's SQL with its stored bind arguments.
                args.callback.query(args.sql, args.bindArgs);
                return;
            case 2:
                ScanSession session = (ScanSession) this.target;
                Intrinsics.checkNotNullParameter(session, "this$0");
                try {
                    // An exception ends the loop and skips the remaining files. A failed delete
                    // returns false without throwing, and entries that are neither file nor
                    // directory are skipped. The callback runs in every case.
                    for (File file : session.getFiles()) {
                        if (file.isFile()) {
                            file.delete();
                        } else if (file.isDirectory()) {
                            FilesKt.deleteRecursively(file);
                        }
                    }
                } catch (Exception ignored) {
                }
                session.getCallback().invoke();
                return;
            default:
                BackgroundWorker worker = (BackgroundWorker) this.target;
                Object lock = BackgroundWorker.LOCK;
                worker.process(false);
                return;
        }
    }

    public TaskRunnable(ScanSession session) {
        this.kind = 2;
        this.target = session;
    }
}
