package ru.drarorix.holidayskg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Starts MainActivity as Android does, with no active network (so the internet check answers
 * false without a request), and reads what the app shows.
 */
public final class App {

    public static MainActivity start() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the app's internet check answers false and makes no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        // the internet check runs where the test can wait for it
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start, resume and visible, so the window is
        // laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every queued main-looper task, delayed ones too, by moving the clock forward to
        // them.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    public static ListView list(MainActivity activity) {
        idle();
        return (ListView) activity.findViewById(R.id.listHolidays);
    }

    /** The texts of one row as the list's adapter shows it, joined with " | ". */
    public static String row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // A null convertView builds a fresh row, so no text is left over from another position.
        return texts(adapter.getView(position, null, list));
    }

    public static String texts(View view) {
        // Also catches Button, EditText and CheckedTextView, since they are TextViews.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                // Empty texts are skipped, so the result never holds an empty field such as "a |
                // | b".
                if (!text.isEmpty()) {
                    all.append(all.length() == 0 ? "" : " | ").append(text);
                }
            }
        }
        return all.toString();
    }

    /** Picks a drawer item as a person would. */
    public static void nav(MainActivity activity, int id) {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        frames(activity);
    }

    /** Draws the window for a second, as the screen would, so that animations such as the drawer's end. */
    public static void frames(MainActivity activity) {
        View window = activity.getWindow().getDecorView();
        // The window must already be laid out, because createBitmap throws on a width or height of
        // 0.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // 50 frames of 20 ms each make up the one second.
        for (int i = 0; i < 50; i++) {
            window.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static Fragment shown(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The first view of that class in the tree below root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth first, and root itself counts, so the first match in layout order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View latestDialog() {
        idle();
        // Throws if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row at position as a person would. */
    public static void click(ListView list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        // Goes through the list's click listener, as a tap does, not through the adapter.
        list.performItemClick(view, position, list.getAdapter().getItemId(position));
        idle();
    }
}
