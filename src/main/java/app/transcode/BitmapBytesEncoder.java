/*
 * Turns a bitmap resource into JPEG bytes at quality 100 and returns them as a new bytes resource,
 * recycling the source.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class BitmapBytesEncoder implements ResourceTranscoder<Bitmap,byte[]>{
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> bitmapResource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = bitmapResource.get();
        bitmap.compress(this.format,this.quality,stream);
        // Recycling comes only after compress has written all the bytes; the caller must not use
        // the source resource after this call.
        bitmapResource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
