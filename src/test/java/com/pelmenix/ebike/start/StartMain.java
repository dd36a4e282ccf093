package com.pelmenix.ebike.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry point. Robolectric has no public non-JUnit entry (the Android classes must be loaded
 * by its sandbox class loader, which its JUnit runner sets up), so this drives JUnit on {@link StartProgram}.
 */
public final class StartMain {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(Request.method(StartProgram.class, "start"));
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    // Robolectric and the backend stand-in leave non-daemon threads behind: exit explicitly.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
