// The "phone" (part of the start, stubs/phone): the app's activity stack in Robolectric, driven by typed commands (show, tap, type, back, wait, shot, log).
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.robolectric.Shadows.shadowOf;

public class Phone {
    static final String HELP = "commands: show | tap ID [N] | type ID TEXT... | back | pull ID | home | wait [MS] | shot FILE.png | log [WORD] | quit";

    public Phone(PrintStream out) {
        this.out = out;
    }

    /** Starts the app from its launcher activity, as a device does. */
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { resumed = activity; }
            @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        // the person using the phone has allowed what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        String launcher = launcherActivity();
        out.println("app: " + app.getClass().getName() + ", launcher: " + launcher);
        run(() -> launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcher), -1));
    }

    /** Opens a screen of the app as another app or the system would. */
    public void open(Intent intent) {
        run(() -> launch(intent, -1));
    }

    /** Runs one typed command, then lets the app settle. */
    public void command(String line) {
        String[] w = line.trim().split("\\s+", 3);
        run(() -> {
            follow();
            command(w);
        });
    }

    /** An activity on the stack, with the intent and request code it was started with. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity caller;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    final List<Entry> stack = new ArrayList<>();
    final PrintStream out;
    Application app;
    Activity resumed;
    Activity lastShown;
    int toastsSeen;
    int logsSeen;
    int notificationsSeen;

    interface Step {
        void run() throws Exception;
    }

    /** Runs a step, then lets the app settle and follows the activities it starts and finishes. */
    void run(Step step) {
        try {
            step.run();
            for (int i = 0; i < 20; i++) {
                settle();
                if (!follow()) {
                    break;
                }
            }
        } catch (Throwable t) {
            Throwable cause = t;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            out.println("error: " + t + (cause != t ? ", caused by " + cause : "") + " (stack trace on stderr)");
            t.printStackTrace();
        }
        Activity now = top();
        if (now != lastShown) {
            lastShown = now;
            out.println("screen: " + (now == null ? "(no activity: the app is closed)" : now.getClass().getName()));
        }
        // Only the latest toast's text is printed, so when one step shows several toasts the
        // earlier ones go unreported, though a device shows each of them in turn.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (; notificationsSeen < posted.size(); notificationsSeen++) {
            Notification n = posted.get(notificationsSeen);
            out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    void command(String[] w) throws Exception {
        switch (w[0]) {
            case "show":
                show();
                break;
            case "tap":
                tap(w);
                break;
            case "type": {
                View v = find(w.length > 1 ? w[1] : "", 1);
                if (!(v instanceof EditText)) {
                    out.println(v == null ? "no shown view " + w[1] : w[1] + " is not an EditText");
                } else {
                    // The text is set in one step with no key events, so key listeners and the
                    // input method never see it, while text watchers still do.
                    v.requestFocus();
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                }
                break;
            }
            case "back":
                back();
                break;
            case "pull": {
                // a finger pulls the list down to refresh it
                View v = find(w.length > 1 ? w[1] : "", 1);
                if (v instanceof SmartRefreshLayout) {
                    ((SmartRefreshLayout) v).autoRefresh();
                } else {
                    out.println(v == null ? "no shown view " + w[1] : w[1] + " is not a refresh layout");
                }
                break;
            }
            case "home": {
                // the home key: the app goes to the background, its screen stays on the stack
                Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (top != null && !top.stopped) {
                    // Only pause and stop run here, so the activity gets no onUserLeaveHint, which
                    // a device calls when the home key sends an activity to the background.
                    top.controller.pause().stop();
                    top.stopped = true;
                }
                break;
            }
            case "wait":
                long ms = w.length > 1 ? Long.parseLong(w[1]) : 1000;
                ShadowLooper looper = shadowOf(Looper.getMainLooper());
                for (long done = 0; done < ms; done += 50) {
                    looper.idleFor(Duration.ofMillis(Math.min(50, ms - done)));
                    Thread.sleep(Math.min(50, ms - done));
                    follow();
                }
                break;
            case "shot":
                shot(w.length > 1 ? w[1] : "screen.png");
                break;
            case "log":
                List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
                for (; logsSeen < logs.size(); logsSeen++) {
                    ShadowLog.LogItem item = logs.get(logsSeen);
                    String text = "VDIWEA".charAt(Math.max(0, Math.min(5, item.type - 2))) + "/" + item.tag + ": " + item.msg;
                    if (w.length < 2 || text.toLowerCase().contains(w[1].toLowerCase())) {
                        out.println(text);
                    }
                }
                break;
            default:
                out.println(HELP);
        }
    }

    /** The launcher activity from the manifest: the activity whose intent-filter has MAIN and LAUNCHER. */
    static String launcherActivity() throws Exception {
        Properties config = new Properties();
        try (InputStream in = Phone.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest"))).getDocumentElement();
        String pkg = manifest.getAttribute("package");
        NodeList filters = manifest.getElementsByTagName("intent-filter");
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            if (has(filter, "action", Intent.ACTION_MAIN) && has(filter, "category", Intent.CATEGORY_LAUNCHER)) {
                Element activity = (Element) filter.getParentNode();
                String name = activity.getAttribute(activity.hasAttribute("android:targetActivity")
                        ? "android:targetActivity" : "android:name");
                return name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
            }
        }
        throw new IllegalStateException("no LAUNCHER activity in " + config.getProperty("android_merged_manifest"));
    }

    static boolean has(Element filter, String tag, String name) {
        NodeList items = filter.getElementsByTagName(tag);
        for (int i = 0; i < items.getLength(); i++) {
            if (name.equals(((Element) items.item(i)).getAttribute("android:name"))) {
                return true;
            }
        }
        return false;
    }

    // ---- letting time pass

    /** Idles the main looper while real time passes, until no new work came for ~300 ms (at most 5 s). */
    void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long quiet = start;
        while (System.currentTimeMillis() - start < 5000) {
            if (!looper.isIdle()) {
                looper.idle();
                quiet = System.currentTimeMillis();
            } else if (backgroundBusy()) {
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(50);
            if (looper.isIdle() && System.currentTimeMillis() - quiet >= 300) {
                return;
            }
        }
    }

    /** True while a worker thread of the app (RxJava, OkHttp, Glide, AsyncTask or a plain thread) is running. */
    static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp http")
                    || name.startsWith("glide-") || name.startsWith("AsyncTask") || name.startsWith("Thread-"))) {
                return true;
            }
        }
        return false;
    }

    // ---- the activity stack

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Launches the activities the app started and finishes those that finished; true if anything changed. */
    boolean follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(s);
        }
        shadowOf(app).clearNextStartedActivities();
        Collections.reverse(started);
        boolean changed = false;
        for (ShadowActivity.IntentForResult s : started) {
            launch(s.intent, s.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).activity().isFinishing()) {
                finish(i);
                changed = true;
            }
        }
        return changed;
    }

    void launch(Intent intent, int requestCode) throws Exception {
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        if (target != null && intent.getComponent() == null) {
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        // An intent that resolves outside the app opens nothing here, unlike a device, which would
        // start the other app; a caller that gave a request code never gets a result for it.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            out.println("(started outside the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName(), true,
                Phone.class.getClassLoader()).asSubclass(Activity.class);
        int flags = intent.getFlags();
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        // All launch modes share this one stack: singleInstance is handled like singleTask, and
        // neither gets a task of its own as it may on a device.
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        int found = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).activity().getClass() == cls) {
                found = i;
            }
        }
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        if (!clearTask && found >= 0 && singleTop && (clearTop || found == stack.size() - 1)) {
            // the existing instance gets the intent; those above it go
            while (stack.size() - 1 > found) {
                finish(stack.size() - 1);
            }
            Entry e = stack.get(found);
            if (!e.stopped) {
                e.controller.pause();
            }
            e.controller.newIntent(intent);
            bringUp(e);
            return;
        }
        List<Entry> gone = new ArrayList<>();
        if (clearTask) {
            gone.addAll(stack);
        } else if (clearTop && found >= 0) {
            gone.addAll(stack.subList(found, stack.size()));
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Entry e = new Entry(Robolectric.buildActivity(cls, intent), intent, requestCode, top());
        stack.removeAll(gone);
        stack.add(e);
        e.controller.setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        Collections.reverse(gone);
        for (Entry g : gone) {
            g.controller.destroy();
        }
    }

    /** Finishes the activity at index i as a device does; the one below comes back if it was on top. */
    void finish(int i) {
        Entry e = stack.remove(i);
        boolean wasTop = i == stack.size();
        if (!e.stopped) {
            e.controller.pause();
        }
        if (e.requestCode >= 0 && e.caller != null && !e.caller.isDestroyed()) {
            ShadowActivity result = shadowOf(e.activity());
            shadowOf(e.caller).receiveResult(e.intent, result.getResultCode(), result.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            bringUp(stack.get(stack.size() - 1));
        }
        if (!e.stopped) {
            e.controller.stop();
        }
        e.controller.destroy();
    }

    void bringUp(Entry e) {
        if (e.stopped) {
            e.controller.restart();
            e.stopped = false;
        }
        e.controller.resume();
    }

    // ---- the screen

    /** The windows of the resumed activity, bottom first: its decor view, then its dialogs and popups. */
    List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity activity = resumed != null ? resumed : top();
        if (activity == null) {
            return windows;
        }
        View decor = activity.getWindow().getDecorView();
        windows.add(decor);
        List<View> decors = new ArrayList<>();
        for (Entry e : stack) {
            decors.add(e.activity().getWindow().peekDecorView());
        }
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            Activity owner = activityOf(root.getContext());
            if (!decors.contains(root) && root.getVisibility() == View.VISIBLE && root.getParent() != null
                    && (owner == null || owner == activity)) {
                windows.add(root);
            }
        }
        return windows;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    void show() {
        Activity activity = resumed != null ? resumed : top();
        out.println(activity == null ? "(no activity)" : activity.getClass().getName());
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                out.println("window " + windows.get(i).getClass().getSimpleName() + ":");
            }
            print(windows.get(i), 1);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.println("toast: " + toast);
        }
    }

    void print(View v, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(idName(v)).append(' ').append(v.getClass().getSimpleName());
        if (v instanceof TextView) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof EditText && ((EditText) v).getHint() != null) {
                line.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            }
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            line.append(" checked");
        }
        if (!v.isEnabled()) {
            line.append(" enabled=false");
        }
        if (v.isSelected()) {
            line.append(" selected");
        }
        out.println(line);
        for (View child : shownChildren(v)) {
            print(child, depth + 1);
        }
    }

    /** The visible children; of a ViewPager only its decor and the current page. */
    static List<View> shownChildren(View v) {
        List<View> children = new ArrayList<>();
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && (!(v instanceof ViewPager)
                        || ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                        || child.getLeft() == v.getScrollX())) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    String idName(View v) {
        if (v.getId() != View.NO_ID) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException notAResource) {
                // an id made in code
            }
        }
        return "-";
    }

    /** The n-th shown view with that id name, from the top window down to the first modal one. */
    View find(String id, int n) {
        List<View> windows = windows();
        int[] count = {n};
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), id, count);
            if (v != null) {
                return v;
            }
            ViewGroup.LayoutParams lp = windows.get(i).getLayoutParams();
            if (i > 0 && lp instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) lp).flags
                    & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                out.print("(a window is on top) ");
                return null;
            }
        }
        return null;
    }

    View find(View v, String id, int[] count) {
        if (idName(v).equals(id) && --count[0] == 0) {
            return v;
        }
        for (View child : shownChildren(v)) {
            View found = find(child, id, count);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps as a finger would: the view, or its nearest clickable ancestor, or the list item it lies in. */
    void tap(String[] w) {
        String id = w.length > 1 ? w[1] : "";
        View v = find(id, w.length > 2 ? Integer.parseInt(w[2].trim()) : 1);
        if (v == null) {
            out.println("no shown view " + id);
            return;
        }
        for (View target = v; target != null; ) {
            // Any disabled view on the way up ends the tap, even one that is not clickable; on a
            // device a disabled view that is not clickable lets the touch pass to its parent, and
            // only a clickable one swallows it.
            if (!target.isEnabled()) {
                out.println(idName(target) + " is not enabled");
                return;
            }
            if (target.isClickable() || target.hasOnClickListeners()) {
                // performClick runs the click with no touch events, so touch listeners, long
                // presses and pressed states are skipped, unlike a finger on a device.
                target.performClick();
                return;
            }
            View parent = target.getParent() instanceof View ? (View) target.getParent() : null;
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent;
        }
        out.println(id + " does not take a tap");
    }

    void back() {
        List<View> windows = windows();
        // With one window the activity's onBackPressed is called directly, skipping
        // dispatchKeyEvent and onKeyDown, through which a device's back key passes first.
        if (windows.size() > 1) {
            View top = windows.get(windows.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (!windows.isEmpty()) {
            (resumed != null ? resumed : top()).onBackPressed();
        }
    }

    void shot(String file) throws Exception {
        Activity activity = resumed != null ? resumed : top();
        if (activity == null) {
            out.println("(no activity)");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The picture holds only the app's windows, so no system bar icons such as a clock or
        // battery appear, unlike a device screenshot.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<View> windows = windows();
        for (View window : windows.subList(1, windows.size())) {
            // dialogs and popups on top, placed by their window gravity
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("saved " + new File(file).getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
