/*
 * Keeps app-wide audio state in static fields: one MediaPlayer for looping background music and a
 * SoundPool of short effects, whose sample IDs are kept in static int fields. preLoad must run
 * first. It saves the context and AudioManager, reads the maximum music volume, and loads every
 * effect. ib_ready becomes true only if all the loads succeed. play swaps the background track
 * when ib_music is true. playAction plays one effect when ib_sound and ib_ready are true, with the
 * volume scaled to the current music stream level.
 */
package com.zl.game.poppig;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zl.game.popgemstone.R;

public class PubSoundPool {
	public static SoundPool spool;
	public static MediaPlayer mp;
	public static AudioManager mgr;
	public static Context c;
	/**
	 * This is the highest volume index of STREAM_MUSIC and is used as the divisor in playAction.
	 */
	public static float streamVolumeMax;
	/**
	 * Holds the raw resource id of the track most recently passed to MediaPlayer.create.
	 */
	public static int ii_current_backmusic;

	public static int sound_button_start;
	public static int sound_knock;
	public static int sound_select;
	public static int sound_cheers2;
	public static int sound_fireworks_01;
	public static int sound_fireworks_02;
	public static int sound_fireworks_03;
	public static int sound_gameover;
	public static int sound_isgreat;
	public static int sound_clear;
	public static int sound_menu;
	public static int sound_target_achieved;
	public static int sound_time;
	
	/**
	 * sound_1 to sound_14 hold the sample IDs that preLoad assigns from the matching raw
	 * resources. They stay 0 until it runs.
	 */
	public static int sound_1 ;
	public static int sound_2 ;
	public static int sound_3 ;
	public static int sound_4 ;
	public static int sound_5 ;
	public static int sound_6 ;
	public static int sound_7 ;
	public static int sound_8 ;
	public static int sound_9 ;
	public static int sound_10 ;
	public static int sound_11 ;
	public static int sound_12 ;
	public static int sound_13 ;
	public static int sound_14 ;
	
	/**
	 * ib_music gates play, ib_sound gates playAction, and ib_ready is set by preLoad. All three
	 * start false, so there is no audio until they are set.
	 */
	public static boolean ib_music = false;
	public static boolean ib_ready = false;
	public static boolean ib_sound = false;
	
	public static boolean get_sound() {
		return ib_sound;
	}

	public static void setSound(boolean value) {
		ib_sound = value;
	}

	public static void play(Context c, int ai_mid){
		if (ib_music == false) return;
		
		try{
			// Halts and frees any current track first, so only one looping track plays.
			stop();
			// Releasing frees the old player's native resources before the reference is replaced.
			if (mp != null) mp.release();
			// If create fails and returns null, the next call throws and the catch swallows it.
			// ii_current_backmusic keeps the new id, but nothing plays.
			mp = MediaPlayer.create(c, ai_mid);
			ii_current_backmusic = ai_mid;
			mp.setLooping(true);
			mp.start(); 
		}catch (Exception e) {
		}
	}

	public static void preLoad(Context context) {
		c = context;
		mgr = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE); 
		streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		try {
			// Up to 20 effect streams can play at once on the music stream. The last argument,
			// srcQuality, is 0.
			spool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			sound_cheers2 = spool.load(c, R.raw.sound_cheers2, 0);
			sound_fireworks_01 = spool.load(c, R.raw.sound_fireworks_01, 0);
			sound_fireworks_02 = spool.load(c, R.raw.sound_fireworks_02, 0);
			sound_fireworks_03 = spool.load(c, R.raw.sound_fireworks_03, 0);
			sound_gameover = spool.load(c, R.raw.sound_gameover, 0);
			sound_isgreat = spool.load(c, R.raw.sound_isgreat, 0);
			sound_knock = spool.load(c, R.raw.sound_knock11, 0);
			sound_select = spool.load(c, R.raw.sound_select, 0);
			sound_clear = spool.load(c, R.raw.sound_clear, 0);
			sound_target_achieved = spool.load(c, R.raw.sound_stage, 0);
			sound_time = spool.load(c, R.raw.sound_time_out, 0);
			sound_1 = spool.load(c, R.raw.sound_1, 0);
			sound_2 = spool.load(c, R.raw.sound_2, 0);
			sound_3 = spool.load(c, R.raw.sound_3, 0);
			sound_4 = spool.load(c, R.raw.sound_4, 0);
			sound_5 = spool.load(c, R.raw.sound_5, 0);
			sound_6 = spool.load(c, R.raw.sound_6, 0);
			sound_7 = spool.load(c, R.raw.sound_7, 0);
			sound_8 = spool.load(c, R.raw.sound_8, 0);
			sound_9 = spool.load(c, R.raw.sound_9, 0);
			sound_10 = spool.load(c, R.raw.sound_10, 0);
			sound_11 = spool.load(c, R.raw.sound_11, 0);
			sound_12 = spool.load(c, R.raw.sound_12, 0);
			sound_13 = spool.load(c, R.raw.sound_13, 0);
			sound_14 = spool.load(c, R.raw.sound_14, 0);
			// Reached only if every load call returned without throwing. Any exception leaves
			// ib_ready false, so playAction stays silent. load returns an id before decoding
			// finishes, so a sample can be silent for a moment after this.
			ib_ready = true;		
		} catch (Exception e) {
			ib_ready = false;			
		}
	}
	
	public static void stop() {
		if (mp == null)
			return;
		try {
			// Only a player that is actually playing gets stopped. One that is already paused is
			// left as it is.
			if (mp.isPlaying()) {
				mp.pause();
				mp.stop();
			}
		} catch (Exception e) {
		}
	}

	public static void playAction(int ai_sound) {
		if (ib_sound == false) return;
		if (ib_ready == false || spool == null) return;
		float volume, current;
		volume = 0.8f;
		// The volume follows the device's music level, so a maximum of 15 with a current level of
		// 6 gives 0.4. The check avoids dividing by zero and falls back to 0.8.
		if (streamVolumeMax > 0f) {
			current = (float) mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			volume = current / streamVolumeMax;
		}
		// Plays the sample once (loop 0) at priority 0 and normal speed (rate 1f), with the same
		// volume on both channels.
		spool.play(ai_sound, volume, volume, 0, 0, 1f);
	}

}
