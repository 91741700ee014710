/*
 * The single static method prepares a shipped database on first run: it checks the target file and
 * streams the asset into it only when the file is absent.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped in the assets to the app's database path.
 */
public final class AssetDatabaseCopier {

    /**
     * Copies asset name to getDatabasePath(name) only when that file does not exist yet, so a
     * database written since (results, answers) survives restarts.
     */
    public static void copy(Context context, String name) throws IOException {
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        // On a fresh install the databases directory may not exist yet; mkdirs creates it.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset, which ends the loop; each chunk is at most
            // 8192 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
