/*
 * Tries the decoders in list order on the rewound data and stops at the first one that returns a
 * resource. That resource goes to the callback before the transcoder, so the callback can replace
 * it. Each decoder's failure is collected, and if none succeeds they are thrown together in one
 * LoadException.
 */
package unnamed;

import android.support.v4.util.Pools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes data with the first decoder that handles it, lets the callback act on the decoded
 * resource, then transcodes it.
 */
public class DecodeStep<DataType, ResourceType, Transcode> {
    public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    public final PassThroughTranscoder<ResourceType, Transcode> transcoder;
    public final String failureMessage;

    public DecodeStep(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                      List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
                      PassThroughTranscoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
        this.decoders = decoders;
        this.transcoder = transcoder;
        // Built once per step; for example, InputStream, Bitmap and Drawable give Failed
        // DecodePath{InputStream->Bitmap->Drawable}.
        this.failureMessage = "Failed DecodePath{" + dataClass.getSimpleName() + "->"
                + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public Resource<Transcode> decode(RewindableData<DataType> rewinder, int width, int height, Options options,
                                      Callback<ResourceType> callback) throws LoadException {
        List<Throwable> exceptions = new ArrayList<>();
        Resource<ResourceType> decoded = null;
        for (ResourceDecoder<DataType, ResourceType> decoder : decoders) {
            try {
                // The data is rewound before both the check and the decode, because handles may
                // read from it and decode must start at its beginning.
                if (decoder.handles(rewinder.rewindAndGet(), options)) {
                    decoded = decoder.decode(rewinder.rewindAndGet(), width, height, options);
                }
            } catch (IOException | RuntimeException e) {
                exceptions.add(e);
            }
            // A decoder that handles the data but returns null lets the loop go on to the next
            // decoder.
            if (decoded != null) {
                break;
            }
        }
        if (decoded == null) {
            throw new LoadException(failureMessage, exceptions);
        }
        return transcoder.transcode(callback.onResourceDecoded(decoded));
    }

    /**
     * Receives each decoded resource and returns the one to transcode.
     */
    public interface Callback<ResourceType> {
        Resource<ResourceType> onResourceDecoded(Resource<ResourceType> resource);
    }
}
