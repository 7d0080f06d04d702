/*
 * Runs the app under Robolectric as a scripted session. start builds the activity, then for each
 * step act performs it, settle lets time pass, and show prints the screen and what the app handed
 * on. Every lookup goes through windows, which lists the activity window first and each shown
 * dialog after it. find therefore searches from the topmost window down, while screen and
 * screenshot go bottom up. The static downloads string carries the last printed Download listing
 * from step to step, so the folder is reported only when it changes.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start: starts the app's MainActivity under Robolectric, plays the user's
 * hands from -Dsteps (separated by ';'), prints what the screen shows after each step and saves a
 * PNG of the screen (-Dpng, default target/screen.png). Steps:
 * tap=TEXT, longtap=TEXT (a view with that text or description; TEXT* matches its start, TEXT#N picks the Nth such view),
 * drag=TEXT>TEXT (a long press on the first view, a move over the second, a release), type=TEXT (into the focused or
 * first text field), permission=grant|deny, pick=FILE[,FILE...] (answers the open picker),
 * camera=FILE (points the camera stand-in at an image), back, wait=MILLIS (lets that time pass, for the app's
 * background work too).
 * After each step it also prints a "started:" line for each activity that the app started (a chooser with the intent it
 * offers), and a "Downloads:" line with the public Download folder's files when the step changed them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The activity class comes from -Dactivity, so another entry screen can be started;
        // asSubclass throws if the class is not an Activity.
        Class<?> main = Class.forName(System.getProperty("activity", "com.armanmaurya.archiv.MainActivity"));
        // The Downloads provider is registered under the MediaStore authority before the activity
        // is built, so media queries made on startup already reach it.
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
        // setup() runs create, start and resume, so the first screen exists before settle and
        // show.
        Activity activity = Robolectric.buildActivity(main.asSubclass(Activity.class)).setup().get();
        settle();
        show(activity, "start");
        // An empty -Dsteps splits into one empty string, which the blank check skips, as it skips
        // the empty part of "a;;b".
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                act(activity, step.trim());
                settle();
                show(activity, step.trim());
            }
        }
        screenshot(activity, new File(System.getProperty("png", "target/screen.png")));
    }

    /**
     * Splits at the first '=' only, so later '=' characters stay in the argument; "type=a=b" types
     * "a=b", and a step without '=' gets an empty argument.
     */
    static void act(Activity activity, String step) throws Exception {
        int eq = step.indexOf('=');
        String verb = eq < 0 ? step : step.substring(0, eq);
        String arg = eq < 0 ? "" : step.substring(eq + 1);
        switch (verb) {
            case "tap" -> clickable(find(activity, arg)).performClick();
            case "longtap" -> clickable(find(activity, arg)).performLongClick();
            // The argument must contain '>'; it splits at the first one into the label to press
            // and the label to move over.
            case "drag" -> drag(find(activity, arg.substring(0, arg.indexOf('>'))), find(activity, arg.substring(arg.indexOf('>') + 1)));
            case "type" -> field(activity).setText(arg);
            case "permission" -> answerPermission(activity, arg.equals("grant"));
            case "pick" -> answerPicker(activity, arg.split(","));
            // The path is made absolute before it is stored under CameraFeed.PROPERTY, so a
            // relative argument resolves against the test's working directory.
            case "camera" -> System.setProperty(CameraFeed.PROPERTY, new File(arg).getAbsolutePath());
            case "back" -> activity.onBackPressed();
            case "wait" -> {
                // Time passes in 50 ms slices, both real time for background threads and
                // main-looper time. A wait that is not a multiple of 50 rounds up, so wait=120
                // runs three slices, 150 ms.
                for (long t = 0; t < Long.parseLong(arg); t += 50) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                }
            }
            default -> throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    private static void answerPermission(Activity activity, boolean granted) {
        // Answers the latest permission request the activity made, with the same answer for every
        // permission in it.
        var request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (granted) {
                // On a grant the application also holds the permission, so later permission checks
                // agree with the result passed in.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void answerPicker(Activity activity, String[] files) {
        // Takes the next activity started for result, expected to be the open picker; its intent
        // lets the shadow route the result back to the matching request.
        var started = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent();
        // The first file becomes both the intent's data and the clip's first item, and the rest
        // are added to the clip, so code reading either getData or getClipData sees the pick.
        ClipData clip = null;
        for (String file : files) {
            Uri uri = Uri.fromFile(new File(file).getAbsoluteFile());
            if (clip == null) {
                clip = ClipData.newRawUri("picked", uri);
                data.setData(uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        data.setClipData(clip);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Two seconds pass on the main looper, and a little real time for the app's background work. */
    static void settle() throws InterruptedException {
        // Twenty rounds give 2 s of main-looper time but only 200 ms of real time for background
        // threads.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The windows on screen: the activity's, then each dialog shown over it. */
    private static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog can be dismissed or listed twice, so only showing dialogs whose decor view
            // is not yet in the list are added.
            if (dialog.isShowing() && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** A label ending in '#N' picks the Nth view (from 1, in screen order) showing the rest. */
    private static View find(Activity activity, String label) {
        // For "Save#2" the groups give the text "Save" and the count 2, while a label without
        // "#digits" counts 1. The first group is greedy, so "a#1#2" searches for "a#1" with the
        // count 2.
        Matcher nth = Pattern.compile("(.*)#(\\d+)").matcher(label);
        // The count lives in a one-element array so the recursive find can decrement it through
        // the whole tree and on into lower windows.
        int[] left = {nth.matches() ? Integer.parseInt(nth.group(2)) : 1};
        String text = nth.matches() ? nth.group(1) : label;
        List<View> roots = windows(activity);
        // The search starts at the last window, the topmost dialog, so its views win over the
        // views it covers.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text, left);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("Nothing on screen shows \"" + label + "\"");
    }

    /** A label ending in '*' matches any text that starts with the rest. */
    private static boolean shows(String label, CharSequence text) {
        // A null text never matches; "Sav*" matches "Save", and "*" alone matches any non-null
        // text.
        return text != null && (label.endsWith("*") ? text.toString().startsWith(label.substring(0, label.length() - 1)) : label.contentEquals(text));
    }

    private static View find(View view, String label, int[] left) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The count drops only for a matching view, since && short-circuits, and matches are
        // counted depth-first with a parent before its children.
        if ((shows(label, view.getContentDescription()) || (view instanceof TextView && shows(label, ((TextView) view).getText()))) && --left[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A long press on from, a move in steps to over to and a release there, as touch events on the window. */
    private static void drag(View from, View to) {
        // Both positions are taken in window coordinates, which is the frame the root view
        // dispatches touches in.
        int[] fromAt = new int[2];
        int[] toAt = new int[2];
        from.getLocationInWindow(fromAt);
        to.getLocationInWindow(toAt);
        // The gesture runs from the centre of from; dx and dy are the distance to the centre of
        // to.
        float x = fromAt[0] + from.getWidth() / 2f, y = fromAt[1] + from.getHeight() / 2f;
        float dx = toAt[0] + to.getWidth() / 2f - x, dy = toAt[1] + to.getHeight() / 2f - y;
        View window = from.getRootView();
        // Every event shares this down time, so together they form one gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Twelve events: a down at i=0, moves at 1 to 10 and an up at 11.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The fraction goes 0, 0.1 … 1.0 and stays 1.0 for the up, so the release lands on the
            // target's centre.
            float step = Math.min(i, 10) / 10f;
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * step, y + dy * step, 0));
            // After the down the looper runs past the long-press timeout, so the app sees a long
            // press before the first move; the later events are 20 ms apart.
            ShadowLooper.idleMainLooper(i == 0 ? ViewConfiguration.getLongPressTimeout() + 100 : 20, TimeUnit.MILLISECONDS);
        }
    }

    private static View clickable(View view) {
        // Walks up through the parents to the first clickable or long-clickable view, so a tap on
        // a label reaches the clickable container that holds it.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.isLongClickable()) {
                return v;
            }
        }
        // When no ancestor is clickable, the found view itself receives the click.
        return view;
    }

    private static EditText field(Activity activity) {
        List<View> roots = windows(activity);
        // Only the topmost window is searched, so a dialog's field wins over the activity's. The
        // focused EditText is preferred, and otherwise the first EditText in depth-first order is
        // used.
        View focused = roots.get(roots.size() - 1).findFocus();
        if (focused instanceof EditText) {
            return (EditText) focused;
        }
        List<View> fields = new ArrayList<>();
        collect(roots.get(roots.size() - 1), EditText.class, fields);
        if (fields.isEmpty()) {
            throw new IllegalStateException("No text field on screen");
        }
        return (EditText) fields.get(0);
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    private static void show(Activity activity, String step) {
        System.out.print("--- after " + step + " ---\n" + screen(activity) + handedOn(activity));
    }

    /** The Download folder's files as last printed: names and times. */
    private static String downloads = "";

    /** What the app handed to the host since the last step: the activities it started and a changed Download folder. */
    private static String handedOn(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Drains every activity start recorded since the last call; inserting at 0 puts the most
        // recent start first.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            out.insert(0, "started: " + intent(intent) + "\n");
        }
        // listFiles gives null when the folder is missing, which is treated as an empty listing.
        File[] files = Objects.requireNonNullElse(Downloads.folder().listFiles(), new File[0]);
        // Sorting keeps the listing's order stable, so a mere change of order is never reported.
        Arrays.sort(files);
        // The fingerprint includes modification times, so a file rewritten under the same name
        // counts as a change even though only names are printed.
        String seen = Arrays.stream(files).map(f -> f.getName() + "@" + f.lastModified()).collect(Collectors.joining("/"));
        if (!seen.equals(downloads)) {
            downloads = seen;
            out.append("Downloads: ").append(Arrays.stream(files).map(File::getName).collect(Collectors.joining(", "))).append('\n');
        }
        return out.toString();
    }

    /** An intent's action, type and data (or EXTRA_STREAM Uri); for a chooser, the intent it offers too. */
    private static String intent(Intent intent) {
        // When there is no data, the EXTRA_STREAM Uri is used instead, as a share intent carries
        // it.
        Uri data = intent.getData() != null ? intent.getData() : intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // Null parts are dropped, and a chooser's EXTRA_INTENT is described recursively after
        // "offering".
        return Stream.of(intent.getAction(), intent.getType(), data).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(" "))
                + (offered == null ? "" : " offering " + intent(offered));
    }

    /** What the screen shows: texts, descriptions and controls, indented by depth. */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View root : windows(activity)) {
            describe(root, 0, out);
        }
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        // Views that are not VISIBLE are left out together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        CharSequence description = view.getContentDescription();
        // A view is listed only if it has text, a description or is a control; plain containers
        // print nothing, but their children are still indented by depth.
        boolean control = view.isClickable() || view.isLongClickable() || view instanceof EditText;
        if (!text.isEmpty() || description != null || control) {
            // Indentation stops growing at 12 levels, 24 spaces, so deep trees stay readable.
            out.append("  ".repeat(Math.min(depth, 12)));
            out.append(view instanceof EditText ? "[field] " : control ? "[control] " : "");
            if (!text.isEmpty()) {
                out.append('"').append(text).append("\" ");
            }
            if (description != null) {
                out.append("(").append(description).append(") ");
            }
            if (control && !view.isEnabled()) {
                out.append("disabled");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Both sizes are clamped to 1 because createBitmap rejects zero, which an unlaid decor
        // view would give.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows(activity)) {
            canvas.save();
            // Each window is centred horizontally, and each dialog is also centred vertically
            // while the activity's decor stays at the top; save and restore undo the shift before
            // the next window.
            canvas.translate((width - root.getWidth()) / 2f, root == decor ? 0 : (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile comes first so that a bare file name still has a parent folder to
        // create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
