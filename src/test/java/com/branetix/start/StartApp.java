package com.branetix.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The host's part of a start (`mvn -q test-compile exec:exec@start`): Robolectric has no entry
 * point outside JUnit, so this runs {@link StartScreen}, which starts the stand-in server and the
 * app's launcher activity, prints the screens' texts and saves pictures of them.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
