/*
 * Keeps the running Application in a static field once onCreate runs, so static helpers can reach
 * a Context.
 */
package app;

import android.app.Application;

/**
 * The application, declared in the manifest; AppPrefs reads its preferences through it.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
