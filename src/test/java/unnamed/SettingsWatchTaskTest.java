package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.ledlight.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsWatchTaskTest {

    Application context = RuntimeEnvironment.getApplication();

    void show(String processName, boolean keyboardEnabled) {
        ActivityManager.RunningTaskInfo ownTask = new ActivityManager.RunningTaskInfo();
        ownTask.topActivity = new ComponentName(context, MainActivity.class);
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        shadowOf(activityManager).setTasks(List.of(ownTask));
        shadowOf(activityManager).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(processName, 1, null)));
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(keyboardEnabled ? List.of(new InputMethodInfo(context.getPackageName(), "Ime", "Ime", null)) : List.of());
    }

    @Test
    public void startBringsMainActivityBackFromSettings() throws Exception {
        show("com.android.settings", true);
        Robolectric.buildActivity(MainActivity.class).create();
        Intent intent = null;
        for (int i = 0; i < 50 && (intent = shadowOf(context).getNextStartedActivity()) == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(new ComponentName(context, MainActivity.class), intent.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void startsNothingWithoutKeyboardOrSettings() {
        show("com.android.settings", false);
        new SettingsWatchTask(context, false).run();
        show("com.example.other", true);
        new SettingsWatchTask(context, false).run();
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
