package com.tordefen;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command: runs the program from its launcher as a phone would and writes a
 * PNG of each screen it reaches (mvn test -Dtest=StartApp). Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    static {
        AppRunner.startBackend();
    }

    @Test
    public void run() {
        AppRunner runner = new AppRunner(new File("target/screens"));
        Activity top = runner.launch();
        assertNotNull(top);
        runner.follow(Duration.ofSeconds(2));
        runner.snapshot(runner.top());
    }
}
