// Replacement for the save-restoring library that the game ships with, which no registry serves: it
// copies the saves bundled under assets/savegame/ into the app's data folder and keeps files already there.
package com.savegame;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class SavesRestoringPortable {

    private static final String TAG = "SavesRestoringPortable";
    private static final String ROOT = "savegame";

    public static void DoSmth(Context context) {
        AssetManager assets = context.getAssets();
        File dataDir = new File(context.getApplicationInfo().dataDir);
        try {
            for (String name : assets.list(ROOT)) {
                restore(assets, ROOT + "/" + name, dataDir);
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot list " + ROOT, e);
        }
    }

    // A device lists one level at a time and a file lists as empty; Robolectric may list nested paths at once.
    private static void restore(AssetManager assets, String path, File dataDir) throws IOException {
        String[] names = assets.list(path);
        if (names != null && names.length > 0) {
            for (String name : names) {
                restore(assets, path + "/" + name, dataDir);
            }
            return;
        }
        File target = new File(dataDir, path.substring(ROOT.length() + 1));
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path)) {
            Files.copy(in, target.toPath());
        } catch (IOException e) {
            // A partly written copy would pass for the player's own file on every later start.
            target.delete();
            Log.e(TAG, "Cannot restore " + path, e);
        }
    }
}
