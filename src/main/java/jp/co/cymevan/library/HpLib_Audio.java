/*
 * Sound manager built on MediaPlayer and SoundPool. Slot 0 of player holds the one background
 * track. Slots 1 to SOUND_AP_MAX form a ring of one-shot players that playSound reuses. A
 * SoundPool set up by initSE plays indexed effects loaded through loadSE or loadSEs. frameProc
 * must run every frame to step the BGM fade and to restart the track when reTryMusic is set.
 * suspend and resume save and restore the track name and position around a pause.
 */
package jp.co.cymevan.library;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import java.io.File;
import java.io.FileInputStream;

public class HpLib_Audio implements MediaPlayer.OnCompletionListener {

	/**
	 * Ring size for playSound; player has one more element because index 0 holds the BGM.
	 */
	private static final int SOUND_AP_MAX = 4;

	public String nowPlayingBGM = null;


	public int bgmVolume;
	public int soundVolume;
	private Context c;
	private int nowUseSound;

	private Activity act;

	public boolean isSDCardData = false;

	private int lastBGMPos = 0;
	private String lastPlayBGM = null;

	public MediaPlayer[] player = new MediaPlayer[SOUND_AP_MAX + 1];
	public boolean reTryMusic;

	/**
	 * Fade state in percent: each frameProc call moves volumeFadNow by volumeFadAdd toward
	 * volumeFadTarget, and the result scales bgmVolume.
	 */
	public float volumeFadAdd;
	public float volumeFadNow;
	public float volumeFadTarget;

	private Vibrator vibrator;

	public HpLib_Audio(Context c, HpLib_GSystem gSys) {

		this.c = c;
		nowUseSound = 0;
		bgmVolume = 100;
		soundVolume = 100;
		volumeFadAdd = 0;
		volumeFadNow = 100;
		volumeFadTarget = 100;

		vibrator = (Vibrator) this.c.getSystemService(Context.VIBRATOR_SERVICE);
		reTryMusic = false;
		isSDCardData = false;

	}


	public void setActivity(Activity a) {
		act = a;
	}

	public void release() {

		for (int i = 0; i < SOUND_AP_MAX + 1; i++) {
			if (player[i] != null) {
				try {
					player[i].stop();
				} catch (Exception e) {
				}
				player[i].setOnCompletionListener(null);

				player[i].release();
				player[i] = null;
			}
		}

		releaseSE();
	}

	protected void resume() {
		// Restarts the saved track at its saved position, looping; a track named result is not
		// resumed.
		if (lastPlayBGM != null && !lastPlayBGM.equals("result")) playBGM(lastPlayBGM, 0, lastBGMPos);
	}

	protected void suspend() {
		// Name and position must be read before stopBGM, which releases the player and clears
		// nowPlayingBGM.
		lastBGMPos = getBGMPosition();
		lastPlayBGM = nowPlayingBGM;
		stopBGM();
		stopAllSE();
		stopAllSound();

	}

	protected void frameProc() {
		if (volumeFadAdd != 0) {
			volumeFadNow += volumeFadAdd;
			// Clamps at the target so the last step does not overshoot. A downward fade that ends
			// at 0 also releases the track, which is how stopBGMFadOut finishes.
			if (volumeFadAdd > 0 && volumeFadNow >= volumeFadTarget) {
				volumeFadNow = volumeFadTarget;
				volumeFadAdd = 0;
			}
			if (volumeFadAdd < 0 && volumeFadNow <= volumeFadTarget) {
				volumeFadNow = volumeFadTarget;
				volumeFadAdd = 0;
				if (volumeFadNow == 0) stopBGM();
			}
			setBGMVolume(bgmVolume);
		}
		if (reTryMusic) {
			if (player[0] == null) {
				reTryMusic = false;
			} else {
				try {
					player[0].seekTo(0);
					player[0].start();
					reTryMusic = false;
				} catch (Exception e) {
				}
			}
		}

	}

	public void vibration(int time) {
		vibrator.vibrate(time);
	}

	public void setBGMVolume(int volume) {
		bgmVolume = volume;
		if (player[0] != null) {
			// Gain is bgmVolume times the fade, both 0 to 100, so dividing by 10000 maps to 0.0 to
			// 1.0; volume 80 with fade 50 gives 0.4.
			player[0].setVolume((float) (volume * volumeFadNow / 10000.f), (float) (volume * volumeFadNow / 10000.f));
		}
	}

