/*
 * Lets a scene read touches, switch to another scene and reach file storage.
 */
package com.pelrario.engine;

import com.pelrario.engine.core.Scene;

// What a scene asks of the program that shows it
public interface SceneManager {
    Input getInput();

    void setScene(Scene scene);

    Storage getStorage();
}
