package com.tordefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tordefen.team_main.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** A cold start from the launcher, logged out: the splash over the main screen, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        TestApp.startBackend();
    }

    @Test
    public void loggedOutLaunchShowsSplashThenLogin() throws Exception {
        File dir = Files.createTempDirectory("screens").toFile();
        Activity top = new AppRunner(dir).launch();
        assertEquals(LoginActivity.class, top.getClass());
        String[] shots = dir.list();
        Arrays.sort(shots);
        assertTrue(shots[0], shots[0].endsWith("-SplashActivity.png"));
    }
}
