/*
 * Uses four stored objects in three different ways, one for each interface method. create treats
 * them as factories and builds a PackSessionHandler, and get treats them as providers and builds a
 * WorkStarter. requestAd treats them as an ad container, a signal loader, a signal sink and a
 * signal store, and either records or looks up a signal for a request string. Each path casts the
 * fields to its own types, so an instance works only in the role its arguments were chosen for.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ads.AdFlags;
import ads.AdWebContainer;
import ads.ResultListener;
import ads.SignalLoader;
import ads.SignalLookupCallback;
import ads.SignalRecord;
import ads.SignalSink;
import ads.SignalStore;

import assetpacks.PackExtractor;
import assetpacks.PackSessionHandler;
import assetpacks.PackStore;
import assetpacks.SessionRegistry;

import binding.BindingFactory;

import client.ClientComponents;
import client.ClientSettings;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import core.Factory;

import javax.inject.Provider;

import internal.AdServices;

import app.eventstore.EventStore;

import scheduling.WorkPlanner;
import scheduling.WorkStarter;

import sync.SyncGuard;

import tasks.TaskRunner;

public final class SignalTask implements BindingFactory, ResultListener, Factory {

    public final Object sourceA;
    public final Object sourceB;
    public final Object sourceC;
    public final Object sourceD;

    public SignalTask(Object j, Object x, Object h, Object r) {
        this.sourceA = j;
        this.sourceB = x;
        this.sourceC = h;
        this.sourceD = r;
    }


    @Override
    public Object create() {
        // The four results go to the handler in field order: registry, store, extractor, runner.
        Object dataVendorCandidate = ((Factory) sourceA).create();
        Object logInterceptorCandidate = ((Factory) sourceB).create();
        Object permissionHandlerCandidate = ((Factory) sourceC).create();
        Object configInterceptorCandidate = ((Factory) sourceD).create();



        return new PackSessionHandler((SessionRegistry) dataVendorCandidate,
                (PackStore) logInterceptorCandidate,
                (PackExtractor) permissionHandlerCandidate,
                (TaskRunner) configInterceptorCandidate);
    }

    @Override
    public void requestAd(Object newOptions) {

        String request = (String) newOptions;

        // The container's collectLocally setting decides between storing the signal locally and
        // looking it up through the loader.
        boolean collectLocally = ((AdWebContainer) sourceA).getSettings().collectLocally;
        if (collectLocally)
        {

            AdServices services = AdServices.instance;
            long currentTimeMillis = System.currentTimeMillis();

            String adId = ((AdWebContainer) sourceA).getInfo().id;
            AdWebContainer adView = ((AdWebContainer) sourceA);

            // Type 2 when the context check passes, or when the alternate type is enabled and requested.
            int signalType = 1;
            // A passing context check short-circuits, so the flag is read only when the check
            // fails. A null flag value would throw on unboxing.
            if (services.deviceUtils.checkContext(adView.getContext())
                    || ((Boolean) ClientSettings.instance.flags.get(AdFlags.altSignalTypeEnabled)
                    && adView.getSettings().altSignalType)) {
                signalType = 2;
            }

            // The record keeps the ad id, the request string, the chosen type (1 or 2) and the
            // current time in milliseconds.
            SignalRecord record = new SignalRecord(adId, request, signalType, currentTimeMillis);

           ((SignalStore) sourceD).add(record);
        } else
        {
            // When the lookup flag is off, the sink receives the request with a null result at
            // once.
            if (((Boolean) ClientSettings.instance.flags.get(AdFlags.signalLookupEnabled))) {
                SignalLoader loader = (SignalLoader) sourceB;
                SignalSink sink = (SignalSink) sourceC;

                ListenableFuture pending = loader.load(request, loader.options.value, ClientComponents.instance.random);
                // The lookup is bounded by a timeout flag, read as milliseconds on the loader's
                // scheduler. Its callback runs on the loader's executor and gets the loader, the
                // sink and the request.
                Futures.addCallback(Futures.withTimeout(pending, ((Integer) ClientSettings.instance.flags.get(AdFlags.signalLookupTimeout)).intValue(), TimeUnit.MILLISECONDS, loader.scheduler), new SignalLookupCallback(loader, sink, request), loader.executor);
            } else {
                ((SignalSink) sourceC).report(request, null);
            }
        }

    }

    @Override
    public void onFailure(Throwable exception) {
        // Failures are ignored.
    }


    @Override
    public Object get() {
        // Providers are read in field order, giving WorkStarter the executor, event store, planner
        // and guard.
        Executor handlerCandidate = (Executor) ((Provider) sourceA).get();
        EventStore measurementInterceptorCandidate = (EventStore) ((Provider) sourceB).get();
        WorkPlanner tagInterceptorCandidate = (WorkPlanner) ((Provider) sourceC).get();
        SyncGuard preferenceReceiverCandidate = (SyncGuard) ((Provider) sourceD).get();



        return new WorkStarter(handlerCandidate, measurementInterceptorCandidate,
                tagInterceptorCandidate,
                preferenceReceiverCandidate);
    }
}
