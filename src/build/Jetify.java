import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Runs Jetifier over ARouter's archives, which are built for the support library, as
 * android.enableJetifier does in a device build. Arguments: input and output, in pairs.
 */
public class Jetify {
    public static void main(String[] args) {
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1])),
                        new FileMapping(new File(args[2]), new File(args[3]))), true, false);
    }
}
