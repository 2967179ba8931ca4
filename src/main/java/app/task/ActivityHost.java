/*
 * Lets code start an activity for a result and reach its hosting Activity.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    public void startActivityForResult(Intent intent, int requestId);
    public Activity getActivity();
}
