/*
 * Keeps registered transcoders and lists which target classes a source class can be turned into
 * for a requested type.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<TranscoderEntry<?,?>> entries = new ArrayList<>();

    public synchronized <Z,R> List<Class<R>> getTranscodeClasses(Class<Z> from, Class<R> to){
        List<Class<R>> classes = new ArrayList<>();
        // If the requested type already fits the source, only that type is returned and no entry
        // is read; for example, Bitmap to Object yields [Object].
        if (to.isAssignableFrom(from)){
            classes.add(to);
            return classes;
        }
        for (TranscoderEntry<?,?> entry:entries){
            // Entries are scanned in registration order, and each target class is added only once;
            // with no match the list is empty.
            if (entry.matches(from,to) && !classes.contains(entry.resourceClass)){
                classes.add((Class<R>) entry.resourceClass);
            }
        }
        return classes;
    }

    public static final class TranscoderEntry<Z,R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z,R> transcoder;

        public TranscoderEntry(Class<Z> source, Class<R> target, ResourceTranscoder<Z,R> transcoder){
            this.sourceClass = source;
            this.resourceClass = target;
            this.transcoder = transcoder;
        }
        public boolean matches(Class<?> source,Class<?> target){
            return this.sourceClass.isAssignableFrom(source) && target.isAssignableFrom(this.resourceClass);
        }
    }
}
