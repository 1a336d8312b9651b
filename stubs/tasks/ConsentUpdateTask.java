package tasks;

import android.app.Activity;

import consent.ConsentComponents;
import consent.ConsentState;
import consent.LoadedForm;
import consent.MainThread;

import k5.d_2;

import params.RequestParameters;

import requests.RequestHandler;

import ui.FailureListener;

/**
 * Stand-in for the consent SDK's update of the consent information: the consent is required until
 * the user has chosen; then a form is loaded and handed to the listener on the main thread.
 */
public final class ConsentUpdateTask implements Runnable {
    public final Activity activity;
    public final d_2 listener;
    public final FailureListener failureListener;

    public ConsentUpdateTask(RequestHandler handler, Activity activity, RequestParameters params, d_2 listener, FailureListener failureListener) {
        // The handler and params are dropped and no server is asked, while the library's update
        // sends the params in a network request.
        this.activity = activity;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        try {
            ConsentComponents components = ConsentComponents.from(activity);
            ConsentState state = components.state;
            synchronized (state.lock) {
                if (state.status != 3) {
                    state.status = 2;
                }
                state.updateRequested = false;
            }
            MainThread.handler.post(() -> {
                LoadedForm form = new LoadedForm(components);
                components.formManager.loadedForm.set(form);
                listener.i(form);
            });
        } catch (RuntimeException e) {
            MainThread.handler.post(() -> failureListener.onConsentInfoUpdateFailure(e));
        }
    }
}
