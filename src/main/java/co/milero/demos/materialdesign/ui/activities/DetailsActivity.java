/*
 * Plays a looping raw audio track for the photo passed in the Intent. A Visualizer captures its
 * waveform, an Equalizer runs on the same audio session, and a GIF animation plays alongside; the
 * morph play button starts and pauses all of them together. onCreate builds the player, then the
 * effects that need its session id, and leaves everything paused. onPause pauses everything, or
 * releases it when finishing. createIntent is how callers start the activity, and it defines the
 * extra keys read here.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.models.Photo;
import co.milero.demos.materialdesign.ui.views.VisualizerAudioView;

import com.wnafee.vector.MorphButton;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class DetailsActivity
  extends AppCompatActivity
{
  @Bind(R.id.check_shake_animation)
  CheckBox mCheckShakeAnimation;
  @Bind(R.id.image_animation)
  ImageView mImageAnimation;
  @Bind(R.id.image_toolbar)
  ImageView mImageToolbar;
  @Bind(R.id.button_play)
  MorphButton mPlayButton;
  @Bind(R.id.toolbar)
  Toolbar mToolbar;
  @Bind(R.id.visualizer_record)
  VisualizerAudioView mVisualizerAudioView;
  byte[] captureBuffer;
  private GifDrawable animationDrawable;
  private Equalizer equalizer;
  Handler handler;
  MediaPlayer mediaPlayer;
  int animationBaseWidth;
  private Photo photo;
  int shakeMargin;
  Visualizer visualizer;
  Runnable visualizerTask = new VisualizerUpdater(this);
  
  /**
   * Both keys must match the reads in setupToolbar and onCreate; Photo is Parcelable, so it can go
   * in an extra.
   */
  public static Intent createIntent(Context context, int position, Photo photo)
  {
    Intent intent = new Intent(context, DetailsActivity.class);
    intent.putExtra("extra_position", position);
    intent.putExtra("extra_photo", photo);
    return intent;
  }
  
  private void pausePlayback()
  {
    this.visualizer.setEnabled(false);
    this.animationDrawable.pause();
    this.mVisualizerAudioView.setKeepScreenOn(false);
    // Drops any pending run of visualizerTask queued on handler by startPlayback.
    this.handler.removeCallbacks(this.visualizerTask);
    this.equalizer.setEnabled(false);
    this.mediaPlayer.pause();
  }
  
  /**
   * Called only from onPause when the activity is finishing.
   */
  private void releasePlayers()
  {
    this.visualizer.release();
    this.equalizer.release();
    this.mediaPlayer.release();
    this.mediaPlayer = null;
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setupToolbar()
  {
    setSupportActionBar(this.mToolbar);
    assert (getSupportActionBar() != null);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setTitle(R.string.text_what_is_love);
    // Defaults to -1 when the extra is missing, which skips the transition name below.
    int position = getIntent().getIntExtra("extra_position", -1);
    if ((position >= 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP))
    {
      // The name is the animation_image string with the position appended, e.g. position 3 appends
      // "3"; setTransitionName exists only from Lollipop.
      this.mImageToolbar.setTransitionName(getString(R.string.animation_image) + position);
    }
    this.mImageToolbar.setImageResource(this.photo.getImageRes());
  }
  
  private void setupVisualizer()
  {
    this.visualizer = new Visualizer(this.mediaPlayer.getAudioSessionId());
    // getCaptureSizeRange returns the minimum and maximum, so index 1 picks the largest capture
    // size.
    this.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
    // Waveform capture is on and FFT capture is off, at half the maximum capture rate.
    this.visualizer.setDataCaptureListener(new WaveformCaptureListener(this), Visualizer.getMaxCaptureRate() / 2, true, false);
  }
  
  private void startPlayback()
  {
    this.visualizer.setEnabled(true);
    this.mediaPlayer.start();
    this.animationDrawable.start();
    this.mVisualizerAudioView.setKeepScreenOn(true);
    this.equalizer.setEnabled(true);
    this.handler.post(this.visualizerTask);
  }
  
  @OnClick(R.id.button_play)
  void onClick()
  {
    if (this.mPlayButton.getState() == MorphButton.MorphState.START)
    {
      startPlayback();
      return;
    }
    pausePlayback();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details);
    // Must come before setupToolbar and the player setup, which use the bound views.
    ButterKnife.bind(this);
    this.shakeMargin = getResources().getDimensionPixelSize(R.dimen.margin_animation_shake);
    this.handler = new Handler();
    // Read before setupToolbar, which dereferences photo.
    this.photo = getIntent().getParcelableExtra("extra_photo");
    setupToolbar();
    // Hardware volume keys then adjust the music stream while this activity is in front.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // The player must exist before setupVisualizer and the Equalizer, because both attach to its
    // audio session id.
    this.mediaPlayer = MediaPlayer.create(this, R.raw.music);
    this.mediaPlayer.setLooping(true);
    this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    setupVisualizer();
    this.equalizer = new Equalizer(0, this.mediaPlayer.getAudioSessionId());
    this.mPlayButton.setState(MorphButton.MorphState.END);
    try
    {
      this.animationDrawable = new GifDrawable(getResources(), R.raw.animation);
      this.mImageAnimation.setImageDrawable(this.animationDrawable);
      // Paused right after attaching, so the animation stays still until startPlayback; on
      // IOException the error is logged and no drawable is set.
      this.animationDrawable.pause();
    }
    catch (IOException e)
    {
      Log.e("MaterialDesign", "Can't load gif", e);
    }
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    // When finishing, everything is released; otherwise the players are only paused and kept.
    if (isFinishing())
    {
      releasePlayers();
      return;
    }
    pausePlayback();
  }
}
