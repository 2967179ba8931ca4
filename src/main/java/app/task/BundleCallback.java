/*
 * Receives the outcome of a request as a status code or a Bundle.
 */
package app.task;

import android.os.Bundle;

public interface BundleCallback {

    public void onStatus(int code);

    public void onBundle(Bundle bundle);
}