	/**
	 * The step spreads a full 100-point swing over time frames, whatever the distance. Fading from
	 * 100 to 50 with time 20 moves 5 per frame and ends after 10 frames. A time of 0 or less jumps
	 * straight to the target.
	 */
	public void setBGMVolumeVolume(int goVolume, int time) {
		volumeFadTarget = goVolume;
		if (time > 0) {
			if (volumeFadNow > volumeFadTarget) {
				volumeFadAdd = -100.0f / (float) time;
			} else if (volumeFadNow < volumeFadTarget) {
				volumeFadAdd = 100.0f / (float) time;
			}
		} else {
			volumeFadNow = goVolume;
			volumeFadAdd = 0;
		}
	}

	public void setSEVolume(int volume) {
		soundVolume = volume;
		for (int i = 1; i < SOUND_AP_MAX + 1; i++) {
			if (player[i] != null) {
				player[i].setVolume((float) (volume / 100.f), (float) (volume / 100.f));
			}
		}
	}

	/**
	 * Same as setSEVolume but divides by 130, so volume 100 gives about 0.77.
	 */
	public void setSEVolumeCustom(int volume) {
		soundVolume = volume;
		for (int i = 1; i < SOUND_AP_MAX + 1; i++) {
			if (player[i] != null) {
				player[i].setVolume((float) (volume / 130.f), (float) (volume / 130.f));
			}
		}
	}

	public void playBGM(String musicFile, int count) {
		// A single space means stop instead of play.
		if (musicFile.equals(" ")) {
			stopBGM();
		} else {
			playBGM(musicFile, count, 0);
		}
	}

	public void playBGM(String musicFile, int count, int seekPos) {

		// Asking for the track that is already playing does nothing, so it is not restarted.
		if (nowPlayingBGM == null || !nowPlayingBGM.equals(musicFile)) {

			stopBGM();

			setBGMVolumeVolume(100, 0);

			playBGMSuper(musicFile, count, seekPos);
		}
	}

	public void setReadDataFromSD(boolean isThis){
		isSDCardData = isThis;
	}
	private void playBGMSuper(String musicFile, int count, int seekPos) {
		try {
			int id = act.getResources().getIdentifier(musicFile, "raw", act.getPackageName());

			if (id == 0) {
				// Not bundled as a raw resource: read the file from app storage instead
				player[0] = new MediaPlayer();

				String filePath;

				if (isSDCardData) {
					// isSDCardData chooses the app's external files directory; otherwise the
					// internal files directory is used.
					filePath = c.getExternalFilesDir(null).getAbsolutePath() + "/";
				} else {
					filePath = c.getFileStreamPath("").getAbsolutePath() + "/";
				}

				File file = new File(filePath + musicFile);

				FileInputStream fis = null;
				try {
					fis = new FileInputStream(file);

					// The player reads through the descriptor and is prepared before the stream is
					// closed in finally.
					player[0].setDataSource(fis.getFD());
					player[0].prepare();

				} catch (Exception e) {
				} finally {
					if (fis != null) fis.close();
				}

			} else {
				player[0] = MediaPlayer.create(c, id);
			}

			setBGMVolume(bgmVolume);
			player[0].seekTo(seekPos);


			player[0].start();

			// A count of 0 loops forever; any other count plays once.
			player[0].setLooping(count == 0 ? true : false);

			// Reached only if every step above succeeded; on an exception, nowPlayingBGM keeps the
			// null that stopBGM left.
			nowPlayingBGM = musicFile;

		} catch (Exception e) {


		}
	}

	public void playBGMFadIn(String musicFile, int time) {

		if (nowPlayingBGM == null || !nowPlayingBGM.equals(musicFile)) {

			stopBGM();

			if (time > 0) {
				volumeFadNow = 0;
				setBGMVolumeVolume(100, time);
			}
			if (!musicFile.equals(" ")) playBGMSuper(musicFile, 0, 0);
		}
	}

	/**
	 * A timed fade-out clears nowPlayingBGM at once, so a playBGM of the same name during the fade
	 * starts it anew. frameProc releases the player when the fade reaches 0.
	 */
	public void stopBGMFadOut(int time) {

		if (time > 0) {
			nowPlayingBGM = null;
			setBGMVolumeVolume(0, time);
		} else {
			stopBGM();
		}
	}

	public void stopBGM() {

		// Resets the fade to full with no step, so the next track starts unfaded.
		setBGMVolumeVolume(100, 0);

		if (player[0] != null) {
			try {
				player[0].setOnCompletionListener(null);

				player[0].release();
				player[0] = null;

				nowPlayingBGM = null;
				reTryMusic = false;
			} catch (Exception e) {
			}
		}
	}

