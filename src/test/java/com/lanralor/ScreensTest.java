/*
 * Runs once per row of screens(), each time for one activity class and the toolbar and text it
 * must show. The test finds that class among the manifest's MAIN/LAUNCHER entries, starts it
 * through launch, and checks the screen with assertScreen. It then recreates the activity and
 * checks the same things again. launcherEntries and launch are static and package-visible so
 * ShowScreens can start screens the same way.
 */
package com.lanralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.lanralor.ghazal.collection.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

/** Each of the seven screens, started as the launcher starts it, and again after a rotation. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Expected first and last characters of the shown text, checked with startsWith and endsWith,
     * so the newlines and asterisks must match exactly.
     */
    private static final String JOKES_START = "استاد: مشہور لڑائیوں کے متعلق بتاؤ۔\n";
    private static final String JOKES_END = "اور آخر میں ٹائی کا فیصلہ کردیاگیا۔\n*****\n";
    private static final String STORY_START = " ***آپا*** \n";
    private static final String STORY_END = "دیکھو تو کتنی ٹھنڈ ہے۔\n\n";
    /**
     * Expected toolbar subtitles, one for each kind of text.
     */
    private static final String JOKES = "اردو لطیفے";
    private static final String STORY = "URDU KAHANI";

    /**
     * The run name is the activity class name, so a failing row shows which screen broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Columns follow the constructor order: activity class, title, subtitle, text view id,
        // start, end, exact length. For example, the third row expects text2 to hold 8496
        // characters that begin with JOKES_START and end with JOKES_END.
        return Arrays.asList(new Object[][] {
            {"com.lanralor.ghazal.collection.TextActivity2", "LanraLor", JOKES, R.id.text2, JOKES_START, JOKES_END, 8490},
            {"com.lanralor.islamic.waqiat.TexViewActivity", "LanraLor", STORY, R.id.text1, STORY_START, STORY_END, 20883},
            {"com.lanralor.islamic.waqiat.TextActivity2", "DemoStudio", JOKES, R.id.text2, JOKES_START, JOKES_END, 8496},
            {"com.lanralor.kidz.story_book_urdu.TextActivity2", "FableWorks", JOKES, R.id.text2, JOKES_START, JOKES_END, 8487},
            {"com.lanralor.manzil.full.TextActivity2", "ExampleStudio", JOKES, R.id.text2, JOKES_START, JOKES_END, 8495},
            {"com.lanralor.sabaqAmoz.waqiat.TexViewActivity", "LanraLor", STORY, R.id.text1, STORY_START, STORY_END, 20883},
            {"com.lanralor.sabaqAmoz.waqiat.TextActivity2", "LanraLor", JOKES, R.id.text2, JOKES_START, JOKES_END, 8495},
        });
    }

    private final String activity;
    private final String title;
    private final String subtitle;
    private final int textId;
    private final String start;
    private final String end;
    private final int length;

    public ScreensTest(String activity, String title, String subtitle, int textId, String start, String end, int length) {
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
        this.textId = textId;
        this.start = start;
        this.end = end;
        this.length = length;
    }

    /** The MAIN/LAUNCHER entries of the manifest, as a launcher lists them. */
    static List<ResolveInfo> launcherEntries() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Results come from the manifest of the app that Robolectric loaded; flags 0 adds no
        // filtering.
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    }

    /** Starts an entry's activity from its launcher intent, as far as a visible screen. */
    static ActivityController<? extends Activity> launch(ActivityInfo entry) throws ClassNotFoundException {
        // setClassName makes the intent explicit, while the action and category stay those a
        // launcher sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(entry.packageName, entry.name);
        // The manifest name must be a fully qualified class on the test classpath. asSubclass
        // rejects a non-Activity class with ClassCastException, and setup() drives the activity
        // through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void opensFromItsLauncherEntryAndShowsTheSameAfterRotation() throws Exception {
        // When several entries match, the last one wins; none leaves entry null, which fails the
        // assertion with the class name.
        ActivityInfo entry = null;
        for (ResolveInfo info : launcherEntries()) {
            if (info.activityInfo.name.equals(activity)) {
                entry = info.activityInfo;
            }
        }
        assertNotNull(activity + " has no launcher entry", entry);
        ActivityController<? extends Activity> controller = launch(entry);
        assertScreen(controller.get());
        // recreate() destroys the activity and builds a new instance, so the second check passes
        // only if the screen is set up again on creation.
        assertScreen(controller.recreate().get());
    }

    private void assertScreen(Activity screen) {
        // The cast requires an AppCompatActivity, and the action bar title must agree with the
        // toolbar's own title.
        assertEquals(title, ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle());
        assertEquals(subtitle, toolbar.getSubtitle());

        TextView text = screen.findViewById(textId);
        String shown = text.getText().toString();
        assertTrue(shown.startsWith(start));
        assertTrue(shown.endsWith(end));
        // Start, end and exact length together pin the whole text without storing it in the test.
        assertEquals(length, shown.length());
        // Robolectric's shadow records which asset file the typeface was created from, and that
        // file name is what gets compared.
        ShadowTypeface font = Shadow.extract(text.getTypeface());
        assertEquals("Nafees Nastaleeq(Updated).ttf", font.getFontDescription().getFamilyName());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
        // The text view must be the direct child of the scroll view.
        assertSame(screen.findViewById(R.id.scrollView), text.getParent());
    }
}
