/*
 * Identity transcoder that returns the given resource unchanged; it holds no state, so one shared
 * instance is offered.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z,Z>{
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> zResource, Options options) {
        return zResource;
    }
}
