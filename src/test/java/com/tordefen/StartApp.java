package com.tordefen;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tordefen.team_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import devserver.State;

/**
 * The README's start command: runs the program from its launcher as a phone would and writes a
 * PNG of each screen it reaches (mvn test -Dtest=StartApp). With -Dphone=NUMBER it then logs in as
 * a person would: agrees to the privacy terms, asks for the SMS code, reads it from the
 * replacement's state (State.lastSmsCode) and types it in. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    static {
        TestApp.startBackend();
    }

    @Test
    public void run() {
        AppRunner runner = new AppRunner(new File("target/screens"));
        Activity top = runner.launch();
        assertNotNull(top);
        String phone = System.getProperty("phone");
        if (phone != null) {
            if (State.get().userByPhone(phone) == null) {
                State.get().createUser(phone, "用户" + phone.substring(phone.length() - 4), null);
            }
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                privacy.findViewById(com.almevan.team_common.R.id.tv_compliance_agree).performClick();
            }
            ((CheckBox) top.findViewById(R.id.cb_login_agreement)).setChecked(true);
            type(top, phone);
            runner.follow(Duration.ofSeconds(2));
            System.out.println("SMS code from the replacement: " + State.lastSmsCode(phone));
            type(top, State.lastSmsCode(phone));
            top = runner.follow(Duration.ofSeconds(10));
        }
        runner.snapshot(top);
    }

    private static void type(Activity login, String text) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(text);
        login.findViewById(R.id.tv_login_send).performClick();
    }
}
