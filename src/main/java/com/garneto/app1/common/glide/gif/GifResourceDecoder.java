/*
 * Glide first asks handles whether a stream is a GIF, which runs its image header parsers on the
 * stream. Only then does it call decode, which reads the whole stream into memory and wraps the
 * bytes in a GifDrawable2 inside a DrawableResource. The resource reports the encoded byte count
 * as its size and stops the animation when Glide recycles it.
 */
package com.garneto.app1.common.glide.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Decodes GIF streams into GifDrawable2; other formats are left to Glide's own decoders.
 */
public class GifResourceDecoder implements ResourceDecoder<InputStream, GifDrawable2> {

    private final List<ImageHeaderParser> parsers;
    private final ArrayPool arrayPool;

    public GifResourceDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // Any other type returns false, so Glide moves on to its other decoders for the same
        // stream.
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable2> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // GifDrawable2 decodes from a single byte array, so the stream is read to its end in 8 KB
        // chunks; the requested width and height are not used here.
        while ((n = source.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        GifDrawable2 drawable = new GifDrawable2(out.toByteArray());
        return new DrawableResource<GifDrawable2>(drawable) {
            @NonNull
            @Override
            public Class<GifDrawable2> getResourceClass() {
                return GifDrawable2.class;
            }

            @Override
            public int getSize() {
                // Glide's memory cache counts this size, which is the encoded length rather than
                // the size of the decoded frames.
                return drawable.getByteCount();
            }

            @Override
            public void recycle() {
                drawable.stop();
            }
        };
    }
}
