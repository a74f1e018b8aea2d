package lib.support.startup.core.setup;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Starts, once the app is up, the libraries that nothing else starts: Fresco's image pipeline,
 * which the photo views (SimpleDraweeView) and the photo cache eviction use. It keeps images in
 * Java memory and decodes them with the platform decoders, so it needs no native libraries.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Application application) {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(application)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        Fresco.initialize(application, config, null, false);
    }
}
