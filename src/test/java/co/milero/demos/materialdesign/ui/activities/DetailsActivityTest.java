/*
 * Drives DetailsActivity the way a user reaches it: a photo row tapped on a real MainActivity, the
 * started intent sent through a Parcel, then the activity set up and the main looper idled with
 * MainActivityTest's stepping idle. A shadow applied to the whole class gives every Visualizer a
 * capture size range and rate, and the @Before method registers the raw music resource with
 * ShadowMediaPlayer before each test. The tests check what the activity shows from the intent,
 * that one play button starts and pauses five things together, what a captured waveform draws, and
 * what pausing and finishing release.
 */
package co.milero.demos.materialdesign.ui.activities;

import static co.milero.demos.materialdesign.ui.activities.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Visualizer;
import android.os.Parcel;
import android.support.v7.app.ActionBar;
import android.view.View;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.models.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Config applies PhoneVisualizer to every test here, so each Visualizer the activity creates
 * is backed by it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailsActivityTest.PhoneVisualizer.class)
public class DetailsActivityTest {

    /** Robolectric's Visualizer gives no capture size range and no rate: these are a phone's. */
    @Implements(Visualizer.class)
    public static class PhoneVisualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Capture sizes from 128 to 1024 bytes; static like Visualizer's own method, so the
            // shadow answers the class-wide call.
            return new int[] {128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // Visualizer reports its rate in milliHertz, so 20000 allows 20 captures a second.
            return 20000;
        }
    }

    @Before
    public void music() {
        // Names the raw resource by package and numeric id; the MediaInfo gives it a duration of
        // 1000 ms and a preparation delay of 0 ms.
        String uri = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.music;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Adds two photos on the main screen and taps the second: the intent as the system hands it on. */
    private static Intent tapSecondPhoto() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.addTwoPhotos(main);
        // Page 1 is the photos list; child 1 is the second row, titled "2".
        MainActivityTest.list(main, 1).getChildAt(1).performClick();
        // The shadow only records the intent: nothing is started, so the test builds
        // DetailsActivity itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // Writing and reading back copies the intent as it would cross processes, so Photo must
        // survive its own Parcelable round trip.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // Without this loader, reading extra_photo later may not find the Photo class when the
        // extras are unparcelled.
        delivered.setExtrasClassLoader(Photo.class.getClassLoader());
        parcel.recycle();
        return delivered;
    }

    private static ActivityController<DetailsActivity> open(Intent intent) {
        // setup takes the activity through create, start, postCreate and resume and makes it
        // visible; idle then runs the 500 ms of tasks it posted.
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void tapPlay(DetailsActivity details) {
        details.mPlayButton.performClick();
        idle(); // the click debouncing lets the next tap through once the looper has run
    }

    private static AudioEffect equalizer(DetailsActivity details) {
        // Read by field name through reflection, so renaming that field breaks this at run time
        // rather than at compile time.
        return ReflectionHelpers.getField(details, "equalizer");
    }

    private static boolean gifRunning(DetailsActivity details) {
        // Throws ClassCastException if the image holds a drawable that is not Animatable.
        return ((Animatable) details.mImageAnimation.getDrawable()).isRunning();
    }

    /** Music, visualizer, equalizer, GIF and the screen-on flag all run, or all stand still. */
    private static void assertPlaying(DetailsActivity details, boolean playing) {
        // Checks in a fixed order and stops at the first mismatch, so the failure message names
        // the first part out of step.
        assertEquals(playing, details.mediaPlayer.isPlaying());
        assertEquals(playing, details.visualizer.getEnabled());
        assertEquals(playing, equalizer(details).getEnabled());
        assertEquals(playing, gifRunning(details));
        assertEquals(playing, details.mVisualizerAudioView.getKeepScreenOn());
    }

    @Test
    public void photoRowOpensDetailsWithThatPhotoAndUpGoesBack() {
        Intent intent = tapSecondPhoto();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        Photo photo = intent.getParcelableExtra("extra_photo");
        assertEquals("2", photo.getTitle());
        // The -1 default makes a missing position fail here rather than match a real index.
        assertEquals(1, intent.getIntExtra("extra_position", -1));

        DetailsActivity details = open(intent).get();
        assertEquals(photo.getImageRes(), shadowOf(details.mImageToolbar.getDrawable()).getCreatedFromResId());
        ActionBar bar = details.getSupportActionBar();
        assertEquals(details.getString(R.string.text_what_is_love), bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The transition name is the string with the row position appended, here 1 for the second
        // row.
        assertEquals(details.getString(R.string.animation_image) + 1, details.mImageToolbar.getTransitionName());

        // the host's activity manager makes no move up: the tap is taken, towards the manifest's parent
        assertTrue(shadowOf(details).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), details.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void withoutPositionNoTransitionNameIsSet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("extra_photo", new Photo(R.drawable.bg_toolbar, "1"));
        // The Photo is built directly and passed without a position, so only the transition name
        // is left unset.
        assertNull(open(intent).get().mImageToolbar.getTransitionName());
    }

    @Test
    public void playButtonStartsThenPausesMusicVisualizerEqualizerAndGif() {
        DetailsActivity details = open(tapSecondPhoto()).get();
        // Opening alone leaves the GIF still; the first tap starts everything and the second
        // pauses it again.
        assertFalse(gifRunning(details));

        tapPlay(details);
        assertPlaying(details, true);

        tapPlay(details);
        assertPlaying(details, false);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void capturedWaveformDrawsBarsAndShakesTheGif() {
        DetailsActivity details = open(tapSecondPhoto()).get();
        ((PhoneVisualizer) Shadow.extract(details.visualizer)).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // Only the first two samples are set; the rest keep whatever the visualizer's
                // buffer held.
                waveform[0] = 0;
                waveform[1] = 64;
                return Visualizer.SUCCESS;
            }
        });
        // Read before the shake is switched on, as the width the shake is added to.
        int base = details.mImageAnimation.getMeasuredWidth();
        details.mCheckShakeAnimation.performClick();
        tapPlay(details);
        ((PhoneVisualizer) Shadow.extract(details.visualizer)).triggerDataCapture();
        idle(80);

        // samples 0 and 64 average to 20479.375 of 32767; the shake margin is 20 px
        assertEquals(base + 12, details.mImageAnimation.getLayoutParams().width);
        View view = details.mVisualizerAudioView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int large = details.getResources().getDimensionPixelSize(R.dimen.stroke_width_large);
        int normal = details.getResources().getDimensionPixelSize(R.dimen.stroke_width_normal);
        // Multiplies before dividing to keep integer precision: with a height of 300 and a normal
        // stroke of 3, the baseline is 297 * 2 / 3 = 198.
        int baseline = (view.getHeight() - normal) * 2 / 3;
        // one bar above the baseline, its fainter reflection below, nothing past it
        assertEquals(255, Color.alpha(bitmap.getPixel(large, baseline - 1)));
        assertEquals(125, Color.alpha(bitmap.getPixel(large, baseline + normal + 1)));
        assertEquals(0, Color.alpha(bitmap.getPixel(view.getWidth() - 1, baseline - 1)));
    }

    @Test
    public void pausingPausesAndFinishingReleasesPlayerVisualizerAndEqualizer() {
        ActivityController<DetailsActivity> controller = open(tapSecondPhoto());
        DetailsActivity details = controller.get();
        tapPlay(details);
        MediaPlayer player = details.mediaPlayer;
        Visualizer visualizer = details.visualizer;
        AudioEffect equalizer = equalizer(details);

        // Pausing the activity stops all five at once without releasing them.
        controller.pause();
        assertPlaying(details, false);

        // Resumed first so the next pause is the one that sees finish() was called; that pause is
        // expected to release everything.
        controller.resume();
        details.finish();
        controller.pause();
        assertNull(details.mediaPlayer);
        // END is the player's state after release().
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(player)).getState());
        // A released AudioEffect throws IllegalStateException on getEnabled, so these throws prove
        // both were released.
        assertThrows(IllegalStateException.class, visualizer::getEnabled);
        assertThrows(IllegalStateException.class, equalizer::getEnabled);
    }
}
