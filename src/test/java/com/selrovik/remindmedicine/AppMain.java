/*
 * Runs LaunchApp through JUnitCore and prints each failure's stack trace to stderr. It then
 * reports OK or FAILED with the run time, and exits with 0 on success or 1 otherwise, so a calling
 * script can test the status.
 */
package com.selrovik.remindmedicine;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's main: runs LaunchApp (the app under Robolectric) through JUnitCore. */
public class AppMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("app run " + (result.wasSuccessful() ? "OK" : "FAILED") + " in " + result.getRunTime() + " ms");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
