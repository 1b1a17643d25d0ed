/*
 * Opens streams by name on files in the app's private files directory, passing any IOException to
 * the caller.
 */
package com.pelrario.engine;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Files in the app's private storage
public class Storage {
    private final Context context;

    public Storage(Context context) {
        this.context = context;
    }

    public InputStream openInput(String name) throws IOException {
        return context.openFileInput(name);
    }

    /**
     * MODE_PRIVATE replaces an existing file of that name rather than appending to it.
     */
    public OutputStream openOutput(String name) throws IOException {
        return context.openFileOutput(name, Context.MODE_PRIVATE);
    }
}
