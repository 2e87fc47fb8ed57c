/*
 * Runs every test twice, once per player activity, with that player's eight tracks and images
 * indexed by rhyme number minus one. Each player opens from an intent carrying numbers, and its
 * MediaPlayer runs on Robolectric's shadow with a fixed track length. The tests move the main
 * looper's clock so playback, progress polling and track completion can be checked. Tests that
 * start playback end by stopping or leaving the screen so no polling outlives them.
 */
package com.cyvefen.ncpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The English player (Main) and the Telugu one (Main1), run through the same jobs. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Length every track is given in the shadow; 900 ms of it is 30 percent and 1200 ms is 40.
     */
    static final int TRACK_MS = 3000;

    /**
     * The name pattern labels each run with its player class.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> players() {
        return Arrays.asList(new Object[][] {
            {Main.class, new int[] {R.raw.babablack, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.rain, R.raw.ringa, R.raw.twin},
                new int[] {R.drawable.ab1, R.drawable.ab2, R.drawable.ab3, R.drawable.ab4, R.drawable.ab5, R.drawable.ab6, R.drawable.ab7, R.drawable.ab8}},
            {Main1.class, new int[] {R.raw.chukuuu, R.raw.enugunugu, R.raw.chitei, R.raw.udhtauche, R.raw.vana, R.raw.koti, R.raw.thargam, R.raw.chetavena},
                new int[] {R.drawable.tx1, R.drawable.tx2, R.drawable.tx3, R.drawable.tx4, R.drawable.tx5, R.drawable.tx6, R.drawable.tx7, R.drawable.tx8}},
        });
    }

    /**
     * Set per run from one players() row: the activity under test, its tracks and its images, both
     * in rhyme order.
     */
    private final Class<? extends Activity> player;
    private final int[] raws;
    private final int[] draws;
    /**
     * Kept so tearDown can put back the stream that setUp silences.
     */
    private final PrintStream out = System.out;

    public PlayerTest(Class<? extends Activity> player, int[] raws, int[] draws) {
        this.player = player;
        this.raws = raws;
        this.draws = draws;
    }

    /**
     * Builds the android.resource URI of a raw track in the app's package; assertShows compares
     * the player's data source with it.
     */
    private static DataSource track(int raw) {
        return DataSource.toDataSource("android.resource://com.cyvefen.ncpl/" + raw);
    }

    @Before
    public void setUp() {
        // The players print on every progress poll.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        for (int raw : raws) {
            // Registers each track with the shadow media player, at TRACK_MS long and with no
            // preparation delay, so playback time can be simulated.
            ShadowMediaPlayer.addMediaInfo(track(raw), new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        }
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    private ActivityController<? extends Activity> controller(int number) {
        // numbers is the 1-based rhyme the player opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player).putExtra("numbers", number);
        return Robolectric.buildActivity(player, intent).setup();
    }

    private Activity open(int number) {
        return controller(number).get();
    }

    private static MediaPlayer mediaPlayer(Activity a) {
        // Reads the player's mPlayer field directly; anything not a Main is taken to be a Main1.
        return a instanceof Main ? ((Main) a).mPlayer : ((Main1) a).mPlayer;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void idle(int ms) {
        // Advances the main looper's clock by ms and runs what falls due, which moves shadow
        // playback forward.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static int progress(Activity a) {
        return ((ProgressBar) a.findViewById(R.id.Progressbar)).getProgress();
    }

    /** The bar reports the share of the track played, polled in the background. */
    private static void assertProgressNear(Activity a, int percent) {
        // Progress is polled off the main thread, so this waits up to 50 rounds of 20 ms, running
        // posted updates each time and stopping early once within 2 of the target.
        for (int tries = 0; tries < 50 && Math.abs(progress(a) - percent) > 2; tries++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
        assertEquals(percent, progress(a), 2);
    }

    private static int background(Activity a) {
        // Reports the resource the play button's background came from: pause while playing, play
        // otherwise.
        return shadowOf(a.findViewById(R.id.btn).getBackground()).getCreatedFromResId();
    }

    private void assertShows(Activity a, int number) {
        assertEquals("" + number, ((TextView) a.findViewById(R.id.stntxt)).getText().toString());
        Bitmap image = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img2)).getDrawable()).getBitmap();
        // For number 5, the image must be draws[4] and the data source raws[4].
        assertEquals(draws[number - 1], shadowOf(image).getCreatedFromResId());
        assertEquals(track(raws[number - 1]), shadowOf(mediaPlayer(a)).getDataSource());
        // arr2 steps back and hides on rhyme 1; arr steps forward and hides on rhyme 8.
        assertEquals(number > 1 ? View.VISIBLE : View.INVISIBLE, a.findViewById(R.id.arr2).getVisibility());
        assertEquals(number < 8 ? View.VISIBLE : View.INVISIBLE, a.findViewById(R.id.arr).getVisibility());
    }

    @Test
    public void opensOnTheRhymeGiven() {
        // Covers both ends and a middle rhyme, where the arrow visibility differs.
        for (int number : new int[] {1, 5, 8}) {
            assertShows(open(number), number);
        }
    }

    @Test
    public void playPauseAndResume() {
        Activity a = open(3);
        click(a, R.id.btn);
        MediaPlayer mp = mediaPlayer(a);
        assertEquals(R.drawable.pause, background(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.Progressbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtelapsed).getVisibility());
        assertEquals(State.STARTED, shadowOf(mp).getState());
        idle(900);
        // 900 ms of a 3000 ms track is 30 percent.
        assertProgressNear(a, 30);

        click(a, R.id.btn);
        assertEquals(R.drawable.play, background(a));
        assertEquals(State.PAUSED, shadowOf(mp).getState());
        int held = mp.getCurrentPosition();
        // Moves the clock a second ahead; a paused player's position must not move with it.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        assertEquals(held, mp.getCurrentPosition());

        click(a, R.id.btn);
        assertEquals(State.STARTED, shadowOf(mp).getState());
        // Resuming continues from the held position rather than restarting.
        assertEquals(held, mp.getCurrentPosition());
        idle(300);
        // A further 300 ms makes 1200 of 3000 ms, so 40 percent.
        assertProgressNear(a, 40);
        // Leaving through arr32 ends the player, as the last lifecycle test checks, so no polling
        // carries into the next test.
        click(a, R.id.arr32);
    }

    @Test
    public void stopReleasesAndPlaysAgainFromTheStart() {
        Activity a = open(2);
        // Stop before any playback only shows a toast.
        ListsTest.clickText(a, "Stop");
        assertEquals("Please Play to stop", ShadowToast.getTextOfLatestToast());

        click(a, R.id.btn);
        MediaPlayer first = mediaPlayer(a);
        idle(1000);
        ListsTest.clickText(a, "Stop");
        // Stop releases the player and drops the field, so the next play must build a fresh one.
        assertEquals(State.END, shadowOf(first).getState());
        assertNull(mediaPlayer(a));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.Progressbar).getVisibility());
        assertEquals(R.drawable.play, background(a));

        click(a, R.id.btn);
        assertEquals(State.STARTED, shadowOf(mediaPlayer(a)).getState());
        // The new player starts at the beginning of the same rhyme 2.
        assertEquals(0, mediaPlayer(a).getCurrentPosition());
        assertShows(a, 2);
        ListsTest.clickText(a, "Stop");
    }

    @Test
    public void nextAndPreviousStepOneRhyme() {
        Activity a = open(2);
        // Steps back to the first rhyme, forward through all eight, then back once from the last.
        click(a, R.id.arr2);
        assertShows(a, 1);
        for (int number = 2; number <= 8; number++) {
            click(a, R.id.arr);
            assertShows(a, number);
        }
        click(a, R.id.arr2);
        assertShows(a, 7);
    }

    @Test
    public void advancesAtTheEndOfATrackButNotPastEight() {
        Activity a = open(7);
        click(a, R.id.btn);
        // Running past the track's end moves to rhyme 8 without playing it: the button shows play
        // and the bar is hidden.
        idle(TRACK_MS + 100);
        assertShows(a, 8);
        assertEquals(R.drawable.play, background(a));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.Progressbar).getVisibility());

        click(a, R.id.btn);
        // On rhyme 8 completion has nowhere to go, so the screen stays on 8.
        idle(TRACK_MS + 100);
        assertShows(a, 8);
        assertEquals(R.drawable.play, background(a));
        click(a, R.id.arr32);
    }

    @Test
    public void homeHome1AndBackReleaseThePlayerAndEndItsTask() {
        // Rounds 0 to 2 leave by Home, arr32 and Back; round 3 only stops, so the last screen
        // releases its player too.
        for (int exit = 0; exit < 4; exit++) {
            ActivityController<? extends Activity> screen = controller(4);
            Activity a = screen.get();
            click(a, R.id.btn);
            MediaPlayer mp = mediaPlayer(a);
            // A progress task left polling by an earlier screen would hold this one up.
            idle(900);
            assertProgressNear(a, 30);
            if (exit == 3) {
                ListsTest.clickText(a, "Stop");
                return;
            }
            if (exit == 0) {
                ListsTest.clickText(a, "Home");
            } else if (exit == 1) {
                click(a, R.id.arr32);
            } else {
                a.onBackPressed();
            }
            assertTrue(a.isFinishing());
            // Running the rest of the lifecycle through destroy must leave the player ended and
            // the field null.
            screen.pause().stop().destroy();
            assertEquals(State.END, shadowOf(mp).getState());
            assertNull(mediaPlayer(a));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourAndRoundedCornerHelpers() throws Exception {
        // Each channel becomes two lowercase hex digits: 10, 255, 0 gives 0a, ff, 00; reflection
        // is needed because the class is a parameter.
        assertEquals("#0aff00", player.getMethod("colorDecToHex", int.class, int.class, int.class).invoke(null, 10, 255, 0));

        // Native graphics mode makes the bitmap pixels real, so the corner clipping can be read
        // back.
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        Bitmap rounded = (Bitmap) player.getMethod("getRoundedCornerBitmap", Bitmap.class).invoke(null, square);
        // Corner pixels become transparent while the centre and the middle of the top edge stay
        // red, so only the corners are rounded.
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(0, Color.alpha(rounded.getPixel(39, 39)));
        assertEquals(Color.RED, rounded.getPixel(20, 20));
        assertEquals(Color.RED, rounded.getPixel(20, 0));
    }
}