	public int getBGMPosition() {
		return player[0] != null ? player[0].getCurrentPosition() : 0;
	}

	/**
	 * Releases whatever holds the next ring slot and plays into it. At most SOUND_AP_MAX one-shots
	 * overlap, and the fifth call cuts off the first.
	 */
	public void playSound(String musicFile) {

		try {
			if (player[nowUseSound + 1] != null) {
				player[nowUseSound + 1].release();
				player[nowUseSound + 1] = null;
			}
		} catch (Exception e) {

		}

		try {
			int id = act.getResources().getIdentifier(musicFile, "raw", act.getPackageName());
			player[nowUseSound + 1] = MediaPlayer.create(c, id);
			player[nowUseSound + 1].start();
			player[nowUseSound + 1].setVolume(soundVolume / 100.f, soundVolume / 100.f);

			// Advances only on success, so a failed create reuses the same slot next time.
			nowUseSound++;
			if (nowUseSound >= SOUND_AP_MAX) nowUseSound = 0;

		} catch (Exception e) {
		}
	}

	public void stopAllSound() {

		for (int i = 0; i < SOUND_AP_MAX; i++) {

			if (player[i + 1] != null) {
				try {
					player[i + 1].release();
					player[i + 1] = null;
				} catch (Exception e) {

				}
			}
		}
	}

	public void onCompletion(MediaPlayer mp) {
		if (player[0] == null) {
		}

	}

	private SoundPool spool;

	private int seMaxNumber;

	private int[] seIDs;

	private int[] ssID;

	/**
	 * Must be called before loadSE or playSE. The pool mixes up to 10 streams, and -1 marks both
	 * unloaded samples and idle streams.
	 */
	public void initSE(int sNumber) {


		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		seMaxNumber = sNumber;
		seIDs = new int[seMaxNumber];
		ssID = new int[seMaxNumber];
		for (int i = 0; i < seMaxNumber; i++) {
			seIDs[i] = -1;
			ssID[i] = -1;
		}
	}

	public void loadSEs(String[] fileName, int index, int length) {

		// Loads entries index to index+length-1, stopping at seMaxNumber and skipping entries
		// already loaded.
		for (int i = index; i < index + length; i++) {
			if (i >= seMaxNumber) break;
			if (seIDs[i] < 0) {
				int id = act.getResources().getIdentifier(fileName[i], "raw", act.getPackageName());
				seIDs[i] = spool.load(c, id, 1);
			}
		}
	}

	public void loadSE(String fileName, int index) {
		if (seIDs[index] < 0) {
			int id = act.getResources().getIdentifier(fileName, "raw", act.getPackageName());
			seIDs[index] = spool.load(c, id, 1);
		}
	}

	public int playSE(int number) {
		if (spool == null || seIDs == null) return -1;

		// Stops this effect's previous stream so each effect has at most one live instance; it
		// then plays at priority 0, without looping, at normal rate.
		if (ssID[number] >= 0) spool.stop(ssID[number]);

		ssID[number] = spool.play(seIDs[number]
			, soundVolume / 100.f
			, soundVolume / 100.f
			, 0
			, 0
			, 1);

		return ssID[number];
	}

	public void stopSE(int number) {
		if (seIDs != null) {
			if (ssID[number] >= 0)
				spool.stop(ssID[number]);
		}
	}

	public void stopSEPlayer(int playerNumber) {

		if (seIDs != null) {
			if (ssID[playerNumber] >= 0) {
				spool.stop(ssID[playerNumber]);
				ssID[playerNumber] = -1;
			}
		}
	}

	public void stopAllSE() {
		if (ssID != null) {
			for (int i = 0; i < seMaxNumber; i++) {
				if (ssID[i] >= 0) {
					spool.stop(ssID[i]);
					ssID[i] = -1;
				}
			}
		}
	}

	/**
	 * Stops streams before unloading samples, then releases the pool; initSE must run again before
	 * any effect can play.
	 */
	public void releaseSE() {
		if (ssID != null) {
			for (int i = 0; i < seMaxNumber; i++) {
				if (ssID[i] >= 0) {
					spool.stop(ssID[i]);
					ssID[i] = -1;
				}
			}
		}
		if (seIDs != null) {
			for (int i = 0; i < seMaxNumber; i++) {
				if (seIDs[i] >= 0) {
					spool.unload(seIDs[i]);
					seIDs[i] = -1;
				}
			}
		}

		if (spool != null) {
			spool.release();
			spool = null;
		}
	}

}
