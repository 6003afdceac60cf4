package com.veltemex.start;

import com.standin.backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start here: starts the backend stand-in where the app's setting points (unless one is
 * already listening there), then launches the manifest's launcher under Robolectric and prints
 * each screen it reaches.
 */
public final class AppStart {

    private AppStart() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = null;
        try {
            server = BackendServer.start(BackendServer.configuredPort());
        } catch (IllegalStateException alreadyRunning) {
            System.out.println("backend stand-in already running: " + alreadyRunning.getMessage());
        }
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
