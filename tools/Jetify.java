/*
 * Converts, in place, every .aar in each directory argument with one jetifier Processor built from
 * the default config, writing each result to a sibling .jetified file and then moving it over the
 * original.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Rewrites, in place, the AARs that still use the old Android support library (android.support.*)
 * to AndroidX, as the Android Gradle plugin's jetifier does for a build with enableJetifier=true.
 * Usage: java -cp <jetifier-processor and its deps> tools/Jetify.java <dir with .aar files>...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        for (String dir : args) {
            File[] aars = new File(dir).listFiles((d, n) -> n.endsWith(".aar"));
            // listFiles returns null when the path is not a readable directory; such arguments are
            // skipped.
            if (aars == null) continue;
            for (File aar : aars) {
                File out = new File(aar.getPath() + ".jetified");
                processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
                // If transform2 throws, this move is never reached and the original aar is left
                // unchanged; REPLACE_EXISTING lets the move overwrite it.
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
