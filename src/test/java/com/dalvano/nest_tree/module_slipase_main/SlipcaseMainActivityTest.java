package com.dalvano.nest_tree.module_slipase_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalvano.nest_tree.common.utils.umeng.PushHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen: how it is reached, its tabs and its login gate. */
@RunWith(RobolectricTestRunner.class)
public class SlipcaseMainActivityTest {

    @Test
    public void aNotificationClickOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushHelper.init(app);
        PushAgent.getInstance(app).getNotificationClickHandler()
                .launchApp(app, new UMessage(new JSONObject("{\"body\":{\"title\":\"t\",\"text\":\"x\"}}")));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SlipcaseMainActivity.class.getName(), started.getComponent().getClassName());
    }
}
