package app.cache2;

import androidx.fragment.app.o0_2;

import java.util.List;

/**
 * Callback for job results and for changes to a job inside a list.
 */
public interface JobListener {
    <T> void onResult(T result, o0_2 tag);
    public void notifyChanged(Job job,int index,List<Job> list,Job parent);
}
