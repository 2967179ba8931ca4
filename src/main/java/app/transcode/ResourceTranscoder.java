/*
 * Contract for converting a resource of one type into another type.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z,R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
