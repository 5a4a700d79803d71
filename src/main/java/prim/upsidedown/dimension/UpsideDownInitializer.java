/*
 * Copies the top level of the overworld's region folder into the Upside Down dimension's region
 * folder, so that dimension starts from the overworld's saved data. An empty marker file in the
 * same save directory makes later calls return early unless force is set. A forced run first
 * clears the plain files in the target folder. If any IOException escapes, the run stops before
 * the marker is written, so the next call copies again.
 */
package prim.upsidedown.dimension;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;

public class UpsideDownInitializer {

    /**
     * Only whether this file exists is checked; its content is never read.
     */
    private static final String INIT_MARKER_FILE = "UpsidedownInitCheck";

    /**
     * overworld gives both the source folder and the marker path, and upsideDown gives the target
     * path. A null player only means no text is sent. With force set, the copy runs even when the
     * marker exists.
     */
    public static void initialize(class_3218 overworld, class_3218 upsideDown, class_3222 player, boolean force) {
        Path markerFilePath = overworld.method_8503().method_27050(class_5218.field_24188)
                .resolve(INIT_MARKER_FILE);

        // Skip if already initialized and not forcing
        if (Files.exists(markerFilePath) && !force) {
            return;
        }

        if (player != null) player.method_7353(class_2561.method_43470("Initializing the Upside Down..."), false);

        try {
            Path overworldRegions = overworld.method_8503().method_27050(class_5218.field_24188).resolve("region");
            // The path is save/dimensions/A/B/region, where A and B are the two strings read from
            // upsideDown's key.
            Path upsideDownRegions = upsideDown.method_8503().method_27050(class_5218.field_24188)
                    .resolve("dimensions")
                    .resolve(upsideDown.method_27983().method_29177().method_12836())
                    .resolve(upsideDown.method_27983().method_29177().method_12832())
                    .resolve("region");


            // This throws before anything is created or deleted, so the target stays untouched and
            // no marker is written.
            if (!Files.exists(overworldRegions)) {
                throw new IOException("Overworld region directory not found: " + overworldRegions);
            }


            Files.createDirectories(upsideDownRegions);


            // A forced run first deletes the plain files in the target folder. Subdirectories stay,
            // and a failed delete is only logged.
            if (force) {
                // listFiles returns null when the folder cannot be listed, and the null check
                // turns that into nothing to delete.
                File[] existingFiles = upsideDownRegions.toFile().listFiles();
                if (existingFiles != null) {
                    for (File file : existingFiles) {
                        if (file.isFile()) {
                            try {
                                Files.delete(file.toPath());
                            } catch (IOException e) {
                                System.err.println("Failed to delete file: " + file.getAbsolutePath());
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }


            // Only direct children are copied, and their names are kept. A copy error skips the
            // remaining files through the outer catch.
            File[] regionFiles = overworldRegions.toFile().listFiles();
            if (regionFiles != null) {
                for (File file : regionFiles) {
                    Path targetFile = upsideDownRegions.resolve(file.getName());
                    // Replaces a file an earlier run copied before it failed.
                    Files.copy(file.toPath(), targetFile, StandardCopyOption.REPLACE_EXISTING);
                }
            }


            // This is reached only after every copy succeeded; the empty array creates the marker
            // or truncates an existing one.
            Files.write(markerFilePath, new byte[0]);

            //after initialization
            if (player != null) {
                player.method_7353(class_2561.method_43470("The Upside Down has been successfully initialized!"), false);
                player.field_13987.method_14367(class_2561.method_43470("Your world must be restarted for changes to take effect, If you are on a server, please restart it now!"));
            }
        } catch (IOException e) {
            // The marker is still absent here, so a later unforced call retries.
            if (player != null) {
                player.method_7353(class_2561.method_43470("Failed to initialize the Upside Down: " + e.getMessage()), false);
            }
            e.printStackTrace();
        }
    }
}
