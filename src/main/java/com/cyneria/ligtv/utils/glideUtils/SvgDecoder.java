/*
 * Decodes an InputStream into an AndroidSVG SVG document for Glide and returns it in a
 * SimpleResource. A requested width or height replaces the document's own size, and a parse error
 * is rethrown as an IOException.
 */
package com.cyneria.ligtv.utils.glideUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Accepts every stream without reading it, so a stream that is not SVG is only rejected
        // when parsing throws in decode.
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // At Target.SIZE_ORIGINAL the parsed document is left untouched.
            if (width != Target.SIZE_ORIGINAL) svg.setDocumentWidth(width);
            if (height != Target.SIZE_ORIGINAL) svg.setDocumentHeight(height);
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Wraps the library's parse exception in the IOException that decode declares, keeping
            // the cause attached.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
