// The device: runs the app under Robolectric, the host here, and takes typed commands.
package com.tellator.edu.device;

import com.tellator.edu.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Not a test of the suite (its name does not end in Test): {@link DeviceMain} runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DeviceSession {

    @BeforeClass
    public static void startServer() {
        // before the app's classes load: Api reads api.baseUrl then
        TestSupport.startServer();
    }

    @Test
    public void run() throws Exception {
        Device device = Device.launch(false);
        String script = System.getProperty("device.commands", "");
        BufferedReader in = script.isEmpty()
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : Files.newBufferedReader(Paths.get(script), StandardCharsets.UTF_8);
        for (String line; device.isOpen() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (!device.command(line)) {
                break;
            }
        }
        System.out.println("bye");
    }
}
