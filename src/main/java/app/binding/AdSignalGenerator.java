/*
 * Serves as several unrelated holders that share nine Object fields, with each constructor
 * deciding what those fields contain. The RootComponent constructor wires a cached provider graph
 * for one ad unit. The one-argument constructor, together with setEventSink and setExtras, feeds
 * build(), which casts the fields to modules and assembles an AdComponentImpl. The TaskGraph
 * constructor supplies what buildSignals and buildRequestParcel read, and the view constructor
 * only stores widgets. Each method casts fields back to the type it expects, so a field holding
 * another type makes that cast throw ClassCastException.
 */
package app.binding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.s_2;

import com.ralrobex.all.page.connection.StateButton;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.c9_2;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.z4_2;

import adcore.AdComponent;
import adcore.AdComponentBuilder;
import adcore.AdComponentImpl;
import adcore.AdEventSink;
import adcore.AdModule;
import adcore.AdUnitParams;
import adcore.CachedProvider;
import adcore.ClientInfo;
import adcore.CompositeFactory;
import adcore.DefaultProviders;
import adcore.EventModule;
import adcore.InstanceProvider;
import adcore.LazyProvider;
import adcore.LoaderModule;
import adcore.OptionsModule;
import adcore.PendingResult;
import adcore.ProviderFactory;
import adcore.RenderModule;
import adcore.ReportingModule;
import adcore.RequestParcelFunction;
import adcore.RootComponent;
import adcore.RuntimeConfig;
import adcore.SessionFactory;
import adcore.SessionState;
import adcore.TaskGraph;
import adcore.ValueProvider;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import settings.SettingsModule;
import storage.StorageModule;
import timing.TimingModule;
import tracking.TrackingModule;

public final class AdSignalGenerator implements AdComponentBuilder {
    /**
     * Set by every constructor to the RootComponent, TaskGraph or outer FrameLayout. build() reads
     * it as RootComponent, and the two request methods read it as TaskGraph.
     */
    public final Object owner;
    public Object configProvider;
    public Object signalsProvider;
    public Object signalProvider;
    public Object requestProvider;
    public Object responseProvider;
    public Object keyProvider;
    public Object dispatcherProvider;
    public Object selfReference;

    /**
     * Sets only owner. The other fields build() reads are public and stay null here; setEventSink
     * and setExtras assign only dispatcherProvider and responseProvider.
     */
    public AdSignalGenerator(RootComponent rootComponent) {
        this.owner = rootComponent;
    }

    /**
     * Order matters: the context, params and key InstanceProviders and the cached config and
     * session providers must exist before the dispatcher factory uses them. The cached dispatcher
     * must exist before the response factory, which takes it as an input.
     */
    public AdSignalGenerator(RootComponent rootComponent, Context context, String str, AdUnitParams adUnitParams) {
        this.owner = rootComponent;
        this.selfReference = this;
        // Each argument is null-checked just before it is wrapped, so a null context, params or
        // key throws NullPointerException before any field past selfReference is set.
        Objects.requireNonNull(context, "instance cannot be null");
        this.configProvider = new InstanceProvider(context);
        Objects.requireNonNull(adUnitParams, "instance cannot be null");
        this.signalProvider = new InstanceProvider(adUnitParams);
        Objects.requireNonNull(str, "instance cannot be null");
        this.keyProvider = new InstanceProvider(str);
        ValueProvider<RuntimeConfig> runtimeConfigProvider = rootComponent.runtimeConfigProvider;
        ValueProvider runtimeConfigFactory = new ProviderFactory(runtimeConfigProvider, 25);
        Object unset = CachedProvider.UNSET;
        // Wraps only when the factory is not already a CachedProvider, so there is at most one
        // cache layer; the same test repeats for session, dispatcher and response.
        ValueProvider cachedRuntimeConfig = runtimeConfigFactory instanceof CachedProvider ? runtimeConfigFactory : new CachedProvider(runtimeConfigFactory);
        this.signalsProvider = cachedRuntimeConfig;
        ValueProvider<SessionState> sessionStateProvider = rootComponent.sessionStateProvider;
        ValueProvider sessionFactory = new SessionFactory(sessionStateProvider, 2);
        ValueProvider cachedSession = sessionFactory instanceof CachedProvider ? sessionFactory : new CachedProvider(sessionFactory);
        this.requestProvider = cachedSession;
        // The fields are typed Object, so each provider stored above is cast back to ValueProvider
        // before it is passed on.
        ValueProvider contextProvider = (ValueProvider) this.configProvider;
        ValueProvider<Executor> executorProvider = rootComponent.executorProvider;
        ValueProvider<c2_2> serviceProvider = rootComponent.serviceProvider;
        ValueProvider dispatcherFactory = new CompositeFactory(contextProvider, executorProvider, serviceProvider, cachedRuntimeConfig, cachedSession, DefaultProviders.shared, 9);
        ValueProvider cachedDispatcher = dispatcherFactory instanceof CachedProvider ? dispatcherFactory : new CachedProvider(dispatcherFactory);
        this.dispatcherProvider = cachedDispatcher;
        ValueProvider contextInstance = (ValueProvider) this.configProvider;
        ValueProvider paramsInstance = (ValueProvider) this.signalProvider;
        ValueProvider keyInstance = (ValueProvider) this.keyProvider;
        ValueProvider runtimeConfig = (ValueProvider) this.signalsProvider;
        ValueProvider session = (ValueProvider) this.requestProvider;
        // Reuses the local cachedDispatcher rather than re-reading dispatcherProvider, and reads
        // runtime config and session back from the fields set earlier.
        ValueProvider responseFactory = new CompositeFactory(contextInstance, paramsInstance, keyInstance, cachedDispatcher, runtimeConfig, session, 3);
        this.responseProvider = responseFactory instanceof CachedProvider ? responseFactory : new CachedProvider(responseFactory);
    }

