package app.transcode;

import app.options.Options;

import android.graphics.Bitmap;

import app.resource.Resource;

import java.io.ByteArrayOutputStream;

import app.bytes.BytesResource;

public class BitmapBytesEncoder implements ResourceTranscoder<Bitmap,byte[]>{
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    /**
     * Output is always JPEG at quality 100, so any alpha channel is lost. The source is recycled
     * after compressing, so callers must not use it afterward.
     */
    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> bitmapResource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = bitmapResource.get();
        bitmap.compress(this.format,this.quality,stream);
        bitmapResource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
