package app.transcode;

import app.options.Options;

import app.resource.Resource;

/**
 * Converts a resource of type Z into one of type R, using the given options.
 */
public interface ResourceTranscoder<Z,R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
