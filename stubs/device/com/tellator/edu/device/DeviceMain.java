// The device: runs the app under Robolectric, the host here, outside the test suite.
package com.tellator.edu.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as on a device and takes typed commands (see {@link DeviceSession}):
 *   mvn -q test-compile exec:exec@device                          (commands from stdin)
 *   mvn -q test-compile exec:exec@device -Ddevice.commands=FILE   (commands from a file)
 */
public final class DeviceMain {
    private DeviceMain() {
    }

    public static void main(String[] args) {
        // what surefire's systemPropertyVariables set for the tests (pom.xml): Retrofit then calls back
        // on the main looper
        System.setProperty("java.vm.name", "Dalvik");
        Result r = new JUnitCore().run(DeviceSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
