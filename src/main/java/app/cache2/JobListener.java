/*
 * Callback contract: one method takes a typed result with a value callback, the other reports
 * key-path changes.
 */
package app.cache2;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public interface JobListener {
    <T> void onResult(T result, LottieValueCallback tag);
    public void notifyChanged(KeyPath job,int index,List<KeyPath> list,KeyPath parent);
}