    /**
     * Maps its nine arguments in order onto fields with unrelated names. owner (TaskGraph),
     * requestProvider (LazyProvider) and responseProvider (t2_2) are the three that the request
     * methods cast back.
     */
    public AdSignalGenerator(TaskGraph taskGraph, ClientInfo clientInfo, ApplicationInfo applicationInfo, String str, List list, PackageInfo packageInfo, LazyProvider lazyRequest, String str2, t2_2 signalSource) {
        this.owner = taskGraph;
        this.selfReference = clientInfo;
        this.configProvider = applicationInfo;
        this.signalProvider = str;
        this.keyProvider = list;
        this.signalsProvider = packageInfo;
        this.requestProvider = lazyRequest;
        this.dispatcherProvider = str2;
        this.responseProvider = signalSource;
    }

    @Override
    public final AdComponentBuilder setEventSink(AdEventSink eventSink) {
        // build() later casts this field to AdEventSink; returns this so calls can be chained.
        this.dispatcherProvider = eventSink;
        return this;
    }

    @Override
    public final AdComponent build() {
        // Each field is cast before c9_2.g receives it with the expected class, so a field of the
        // wrong type fails at the cast, in this order.
        c9_2.g((EventModule) this.selfReference, EventModule.class);
        c9_2.g((LoaderModule) this.configProvider, LoaderModule.class);
        c9_2.g((RenderModule) this.signalProvider, RenderModule.class);
        c9_2.g((ReportingModule) this.keyProvider, ReportingModule.class);
        c9_2.g((AdModule) this.signalsProvider, AdModule.class);
        c9_2.g((t2_2) this.requestProvider, t2_2.class);
        // Creates new Storage, Timing, Tracking, Options and Settings modules on every call, so
        // two builds never receive the same module instances.
        return new AdComponentImpl((RootComponent) this.owner, (AdModule) this.signalsProvider, (t2_2) this.requestProvider, new StorageModule(2), new TimingModule(4), new TrackingModule(5), new OptionsModule(0), (EventModule) this.selfReference, (LoaderModule) this.configProvider, new SettingsModule(3), (RenderModule) this.signalProvider, (ReportingModule) this.keyProvider, null, (AdEventSink) this.dispatcherProvider, (h4_2) this.responseProvider);
    }

    /**
     * Requires the TaskGraph constructor. It asks responseProvider for a pending Bundle, starting
     * from an empty one, then wraps that in a SIGNALS task on the owner graph and starts it.
     */
    public final PendingResult<Bundle> buildSignals() {
        TaskGraph taskGraph = (TaskGraph) this.owner;
        PendingResult<Bundle> pending = ((t2_2) this.responseProvider).j(new Bundle());
        z4_2 task = z4_2.SIGNALS;
        return s_2.t(pending, task, taskGraph).start();
    }

    @Override
    public final AdComponentBuilder setExtras(h4_2 extras) {
        // build() casts this same field to h4_2, while buildSignals casts it to t2_2, so which
        // setter or constructor filled it decides which method can use it.
        this.responseProvider = extras;
        return this;
    }

    /**
     * Each call starts a fresh signals task, then combines it with the pending result from the
     * LazyProvider under REQUEST_PARCEL. RequestParcelFunction receives both this and that same
     * signals result.
     */
    public final PendingResult<d1_2> buildRequestParcel() {
        PendingResult<Bundle> signals = buildSignals();
        TaskGraph taskGraph = (TaskGraph) this.owner;
        z4_2 task = z4_2.REQUEST_PARCEL;
        return taskGraph.combine(task, signals, (PendingResult) ((LazyProvider) this.requestProvider).get()).transform(new RequestParcelFunction(this, signals)).start();
    }


    /**
     * Stores nine views in the same Object fields. No method here reads them with these view
     * types.
     */
    public AdSignalGenerator(FrameLayout frameLayout, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, StateButton stateButton, TextView textView3, ImageView imageView3, FrameLayout frameLayout2) {
        this.owner = frameLayout;
        this.configProvider = textView;
        this.signalsProvider = imageView;
        this.signalProvider = textView2;
        this.requestProvider = imageView2;
        this.responseProvider = stateButton;
        this.keyProvider = textView3;
        this.dispatcherProvider = imageView3;
        this.selfReference = frameLayout2;
    }
}
