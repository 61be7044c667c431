package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.ledlight.activity.MainActivity;

import java.util.List;
import java.util.TimerTask;

/**
 * Watches the foreground app and returns to MainActivity once the system settings are
 * showing and this keyboard has been enabled there.
 */
public class SettingsWatchTask extends TimerTask {

    ActivityManager activityManager;
    Context context;

    @SuppressLint("Instantiatable")
    public SettingsWatchTask(Context context, boolean isKeyOn) {
        this.context = context;
        this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void run() {
        // Stays the settings package if every lookup below fails, so the return to MainActivity
        // then depends only on the keyboard check.
        String currentApp = "com.android.settings";
        try {
            List<ActivityManager.RunningTaskInfo> taskInfo = this.activityManager.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                taskInfo.get(0).topActivity.getPackageName().equals(this.context.getPackageName());
            }
            // Above API 20 the name of the first running process is used instead of the top task's
            // package.
            currentApp = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH ? this.activityManager.getRunningAppProcesses().get(0).processName : this.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        } catch (Exception e) {
            try {
                currentApp = this.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            } catch (Exception e2) {
            }
        }
        if (currentApp.equals("com.android.settings") && isKeyboardEnabled(this.context)) {
            Intent intent = new Intent(this.context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.context.startActivity(intent);
            // Stops this task after the first launch so MainActivity is not started again on later
            // runs.
            cancel();
        }
    }

    private boolean isKeyboardEnabled(Context context) {
        // Matches by substring of the list's text form, so any enabled entry mentioning this
        // package counts.
        if (((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }
}
