package app.transcode;

import app.options.Options;

import app.resource.Resource;

/**
 * Identity transcoder that returns the same resource and ignores the options.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z,Z>{
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> zResource, Options options) {
        return zResource;
    }
}
