/*
 * Packs one of many small deferred actions into a single Runnable: each constructor stores a kind
 * code and two objects, and run() switches on that code, casts the objects back to the types that
 * constructor took and performs the matching step. The actions cover ad playback and web view
 * callbacks, loading a JavaScript engine, starting adapter initialization from a config response,
 * creating or reusing a stored app set ID, measurement service setup and connection, and
 * completing task continuations. Instances share no state; everything lives in the two final
 * fields, whose roles differ per kind. Callers pick the thread by where they post the task, and
 * several cases check or depend on running on a worker thread.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e8_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.zzbye;

import ads.AdFlags;
import ads.AdWebViewClientBase;
import ads.AdapterConfigEntry;
import ads.AdapterCreationException;
import ads.AdapterEvent;
import ads.AdapterInitCallback;
import ads.AdapterInitTask;
import ads.AdapterInitializer;
import ads.AdapterTimeoutListener;
import ads.AdapterWrapper;
import ads.DelegateHolder;
import ads.DeviceInfo;
import ads.EngineLoadListener;
import ads.EngineTimeoutTask;
import ads.Flag;
import ads.FlagRegistry;
import ads.GmsgDispatcher;
import ads.InitializationFinisher;
import ads.JsEngineCallback;
import ads.JsEventHandler;
import ads.ListCursor;
import ads.NativeAdReporter;
import ads.PlaybackEvent;
import ads.PlaybackListener;
import ads.PlayerSurfaceHolder;
import ads.RemoteAdCallback;
import ads.Request;
import ads.RequestDispatcher;
import ads.ScriptRunner;
import ads.SdkVersionInfo;
import ads.ThreadUtil;
import ads.TimedFuture;
import ads.VideoListener;
import ads.VideoPlayer;
import ads.WebViewEvent;
import ads.WebViewEventDispatcher;
import ads.WebViewRef;

import adscore.AdsCore;
import adsjs.LoadHtmlTask;
import adsoverlay.LoadUrlTask;
import adsoverlay.OverlayLauncher;
import adsutil.AdLog;
import adsutil.LoadScriptTask;

import appset.AppSetStorageException;
import appset.AppSetStore;
import appsetinfo.AppSetData;

import dynamic.WrappedObject;
import holder.ValueHolder;
import playback.PlaybackComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsComponent;
import analytics.AppInfo;
import analytics.ConditionalProperty;
import analytics.ConfigFlag;
import analytics.ConfigFlags;
import analytics.ConfigValues;
import analytics.DelayedAction;
import analytics.EventProcessor;
import analytics.EventStore;
import analytics.ManagerConfig;
import analytics.MeasurementController;
import analytics.MeasurementManager;
import analytics.MeasurementServiceApi;
import analytics.MeasurementServiceConnection;
import analytics.ResponseBody;
import analytics.ServiceBinder;
import analytics.ServiceConnectionManager;
import analytics.ServiceMonitor;
import analytics.ServicePreferences;
import analytics.SessionTracker;
import analytics.UploadScheduler;
import analytics.UserPropertyManager;

import tasks.ContinuationRunner;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import tasks.SuccessNotifier;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.TaskResultSource;

public final class SwitchTask implements Runnable {
    /** Selects which action run() performs. */
    public final int kind;

    /**
     * First payload object; which constructor argument lands here differs per kind, so run() casts
     * it to the type the matching constructor took.
     */
    public final Object primary;

    /**
     * Second payload object; like primary, its type is fixed by the constructor that set kind.
     */
    public final Object secondary;

    public SwitchTask(PlaybackComponent component, String value) {
        this.kind = 1;
        this.secondary = component;
        this.primary = value;
    }

    public SwitchTask(androidx.appcompat.widget.y_2 widget, PlaybackEvent event) {
        this.kind = 12;
        this.primary = widget;
        this.secondary = event;
    }

    /**
     * Kind 13 keeps the request in primary and the dispatcher in secondary, the reverse of the
     * argument order.
     */
    public SwitchTask(RequestDispatcher dispatcher, Request request) {
        this.kind = 13;
        this.secondary = dispatcher;
        this.primary = request;
    }

    public SwitchTask(AppSetStore store, TaskResultSource source) {
        this.kind = 14;
        this.primary = store;
        this.secondary = source;
    }

    public SwitchTask(com.google.android.gms.internal.ads.p0_2 factory, JsEngineCallback callback) {
        this.kind = 4;
        this.primary = factory;
        this.secondary = callback;
    }

    /**
     * Kind 5 stores the wrapped object as primary and the holder as secondary; the String overload
     * below shares the first parameter type and gives kind 10.
     */
    public SwitchTask(DelegateHolder holder, WrappedObject wrapped) {
        this.kind = 5;
        this.secondary = holder;
        this.primary = wrapped;
    }

    public SwitchTask(com.google.android.gms.internal.ads.o0_2 engine, String script) {
        this.kind = 3;
        this.primary = engine;
        this.secondary = script;
    }

    /**
     * Kind 6 keeps the overlay parcel as primary and the host as secondary.
     */
    public SwitchTask(zzbye overlayHost, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.kind = 6;
        this.secondary = overlayHost;
        this.primary = adOverlayInfoParcel;
    }

    public SwitchTask(GmsgDispatcher dispatcher, String url) {
        this.kind = 7;
        this.primary = dispatcher;
        this.secondary = url;
    }

    public SwitchTask(NativeAdReporter reporter, ViewGroup viewGroup) {
        this.kind = 8;
        this.primary = reporter;
        this.secondary = viewGroup;
    }

    public SwitchTask(ScriptRunner runner, String script) {
        this.kind = 9;
        this.primary = runner;
        this.secondary = script;
    }

    public SwitchTask(DelegateHolder holder, String response) {
        this.kind = 10;
        this.primary = holder;
        this.secondary = response;
    }

    public SwitchTask(WebViewEventDispatcher dispatcher, WebViewEvent event) {
        this.kind = 11;
        this.primary = dispatcher;
        this.secondary = event;
    }

    /**
     * Kind 15 keeps the component as primary because run() may post this same instance to that
     * component's worker.
     */
    public SwitchTask(DelayedAction action, AnalyticsComponent component) {
        this.kind = 15;
        this.secondary = action;
        this.primary = component;
    }

    public SwitchTask(ServiceBinder binder, ConditionalProperty property) {
        this.kind = 16;
        this.secondary = binder;
        this.primary = property;
    }

    public SwitchTask(ServiceConnectionManager manager, AppInfo appInfo) {
        this.kind = 20;
        this.secondary = manager;
        this.primary = appInfo;
    }

    public SwitchTask(MeasurementManager manager, ManagerConfig config) {
        this.kind = 22;
        this.secondary = manager;
        this.primary = config;
    }

    public SwitchTask(ContinuationRunner runner, Task task) {
        this.kind = 23;
        this.secondary = runner;
        this.primary = task;
    }

    public SwitchTask(SuccessNotifier notifier, Task task) {
        this.kind = 24;
        this.secondary = notifier;
        this.primary = task;
    }

    /**
     * Kind 18 keeps the reference as primary, since run() synchronizes and notifies on it.
     */
    public SwitchTask(MeasurementController controller, AtomicReference reference) {
        this.kind = 18;
        this.secondary = controller;
        this.primary = reference;
    }

    /**
     * Kinds 17, 18 and 19 take the same controller and are told apart only by the second
     * argument's type, so a bare null second argument would not compile as ambiguous.
     */
    public SwitchTask(MeasurementController controller, String value) {
        this.kind = 17;
        this.primary = controller;
        this.secondary = value;
    }

    public SwitchTask(MeasurementController controller, Boolean enabled) {
        this.kind = 19;
        this.secondary = controller;
        this.primary = enabled;
    }

    /**
     * Kind 21 stores the service as primary and the connection as secondary; run() locks on the
     * connection.
     */
    public SwitchTask(MeasurementServiceConnection connection, MeasurementServiceApi service) {
        this.kind = 21;
        this.secondary = connection;
        this.primary = service;
    }

    /**
     * Because each constructor fixes kind together with the field types, every cast below matches
     * what was stored for that kind; most cases end with return, so nothing runs after the switch.
     */
    @Override
    public final void run() {
        // Kind 24 has no case label and is handled by default, which casts to SuccessNotifier and
        // Task.
        switch (this.kind) {
            case 1:
                break;
            // Kind 2 tells the player's listener that a surface is ready; if the player has no
            // listener set, nothing happens.
            case 2: {
                VideoPlayer player = (VideoPlayer) ((PlayerSurfaceHolder) this.secondary).player;
                Surface surface = (Surface) this.primary;
                VideoListener listener = ((u1_2) player).B;
                if (listener != null) {
                    listener.onSurfaceReady();
                }
                break;
            }
            // Kind 3 hands the script to an engine of the same type that kind 4 creates, through
            // the engine's p member.
            case 3: {
                com.google.android.gms.internal.ads.o0_2 engine = (com.google.android.gms.internal.ads.o0_2) this.primary;
                String script = (String) this.secondary;
                engine.p.y(script);
                return;
            }
            // Kind 4 builds a JavaScript engine, registers handlers for its ready, loaded and
            // reload events, starts loading the factory's source and schedules a timeout. The
            // callback is given to the handlers and the timeout task, and is told directly only
            // when creation fails.
            case 4: {
                com.google.android.gms.internal.ads.p0_2 factory = (com.google.android.gms.internal.ads.p0_2) this.primary;
                JsEngineCallback callback = (JsEngineCallback) this.secondary;
                // Fails at once with a NullPointerException on a null factory, before any of its
                // fields are read.
                Objects.requireNonNull(factory);
                com.google.android.gms.internal.ads.o0_2 engine;
                try {
                    Context context = factory.b;
                    SdkVersionInfo versionInfo = factory.d;
                    engine = new com.google.android.gms.internal.ads.o0_2(context, versionInfo);
                } catch (Throwable th) {
                    AdLog.error("Error creating webview.", th);
                    l1_2 environment = AdsCore.instance.sdkEnvironment;
                    a1_2.d(environment.e, environment.f).a(th, "SdkJavascriptFactory.loadJavascriptEngine");
                    callback.onLoadFailed();
                    return;
                }
                // The ready handler is wrapped in d2_2 and stored in the web view client's w
                // field, so it is in place before any content starts loading below.
                y0_2 readyHandler = new y0_2(factory, callback, engine);
                AdWebViewClientBase client = engine.p.S();
                ((y1_2) client).w = new d2_2(readyHandler);
                EngineLoadListener loadedListener = new EngineLoadListener(factory, callback, engine);
                engine.p.V0("/jsLoaded", new JsEventHandler(engine, loadedListener));
                // The holder is created before the listener so the listener can be given it, then
                // filled with that same listener, so the reload listener can reach itself through
                // the holder.
                ValueHolder reloadHolder = new ValueHolder(5);
                EngineLoadListener reloadListener = new EngineLoadListener(factory, engine, reloadHolder);
                reloadHolder.value = reloadListener;
                engine.p.V0("/requestReload", new JsEventHandler(engine, reloadListener));
                // The source string picks the load path: a name ending in .js, such as lib.js, is
                // wrapped in a minimal page whose script tag points at it; text starting with
                // <html> is loaded as markup; anything else goes to LoadUrlTask. Both checks are
                // case sensitive, so LIB.JS takes the URL path.
                if (factory.c.endsWith(".js")) {
                    String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
                            factory.c);
                    com.google.android.gms.internal.ads.o0_2.a(new LoadScriptTask(engine, html));
                } else if (factory.c.startsWith("<html>")) {
                    String source = factory.c;
                    com.google.android.gms.internal.ads.o0_2.a(new LoadHtmlTask(engine, source));
                } else {
                    String source = factory.c;
                    com.google.android.gms.internal.ads.o0_2.a(new LoadUrlTask(engine, source));
                }
                // 60000 ms is one minute; the timeout task is posted on the g_2.i handler only
                // after loading has started, and gets the same factory, callback and engine.
                com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new EngineTimeoutTask(factory, callback, engine, 1), 60000L);
                return;
            }
            // Kind 5 unwraps the object with s_2.s and delivers it to the holder's delegate; a
            // RemoteException is logged and swallowed, so the task still ends normally.
            case 5:
                try {
                    ((RemoteAdCallback) ((DelegateHolder) this.secondary).delegate)
                            .deliver(androidx.lifecycle.s_2.s((WrappedObject) this.primary));
                } catch (RemoteException e) {
                    AdLog.logRemoteError("#007 Could not call remote method.", e);
                }
                return;
            // Kind 6 passes the host's a field, the overlay parcel and true to the static
            // OverlayLauncher.launch.
            case 6: {
                OverlayLauncher launcher = AdsCore.instance.overlayLauncher;
                OverlayLauncher.launch(((zzbye) this.secondary).a, (AdOverlayInfoParcel) this.primary, true);
                return;
            }
            case 7: {
                GmsgDispatcher dispatcher = (GmsgDispatcher) this.primary;
                String url = (String) this.secondary;
                WebViewRef webViewRef = dispatcher.webViewRef;
                // The URL is parsed before the client check; when the web view has no client, the
                // message is dropped with only a warning.
                Uri uri = Uri.parse(url);
                y1_2 client = ((a2_2) webViewRef.webView).B;
                if (client == null) {
                    AdLog.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    client.c(uri);
                }
                return;
            }
            case 8: {
                NativeAdReporter reporter = (NativeAdReporter) this.primary;
                // True only when a non-null ViewGroup was given; the same flag goes into every
                // report below.
                boolean hasContainer = (ViewGroup) this.secondary != null;
                // Nothing is reported without a content view. Template types 1 and 2 report once,
                // using their own number as the string; type 6 reports twice, first 2 then 1; any
                // other type reports nothing. Example: type 1 gives one report with 1, type 6
                // gives reports 2 and 1.
                if (reporter.assets.getContentView() != null) {
                    if (reporter.assets.getTemplateType() != 2 && reporter.assets.getTemplateType() != 1) {
                        if (reporter.assets.getTemplateType() == 6) {
                            reporter.tracker.report(reporter.adConfig.adUnitId, "2", hasContainer);
                            reporter.tracker.report(reporter.adConfig.adUnitId, "1", hasContainer);
                        }
                    } else {
                        reporter.tracker.report(reporter.adConfig.adUnitId,
                                String.valueOf(reporter.assets.getTemplateType()), hasContainer);
                    }
                }
                return;
            }
            // Kind 9 passes the script to execute on the runner's target.
            case 9: {
                ScriptRunner runner = (ScriptRunner) this.primary;
                String script = (String) this.secondary;
                runner.target.execute(script);
                return;
            }
            case 10: {
                // Parses the config response and starts initializing each listed adapter
                DelegateHolder holder = (DelegateHolder) this.primary;
                String response = (String) this.secondary;
                AdapterInitializer initializer = (AdapterInitializer) holder.delegate;
                try {
                    // Holds one timed future per adapter; after the loop they are combined and
                    // handed to the finisher.
                    ArrayList list = new ArrayList<>();
                    // Each key under initializer_settings.config is an adapter name, and its value
                    // holds that adapter's settings.
                    JSONObject config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> keys = config.keys();
                    while (keys.hasNext()) {
                        String adapterName = keys.next();
                        Object lock = new Object();
                        p1_2 result = new p1_2<>();
                        Flag<Long> timeoutFlag = AdFlags.adapterInitTimeout;
                        // Each adapter gets its own lock and result; e8_2.j bounds the result by
                        // the adapterInitTimeout flag read in seconds and scheduled on
                        // timeoutScheduler, so a flag value of 30 allows 30 seconds.
                        TimedFuture future = e8_2.j(result, FlagRegistry.instance.values.get(timeoutFlag).longValue(),
                                TimeUnit.SECONDS, initializer.timeoutScheduler);
                        // The adapter is tracked and an AdapterEvent with 1 is posted before any
                        // work starts for it.
                        initializer.adapterTracker.track(adapterName);
                        initializer.eventBus.post(new AdapterEvent(adapterName, 1));
                        // startTime is shared by the timeout listener and the init callback, so
                        // both measure from the same instant.
                        long startTime = AdsCore.instance.clock.now();
                        AdapterTimeoutListener timeoutListener = new AdapterTimeoutListener(initializer, lock, result, adapterName, startTime);
                        // The timeout listener runs on callbackExecutor once the timed future is
                        // done, using the same lock and result as the callback.
                        future.addListener(timeoutListener, initializer.callbackExecutor);
                        list.add(future);
                        AdapterInitCallback callback = new AdapterInitCallback(initializer, lock, adapterName, startTime, result);
                        // Settings are optional, and a missing object yields an empty config list.
                        // Each entry of data gives a format, empty if absent, and a flat data
                        // object whose values are all stored as strings, so {"id": 5} puts the
                        // string 5 in the Bundle.
                        JSONObject settings = config.optJSONObject(adapterName);
                        ArrayList configs = new ArrayList<>();
                        if (settings != null) {
                            try {
                                JSONArray entries = settings.getJSONArray("data");
                                for (int index = 0; index < entries.length(); index++) {
                                    JSONObject entry = entries.getJSONObject(index);
                                    String format = entry.optString("format", "");
                                    JSONObject data = entry.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (data != null) {
                                        Iterator<String> dataKeys = data.keys();
                                        while (dataKeys.hasNext()) {
                                            String key = dataKeys.next();
                                            bundle.putString(key, data.optString(key, ""));
                                        }
                                    }
                                    configs.add(new AdapterConfigEntry(format, bundle));
                                }
                            } catch (JSONException e) {
                                // a malformed entry skips the remaining entries of this adapter
                            }
                        }
                        // A not-ready status with an empty message and 0 is recorded before the
                        // adapter is created, so the adapter is listed even if creation fails.
                        initializer.recordStatus(adapterName, false, "", 0);
                        try {
                            // The adapter is created with an empty JSONObject; the parsed configs
                            // go to AdapterInitTask instead, which runs on backgroundExecutor, off
                            // this thread.
                            AdapterWrapper adapter = initializer.adapterFactory.create(adapterName, new JSONObject());
                            initializer.backgroundExecutor.execute(new AdapterInitTask(initializer, adapter, callback, configs, adapterName));
                        } catch (AdapterCreationException e) {
                            try {
                                callback.onInitializationFailed("Failed to create Adapter.");
                            } catch (RemoteException e1) {
                                AdLog.error("", e1);
                            }
                        }
                    }
                    ListCursor<Object> cursor = m6_2.q;
                    // Futures for every adapter, including those whose creation failed, are
                    // combined with the finisher on callbackExecutor once the loop ends.
                    m6_2 futures = m6_2.u(list);
                    InitializationFinisher finisher = new InitializationFinisher(initializer);
                    Executor executor = initializer.callbackExecutor;
                    new a8_2<>(futures, false, executor, finisher);
                } catch (JSONException e) {
                    AdLog.warnWithCause("Malformed CLD response", e);
                }
                return;
            }
            // Kind 11 forwards the event to the dispatcher's web view through its d member.
            case 11: {
                WebViewEventDispatcher dispatcher = (WebViewEventDispatcher) this.primary;
                WebViewEvent event = (WebViewEvent) this.secondary;
                ((n4_2) dispatcher.webView).d.M(event);
                return;
            }
            // Kind 12 passes the playback event to the widget's r field, which must be a
            // PlaybackListener.
            case 12: {
                androidx.appcompat.widget.y_2 widget = (androidx.appcompat.widget.y_2) this.primary;
                PlaybackEvent event = (PlaybackEvent) this.secondary;
                PlaybackListener listener = (PlaybackListener) widget.r;
                int sdkVersion = DeviceInfo.sdkVersion;
                listener.onPlaybackEvent(event);
                return;
            }
            // Kind 13 enqueues the request on the dispatcher's queue; if the thread is interrupted
            // while waiting in put, the request is not enqueued and the interrupt flag is set
            // again so later code still sees it.
            case 13:
                try {
                    ((RequestDispatcher) this.secondary).queue.put((Request) this.primary);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 14: {
                AppSetStore store = (AppSetStore) this.primary;
                TaskResultSource source = (TaskResultSource) this.secondary;
                // A stored ID is reused only while the current time is at or before its expiry
                // time; a missing ID or a passed expiry leads to a new one. Example: an ID whose
                // expiry time is one millisecond in the past is replaced.
                String appSetId = AppSetStore.getPreferences(store.context).getString("app_set_id", null);
                long expiryTime = store.getExpiryTime();
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // Reuse still refreshes the last-used record; if that fails, the task
                        // fails and no ID is returned.
                        AppSetStore.touchLastUsed(store.context);
                    } catch (AppSetStorageException e) {
                        source.task.fail(e);
                        return;
                    }
                } else {
                    // A new ID is a random UUID. commit() writes synchronously and returns false
                    // on failure, which becomes AppSetStorageException, so the task fails instead
                    // of returning an ID that was not saved.
                    appSetId = UUID.randomUUID().toString();
                    try {
                        Context context = store.context;
                        if (!AppSetStore.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                            throw new AppSetStorageException("Failed to store the app set ID.");
                        }
                        AppSetStore.touchLastUsed(context);
                        Context context1 = store.context;
                        SharedPreferences preferences = AppSetStore.getPreferences(context1);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The creation time is saved after the ID and the last-used record, as a
                        // separate commit.
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " + context1.getPackageName());
                            throw new AppSetStorageException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetStorageException e) {
                        source.task.fail(e);
                        return;
                    }
                }
                // The reuse path and the new-ID path both reach here, wrapping the ID with 1 and
                // completing the task.
                AppSetData data = new AppSetData(appSetId, 1);
                source.task.complete(data);
                return;
            }
            // Kind 15 initializes the component on whichever thread runs this task first; the
            // reposted instance then takes the worker branch.
            case 15: {
                ((AnalyticsComponent) this.primary).ensureInitialized();
                // On the main thread the work is handed over to the worker thread
                if (ThreadUtil.isMainThread()) {
                    ((AnalyticsComponent) this.primary).getWorker().post(this);
                } else {
                    DelayedAction action = (DelayedAction) this.secondary;
                    // scheduledTime is read and cleared before execute(), so the action runs only
                    // if it was still scheduled, and a second run of the same action finds zero
                    // and does nothing.
                    boolean wasScheduled = action.scheduledTime != 0L;
                    action.scheduledTime = 0L;
                    if (wasScheduled) {
                        action.execute();
                    }
                }
                return;
            }
            case 16: {
                ((ServiceBinder) this.secondary).manager.ensureStarted();
                // Kind 16 removes a property whose value is null and saves any other; either way
                // the package name must be non-null, and a package with no AppInfo is skipped.
                if (((ConditionalProperty) this.primary).property.getValue() == null) {
                    MeasurementManager manager = ((ServiceBinder) this.secondary).manager;
                    ConditionalProperty property = (ConditionalProperty) this.primary;
                    Objects.requireNonNull(manager);
                    String packageName = property.packageName;
                    // requireNonNull throws NullPointerException with the message null reference
                    // when the property has no package name.
                    Objects.requireNonNull(packageName, "null reference");
                    AppInfo appInfo = manager.getAppInfo(packageName);
                    if (appInfo != null) {
                        manager.removeConditionalProperty(property, appInfo);
                    }
                } else {
                    MeasurementManager manager = ((ServiceBinder) this.secondary).manager;
                    ConditionalProperty property = (ConditionalProperty) this.primary;
                    Objects.requireNonNull(manager);
                    String packageName = property.packageName;
                    Objects.requireNonNull(packageName, "null reference");
                    AppInfo appInfo = manager.getAppInfo(packageName);
                    if (appInfo != null) {
                        manager.saveConditionalProperty(property, appInfo);
                    }
                }
                return;
            }
            case 17: {
                com.google.android.gms.measurement.internal.f_2 controller = (MeasurementController) this.primary;
                String value = (String) this.secondary;
                com.google.android.gms.measurement.internal.b_2 state =
                        ((com.google.android.gms.measurement.internal.e_2) controller.b).p();
                String current = state.q;
                // o() on the result of p() runs only when a previous non-null value is replaced by
                // a different one. Example: null to a does not call it, a to b does, a to a does
                // not.
                boolean changed = current != null && !current.equals(value);
                state.q = value;
                if (changed) {
                    ((com.google.android.gms.measurement.internal.e_2) controller.b).p().o();
                }
                return;
            }
            case 18:
                // Kind 18 answers a waiting thread: the result is set and notify() called while
                // holding the reference's monitor, so the waiter must wait on that same object;
                // notify() sits in finally so the waiter is woken even if the lookup throws.
                synchronized ((AtomicReference) this.primary) {
                    try {
                        AtomicReference reference = (AtomicReference) this.primary;
                        MeasurementController controller = (MeasurementController) this.secondary;
                        ConfigValues configValues = ((com.google.android.gms.measurement.internal.e_2) controller.b).g;
                        String appId = ((com.google.android.gms.measurement.internal.e_2) controller.b).p().m();
                        ConfigFlag flag = ConfigFlags.scopedFlag;
                        Objects.requireNonNull(configValues);
                        // Without an app ID the flag is given null; otherwise it is given the
                        // value the config source holds for the app ID and the flag's key.
                        reference.set(appId == null ? (String) flag.get(null)
                                : (String) flag.get(configValues.source.getValue(appId, flag.key)));
                    } finally {
                        ((AtomicReference) this.primary).notify();
                    }
                }
                return;
            // Kind 19 forwards the Boolean to setMeasurementEnabled together with true.
            case 19:
                ((MeasurementController) this.secondary).setMeasurementEnabled((Boolean) this.primary, true);
                return;
            case 20: {
                ServiceConnectionManager manager = (ServiceConnectionManager) this.secondary;
                MeasurementServiceApi service = manager.service;
                // Without a bound service the send is skipped and only logged; after a successful
                // send the idle timeout is reset, while a RemoteException is logged and leaves the
                // timeout unchanged.
                if (service == null) {
                    ((com.google.android.gms.measurement.internal.e_2) manager.b).d().g
                            .a("Failed to send measurementEnabled to service");
                } else {
                    try {
                        // A null AppInfo throws NullPointerException here, and the RemoteException
                        // handler does not catch it.
                        Objects.requireNonNull((AppInfo) this.primary, "null reference");
                        service.sendMeasurementEnabled((AppInfo) this.primary);
                        ((ServiceConnectionManager) this.secondary).resetIdleTimeout();
                    } catch (RemoteException e) {
                        ((com.google.android.gms.measurement.internal.e_2) ((ServiceConnectionManager) this.secondary).b).d().g
                                .b("Failed to send measurementEnabled to the service", e);
                    }
                }
                return;
            }
            case 21:
                // Kind 21 runs under the connection's monitor: connecting is cleared first
                // whatever follows, and the service is installed only if the manager is not
                // already connected, so a second connection result is ignored.
                synchronized ((MeasurementServiceConnection) this.secondary) {
                    ((MeasurementServiceConnection) this.secondary).connecting = false;
                    if (!((MeasurementServiceConnection) this.secondary).manager.isConnected()) {
                        ((com.google.android.gms.measurement.internal.e_2) ((MeasurementServiceConnection) this.secondary).manager.b).d().n
                                .a("Connected to remote service");
                        ServiceConnectionManager manager = ((MeasurementServiceConnection) this.secondary).manager;
                        MeasurementServiceApi service = (MeasurementServiceApi) this.primary;
                        // Installing must happen on the worker thread; the idle timeout is reset
                        // and the queue flushed only after service is set.
                        manager.checkOnWorkerThread();
                        Objects.requireNonNull(service, "null reference");
                        manager.service = service;
                        manager.resetIdleTimeout();
                        manager.flushQueue();
                    }
                }
                return;
            case 22: {
                MeasurementManager manager = (MeasurementManager) this.secondary;
                ManagerConfig config = (ManagerConfig) this.primary;
                // Kind 22 sets up the manager on its worker thread. Components are created in a
                // fixed order, each initialized before it is stored on the manager, and the config
                // source must be non-null when it is attached to the config values right after the
                // event store.
                manager.getWorker().checkOnWorkerThread();
                manager.serviceMonitor = new ServiceMonitor(manager);
                EventStore eventStore = new EventStore(manager);
                eventStore.initialize();
                manager.eventStore = eventStore;
                ConfigValues configValues = manager.getConfig();
                ResponseBody configSource = manager.configSource;
                Objects.requireNonNull(configSource, "null reference");
                configValues.source = configSource;
                ServicePreferences preferences = new ServicePreferences(manager);
                preferences.initialize();
                manager.preferences = preferences;
                EventProcessor eventProcessor = new EventProcessor(manager);
                eventProcessor.initialize();
                manager.eventProcessor = eventProcessor;
                SessionTracker sessionTracker = new SessionTracker(manager);
                sessionTracker.initialize();
                manager.sessionTracker = sessionTracker;
                UserPropertyManager propertyManager = new UserPropertyManager(manager);
                propertyManager.initialize();
                manager.propertyManager = propertyManager;
                manager.uploadScheduler = new UploadScheduler(manager);
                // A mismatch between ready and expected upload component counts is only logged,
                // and initialized is still set. Example: 2 ready out of 3 logs the warning and
                // carries on.
                if (manager.readyUploadComponents != manager.expectedUploadComponents) {
                    manager.getLogger().g.c("Not all upload components initialized",
                            manager.readyUploadComponents, manager.expectedUploadComponents);
                }
                manager.initialized = true;
                // The second half uses the same manager again: the event store must be initialized
                // before prepare(), and firstOpenTime is set from the clock only while it is still
                // 0, so later starts keep the first value.
                MeasurementManager manager1 = (MeasurementManager) this.secondary;
                manager1.getWorker().checkOnWorkerThread();
                EventStore store = manager1.eventStore;
                MeasurementManager.checkInitialized(store);
                store.prepare();
                if (manager1.preferences.firstOpenTime.get() == 0L) {
                    manager1.preferences.firstOpenTime.set(manager1.getClock().currentTimeMillis());
                }
                // Processing starts last, after every component is in place.
                manager1.startProcessing();
                return;
            }
            case 23:
                // Kind 23: a canceled source task cancels the result task without calling the
                // continuation; otherwise the continuation's return value completes the result
                // task.
                if (((Task) this.primary).isCanceled()) {
                    ((ContinuationRunner) this.secondary).resultTask.cancel();
                } else {
                    Object result;
                    try {
                        result = ((Continuation) ((ContinuationRunner) this.secondary).continuation)
                                .then((Task) this.primary);
                    } catch (RuntimeExecutionException e) {
                        // The wrapper is unwrapped so the result task fails with the original
                        // cause when that cause is an Exception; a cause that is an Error, or no
                        // cause, fails it with the wrapper itself.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationRunner) this.secondary).resultTask.fail((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationRunner) this.secondary).resultTask.fail(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationRunner) this.secondary).resultTask.fail(e);
                        // Every failure path returns here, so complete() is reached only when
                        // then() returned normally.
                        return;
                    }
                    ((ContinuationRunner) this.secondary).resultTask.complete(result);
                }
                return;
            default:
                // The listener is read and called while holding the notifier's lock, so code using
                // the same lock cannot swap or clear it mid-call; a null listener means nothing is
                // reported, and getResult() is also called under the lock.
                synchronized (((SuccessNotifier) this.secondary).lock) {
                    OnSuccessListener listener = ((SuccessNotifier) this.secondary).listener;
                    if (listener != null) {
                        listener.onSuccess(((Task) this.primary).getResult());
                    }
                }
                return;
        }
    }

    /**
     * Kind 2 stores the surface as primary and the holder as secondary.
     */
    public SwitchTask(PlayerSurfaceHolder holder, Surface surface) {
        this.kind = 2;
        this.secondary = holder;
        this.primary = surface;
    }
}
