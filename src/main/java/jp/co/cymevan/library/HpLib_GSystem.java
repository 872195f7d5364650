/*
 * Bundles the runtime services of an OpenGL ES game: touch slots and key input latched once per
 * frame, packed resource archives held in numbered memory slots, texture-backed images kept in a
 * fixed pool so they can be rebuilt, and save-file, byte-packing, string, collision and network
 * helpers. Input callbacks such as touchesBegan, touchesMoved, touchesEnded and keyPressed write
 * pending state. setClicked then publishes it into the public pp* arrays that the check* queries
 * read. Images need setGL and initImageList first, because makeTexture calls the GL object and
 * entryImageList links into the pool. Resource slots feed image creation through resourceData and
 * resourcePos.
 */
package jp.co.cymevan.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import syronor.hitpoint.hajun.Vector2;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HpLib_GSystem {
	/**
	 * Number of touch slots; every pp* array and mTouch are sized by it, and each check* loop
	 * scans slots 0 to TOUCH_MAX-1.
	 */
	public final static int TOUCH_MAX = 5;

	/**
	 * Count of resource slots, so valid slot numbers for the resource arrays are 0 to 67.
	 */
	private static final int RESDEV_MAX = 68;
	// parameter -----------------------------------------------------
	private GL10 gl;
	private Context c;
	public float fps;
	/**
	 * Set by the constructor from Build.MODEL: 0 by default, 1 or 2 for models whose name starts
	 * with particular prefixes.
	 */
	public int m_xperia_play_flg = 0;

	/**
	 * RGB colours for the debug rectangles, indexed by the first value drSet stores: 0 touch, 1
	 * click, 2 push, 3 start queries.
	 */
	private final static int[][] drCol = { { 0, 120, 255 }, { 255, 60, 60 }, { 200, 180, 0 }, { 0, 255, 90 } };
	/**
	 * Pointer id that owns each slot, or -1 when the slot is free; the constructor,
	 * touchesCancelled and setClicked after a published end all reset it to -1.
	 */
	protected int mTouch[] = new int[TOUCH_MAX];
	/**
	 * Pending gesture flags written by touchesEnded during the frame; setClicked copies them to
	 * the public pp*ed arrays and clears them, so each gesture is visible for one frame.
	 */
	private boolean[] ppClick = new boolean[TOUCH_MAX];
	private boolean[] ppFlick = new boolean[TOUCH_MAX];
	private boolean[] ppRelease = new boolean[TOUCH_MAX];
	private boolean[] ppEnd = new boolean[TOUCH_MAX];
	private boolean isGrayScale;

	/**
	 * Published gesture flags read by the check* queries; they hold from one setClicked call until
	 * the next.
	 */
	public boolean ppClicked[] = new boolean[TOUCH_MAX];
	public boolean ppFlicked[] = new boolean[TOUCH_MAX];
	public boolean ppReleased[] = new boolean[TOUCH_MAX];
	public boolean ppEnded[] = new boolean[TOUCH_MAX];

	/**
	 * Start time in milliseconds of each pressed slot; zero means not pressed, which checkTouch,
	 * checkStartRect, checkTouchRect and checkTouchTapRect all test.
	 */
	public long ppTimer[] = new long[TOUCH_MAX];
	/**
	 * ppSx/ppSy hold the touch-down point, ppEx/ppEy the latest point, ppOldX/ppOldY the point
	 * before that, and ppClickX/ppClickY where a click was lifted.
	 */
	public int ppSx[] = new int[TOUCH_MAX];
	public int ppSy[] = new int[TOUCH_MAX];
	public int ppEx[] = new int[TOUCH_MAX];
	public int ppEy[] = new int[TOUCH_MAX];
	public int ppOldX[] = new int[TOUCH_MAX];
	public int ppOldY[] = new int[TOUCH_MAX];
	public int ppClickX[] = new int[TOUCH_MAX];
	public int ppClickY[] = new int[TOUCH_MAX];
	/**
	 * Slot index of the touch that satisfied the most recent successful check* call.
	 */
	public int ctPP = 0;

	/**
	 * Filled by checkStartRectMulti with the slots pressed inside a rectangle, earliest touch
	 * first; ppNowNumber says how many entries are valid.
	 */
	public int[] ppNow = new int[TOUCH_MAX];
	public int ppNowNumber = 0;

	/**
	 * Movement of each touch since touch-down, summed from every step between the old and the
	 * latest point.
	 */
	public int[] ppMx = new int[TOUCH_MAX];
	public int[] ppMy = new int[TOUCH_MAX];

	/**
	 * button holds bits waiting for the next getKeyPadState call, pressing holds bits of keys
	 * currently held, and fPBtn says button has fresh bits.
	 */
	private int button;
	private int pressing;
	private boolean fPBtn;

	/**
	 * Key bits reported by getKeyPadState; each is a separate bit above bit 15 so several can be
	 * ORed into one int.
	 */
	public final int pushLeft = 1 << 16;
	public final int pushUp = 1 << 17;
	public final int pushRight = 1 << 18;
	public final int pushDown = 1 << 19;
	public final int pushStart = 1 << 20;
	public final int pushButton1 = 1 << 21;
	public final int pushButton2 = 1 << 22;
	public final int pushBack = 1 << 24;
	public final int pushMenu = 1 << 25;
	/**
	 * pushSoft1 and pushSoft2 use the same bits as pushBack and pushMenu, so testing either name
	 * gives the same answer.
	 */
	public final int pushSoft1 = 1 << 24;
	public final int pushSoft2 = 1 << 25;
	public final int pushAll = 1 << 26;
	public final int pushEvent = 1 << 27;
	public final int push0 = 1 << 28;
	public final int push1 = 1 << 29;

	private boolean drCheck = false;
	/**
	 * Debug rectangle queue of up to 256 entries of colour index, x, y, w, h; drRectNumber counts
	 * entries added since the last drReset.
	 */
	private int[][] drRect = new int[256][5];
	private int drRectNumber;

	protected int libVersion = 0;
	public Random rnd;

	public int RESDEV_HPLIB_EVENT = 64;

	/**
	 * Per-slot archive state: the data block, the entry count, each entry's offset and length
	 * inside that block, entry names (second format only) and the declared data size.
	 */
	public byte[][] resourceData = new byte[RESDEV_MAX][];
	public int[] resourceNumber = new int[RESDEV_MAX];
	public int[][][] resourcePos = new int[RESDEV_MAX][][];
	public String[][] resourceName = new String[RESDEV_MAX][];
	public int[] resourceFileSize = new int[RESDEV_MAX];

	// -------------------------------------------------------------------
	/**
	 * コンストラクタ
	 * 
	 * @param c
	 *            ACTIVITY
	 * @param fps
	 *            １秒あたりの理想のフレーム数
	 */
	public HpLib_GSystem(Context c, float fps) {
		this.c = c;
		this.fps = fps;
		isGrayScale = false;
		// Every slot starts at -1 so touchesEnded ignores slots that were never pressed.
		for (int i = 0; i < TOUCH_MAX; i++) {
			mTouch[i] = -1;
		}

		// ランダマイザの準備
		rnd = new Random();
		rnd.setSeed(System.currentTimeMillis());
		libVersion = 2;

		// The model checks run in order, so a model matching the later prefix ends with 2.
		m_xperia_play_flg = 0;
		// xperia play対応
		if (Build.MODEL.startsWith("R800") || Build.MODEL.startsWith("SO-01D")) {
			m_xperia_play_flg = 1;
		}
		// SGP412対応
		if (Build.MODEL.startsWith("SGP412")) {
			m_xperia_play_flg = 2;
		}

	}

	/**
	 * setGL システムにOpenGLの窓口を渡す
	 * 
	 * @param gl
	 *            OpenGLの窓口
	 * 
	 */
	protected void setGL(GL10 gl) {
		this.gl = gl;
	}

	/**
	 * Returns the pointer id held by a slot, or -1; idnum must be 0 to TOUCH_MAX-1.
	 */
	public int getMTouch(int idnum) {
		return mTouch[idnum];
	}

	/**
	 * setLibVersion ライブラリのバージョンをセット
	 * 
	 * @param version
	 *            世代フラッグ
	 * 
	 */
	public void setLibVersion(int version) {
		libVersion = version;
	}

	/**
	 * getLoadMountBuffer Mountされたファイルを常駐領域に読み込む
	 * 
	 * @param name
	 *            ファイル名
	 * @return Mountされたファイルから読み込み出来たモノ
	 * 
	 */
	public byte[] getLoadMountBuffer(String name) {
		// Sizes the buffer from available(), then reads whole 300 KB chunks followed by the
		// remainder; e.g. 700 KB gives two full chunks and a 100 KB tail placed at offset 600 KB.
		int i, fLen;
		InputStream input = null;
		try {
			File file = new File(name);
			input = new BufferedInputStream(new FileInputStream(file));
			fLen = input.available();
			// An empty or unreadable file falls through to return null.
			if (fLen > 0) {
				byte[] buffer = new byte[fLen];
				if (fLen > 300 * 1024) {
					for (i = 0; i < fLen / (300 * 1024); i++) {
						input.read(buffer, i * 1024 * 300, 1024 * 300);
					}
				}
				input.read(buffer, fLen / (300 * 1024) * 1024 * 300, fLen % (300 * 1024));
				input.close();
				input = null;
				return buffer;
			}
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			// Runs on every path; when the stream was already closed and nulled, or never opened,
			// the close call throws and is swallowed.
			try {
				input.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * Reads from raw resources only.
	 */
	public byte[] getLoadResourceBuffer(String name) {
		return getLoadResourceBuffer(name, false);
	}

	/**
	 * getLoadResourceBuffer リソースディレクトリからファイルを読み込む
	 * 
	 * @param name
	 *            ファイル名
	 * @return 読み込み出来たモノ
	 * 
	 */
	public byte[] getLoadResourceBuffer(String name, boolean external) {
		// Joins part files name, name_p_1, name_p_2 and so on into one buffer and returns as soon
		// as a part cannot be found; with only name present the result is that single file, and if
		// name itself is absent the result is null.
		int i, j, fLen = 0, readLen, size;
		byte[] buffer = null;
		byte[] wbuffer = null;
		InputStream input = null;
		String fileName, fileFName, fileLName, filePath;
		FileInputStream fin;
		for (i = 0;; i++) {
			try {
				if (external == false) {
					// リソースから読み込み
					String fname = name + ((i > 0) ? ("_p_" + i) : ("")); // 多重対応
					// getIdentifier returns 0 when no raw resource of that name exists, which ends
					// the loop.
					int result = c.getResources().getIdentifier(fname, "raw", c.getPackageName());
					if (result == 0) {
						return buffer;
					}
					input = c.getResources().openRawResource(result);
					fLen = input.available();
					// An empty raw part returns null rather than the parts already joined.
					if (fLen <= 0) {
						return null;
					}
					wbuffer = new byte[fLen];
					readLen = 0;
					// Reads at most 300 KB per call until fLen bytes arrive or the stream ends;
					// e.g. fLen 700000 reads 307200, 307200, then 85600.
					while (readLen < fLen) {
						size = 300 * 1024;
						if (readLen + size > fLen) {
							size = fLen - readLen;
						}
						size = input.read(wbuffer, readLen, size);
						if (size < 0) {
							break;
						}
						readLen += size;
					}
					input.close();
				} else {
					// SDカードから読み込み
					for (j = 0; j < 2; j++) {
						// Tries the app's external files directory first, then its internal files
						// directory; the first readable non-empty file wins. Splitting at the
						// first dot puts the part suffix before the extension, so data.bin becomes
						// data_p_1.bin; a name without a dot throws here and the outer catch
						// returns the parts joined so far.
						fileFName = name.substring(0, name.indexOf("."));
						fileLName = name.substring(name.indexOf("."));
						if (j == 0) {
							// 外部保存フォルダ
							filePath = c.getExternalFilesDir(null).getAbsolutePath() + "/";
						} else {
							// 内部保存フォルダ
							filePath = c.getFileStreamPath("").getAbsolutePath() + "/";
						}
						fileName = fileFName + ((i > 0) ? ("_p_" + i) : (""));
						// ファイル読み込み
						try {
							fin = new FileInputStream(filePath + fileName + fileLName);
							fLen = fin.available();
							// An empty file moves on to the next directory.
							if (fLen <= 0)
								continue;
							wbuffer = new byte[fLen];
							readLen = 0;
							while (readLen < fLen) {
								size = 300 * 1024;
								if (readLen + size > fLen) {
									size = fLen - readLen;
								}
								size = fin.read(wbuffer, readLen, size);
								if (size < 0) {
									break;
								}
								readLen += size;
							}
							fin.close();
							break;
						} catch (Exception e) {
						}
					}
					// j reaches 2 only when neither directory had the part, which ends the loop
					// with what has been joined.
					if (j == 2)
						return buffer;
				}
				// 分割ファイルを連結
				if (i > 0) {
					byte[] tempBuffer = new byte[buffer.length + fLen];
					System.arraycopy(buffer, 0, tempBuffer, 0, buffer.length);
					System.arraycopy(wbuffer, 0, tempBuffer, buffer.length, fLen);
					buffer = new byte[tempBuffer.length];
					System.arraycopy(tempBuffer, 0, buffer, 0, tempBuffer.length);
				} else {
					buffer = wbuffer;
				}
			} catch (Exception e) {
				try {
					input.close();
				} catch (Exception e2) {
				}
				return buffer;
			}
		}
	}

	/**
	 * loadMountData Mountされたファイルから、リソースデータを作成
	 * 
	 * @param number
	 *            格納するリソースデータの番号
	 * @param foldername
	 *            フォルダー名
	 * @param fname
	 *            ファイル名
	 * @return すんなり読み込み出来ればtrue
	 * 
	 */
	public boolean loadMountData(int number, String foldername, String fname) {
		// 絶対パス指定
		byte[] buffer = getLoadMountBuffer(foldername + "/" + fname);
		// Reads a first-format archive from an absolute path; false only when the file gave no
		// bytes, since setResourceData itself returns true.
		if (buffer == null) {
			return false;
		}
		return setResourceData(number, buffer);
	}

	/**
	 * loadResourceData リソースディレクトリからリソースデータをロード
	 * 
	 * @param number
	 *            格納するリソースデータの番号
	 * @param name
	 *            ファイル名
	 * @return すんなり読み込み出来ればtrue
	 * 
	 */
	public boolean loadResourceData(int number, String name) {
		// リソースインスタンスを使う場合
		byte[] buffer = getLoadResourceBuffer(name);
		// Loads a first-format archive from raw resources into slot number.
		if (buffer == null) {
			return false;
		}
		return setResourceData(number, buffer);
	}

	/**
	 * Defaults to raw resources.
	 */
	public boolean loadResourceData2(int number, String name) {
		return loadResourceData2(number, name, false);
	}

	public boolean loadResourceData2(int number, String name, boolean external) {
		// リソースインスタンスを使う場合
		byte[] buffer = getLoadResourceBuffer(name, external);
		// Loads a second-format archive from raw resources or, with external set, from the app's
		// files directories.
		if (buffer == null) {
			return false;
		}
		return setResourceData2(number, buffer);
	}

	/**
	 * setResourceData リソースにデータをセット
	 * 
	 * @param number
	 *            格納するデータ番号
	 * @param buffer
	 *            読み込んだデータ
	 * @return すんなり読み込み出来ればtrue
	 * 
	 */
	public boolean setResourceData(int number, byte[] buffer) {
		// Parses the first archive format: a 4-byte big-endian data size, a 2-byte entry count,
		// count pairs of 4-byte offset and 4-byte length, then the data block. Clearing the slot
		// first lets the old arrays be collected before the new ones are allocated.
		resFree(number);
		resourceFileSize[number] = ConnectRead(buffer, 0, 4);
		resourceData[number] = new byte[resourceFileSize[number]];
		resourceNumber[number] = ConnectRead(buffer, 4, 2);
		resourceNumber[number] &= 0xffff;
		resourcePos[number] = new int[resourceNumber[number]][2];
		for (int i = 0; i < resourceNumber[number]; i++) {
			resourcePos[number][i][0] = ConnectRead(buffer, i * 8 + 6, 4);
			resourcePos[number][i][1] = ConnectRead(buffer, i * 8 + 6 + 4, 4);
		}
		// Copies everything after the header as the data block; with 2 entries the header is 6 +
		// 2*8 = 22 bytes, so a 122-byte buffer gives 100 data bytes, which must fit in the
		// declared size. Offsets in resourcePos count from the start of this block.
		System.arraycopy(buffer, resourceNumber[number] * 8 + 6, resourceData[number], 0, buffer.length - (resourceNumber[number] * 8 + 6));

		System.gc();
		return true;
	}

	public boolean setResourceData2(int number, byte[] buffer) {
		int i, j, pos = 0, mLength;
		resFree(number);
		// Parses the second format: a 2-byte count, count names each stored as a 1-byte length and
		// that many bytes, a 4-byte data size, count offset/length pairs of 8 bytes, then the
		// data. E.g. count 1 with a one-byte name puts the size at byte 4, the pair at byte 8 and
		// the data from byte 16.
		resourceNumber[number] = ConnectRead(buffer, pos, 2);
		pos += 2;
		resourceNumber[number] &= 0xffff;
		resourcePos[number] = new int[resourceNumber[number]][2];
		resourceName[number] = new String[resourceNumber[number]];
		byte[] mData;
		for (i = 0; i < resourceNumber[number]; i++) {
			mLength = ConnectRead(buffer, pos, 1);
			pos++;
			mData = new byte[mLength];
			for (j = 0; j < mLength; j++) {
				mData[j] = (byte) ConnectRead(buffer, pos, 1);
				pos++;
			}
			// Names decode with the platform default charset.
			resourceName[number][i] = new String(mData);
		}
		resourceFileSize[number] = ConnectRead(buffer, pos, 4);
		pos += 4;
		resourceData[number] = new byte[resourceFileSize[number]];
		for (i = 0; i < resourceNumber[number]; i++) {
			resourcePos[number][i][0] = ConnectRead(buffer, pos, 4);
			pos += 4;
			resourcePos[number][i][1] = ConnectRead(buffer, pos, 4);
			pos += 4;
		}
		// Here the copy length is the declared size, so bytes past it are ignored.
		System.arraycopy(buffer, pos, resourceData[number], 0, resourceFileSize[number]);
		System.gc();
		return true;
	}

	/**
	 * resFree リソースのクリア
	 * 
	 * @param number
	 *            クリアするリソースデータの番号
	 * 
	 */
	public void resFree(int number) {
		// Images already made from this slot are unaffected, since createImage decodes or copies
		// the bytes it needs.
		resourceData[number] = null;
		resourceNumber[number] = 0;
		resourcePos[number] = null;
		resourceFileSize[number] = 0;
		System.gc();
	}

	/**
	 * getResouceDataNumber リソースの中の特定の名前のデータのOffCetNumberを返す
	 * 
	 * @param resNumber
	 *            リソースデータの番号
	 * @param fileName
	 *            データの名前
	 * @return データ番号 見つからなければ-1
	 * 
	 */
	public int getResouceDataNumber(int resNumber, String fileName) {
		// Names are filled only by setResourceData2, so this lookup suits second-format slots;
		// matching is exact and returns the first equal entry.
		if (resourceName[resNumber] == null)
			return -1;
		for (int i = 0; i < resourceNumber[resNumber]; i++) {
			if (resourceName[resNumber][i].equals(fileName)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * getResourceDataBuffer リソースの中からデータを取り出す
	 * 
	 * @param resNumber
	 *            リソースメモリのナンバー
	 * @param dataNumber
	 *            データのナンバー
	 * @return 取り出したモノ
	 * 
	 */
	public byte[] getResourceDataBuffer(int resNumber, int dataNumber) {
		// Returns a fresh copy of entry dataNumber, or null when the slot is empty or dataNumber
		// is not below the entry count.
		byte[] buffer = null;
		if (resourceData[resNumber] != null) {
			if (dataNumber < resourceNumber[resNumber]) {
				// 実際の読み込み
				buffer = new byte[resourcePos[resNumber][dataNumber][1]];
				System.arraycopy(resourceData[resNumber], resourcePos[resNumber][dataNumber][0], buffer, 0, resourcePos[resNumber][dataNumber][1]);
			}
		}
		return buffer;
	}

	/**
	 * ConnectRead バイトバッファから数値を読み込む
	 * 
	 * @param buffer
	 *            入力バイトバッファ
	 * @param pos
	 *            読み込み開始位置
	 * @param readByte
	 *            読み込むサイズ
	 * @return 読み込んだデータ
	 * 
	 */
	public static int ConnectRead(byte[] buffer, int pos, int readByte) {
		// Reads readByte bytes big-endian as unsigned values: bytes 0x01 0x02 give 258. With four
		// bytes whose first has its top bit set, the result wraps to a negative int.
		int i, data;
		data = 0;
		for (i = 0; i < readByte; i++) {
			data <<= 8;
			data += Math.abs(buffer[pos + i] & 0xff);
		}
		return data;
	}

	/**
	 * Long form of ConnectRead, taking up to eight bytes.
	 */
	public static long ConnectReadL(byte[] buffer, int pos, int readByte) {
		int i;
		long data;
		data = 0L;
		for (i = 0; i < readByte; i++) {
			data <<= 8;
			data += Math.abs(buffer[pos + i] & 0xffL);
		}
		return data;
	}

	/**
	 * Reads a 2-byte length and then that many bytes in the default charset; a zero length returns
	 * null, matching what ConnectWriteString writes for null or empty text.
	 */
	public static String ConnectReadString(byte[] buffer, int pos) {
		byte[] data;
		int size1;
		size1 = ConnectRead(buffer, pos, 2);
		if (size1 == 0) {
			return null;
		}
		data = new byte[size1];
		System.arraycopy(buffer, pos + 2, data, 0, size1);
		return new String(data);
	}

	/**
	 * ConnectWrite バイトバッファに数値を書き込む
	 * 
	 * @param src
	 *            書き込んだ数値
	 * @param buffer
	 *            出力バイトバッファ
	 * @param pos
	 *            読み込み開始位置
	 * @param writeByte
	 *            書き込むサイズ
	 * @return 書き込んだデータのバイトサイズ
	 * 
	 */
	public static int ConnectWrite(int src, byte[] buffer, int pos, int writeByte) {
		// Writes the low writeByte bytes of src big-endian: 258 with writeByte 2 stores 0x01 0x02,
		// and higher bytes are dropped. Returning the count lets callers advance pos.
		int i, data;
		for (i = 0; i < writeByte; i++) {
			data = (src >> ((writeByte - (i + 1)) * 8)) & 0xff;
			buffer[pos + i] = (byte) data;
		}
		return writeByte;
	}

	public static int ConnectWriteL(long src, byte[] buffer, int pos, int writeByte) {
		int i, data;
		for (i = 0; i < writeByte; i++) {
			data = (int) ((src >> ((writeByte - (i + 1)) * 8)) & 0xffL);
			buffer[pos + i] = (byte) data;
		}
		return writeByte;
	}

	public static int ConnectWriteString(String src, byte[] buffer, int pos) {
		byte[] data;
		// Writes a 2-byte length and then the default-charset bytes, returning 2 plus the byte
		// count; null and empty text both write length 0 and return 2.
		if (src == null || src.equals("")) {
			ConnectWrite(0, buffer, pos, 2);
			return 2;
		}
		data = src.getBytes();
		ConnectWrite(data.length, buffer, pos, 2);
		System.arraycopy(data, 0, buffer, pos + 2, data.length);
		return 2 + data.length;
	}

	/**
	 * Rebuilds the float's bit pattern big-endian and reinterprets it, so readByte 4 is what
	 * round-trips ConnectWriteF.
	 */
	public static float ConnectReadF(byte[] buffer, int pos, int readByte) {
		int i, data;
		float fdata;
		data = 0;
		for (i = 0; i < readByte; i++) {
			data <<= 8;
			data += Math.abs(buffer[pos + i] & 0xff);
		}
		fdata = Float.intBitsToFloat(data);
		return fdata;
	}

	/**
	 * Stores the float's raw bits big-endian, the inverse of ConnectReadF.
	 */
	public static int ConnectWriteF(float src, byte[] buffer, int pos, int writeByte) {
		int i, data, fdata;

		fdata = Float.floatToIntBits(src);
		for (i = 0; i < writeByte; i++) {
			data = (fdata >> ((writeByte - (i + 1)) * 8)) & 0xff;
			buffer[pos + i] = (byte) data;
		}
		return writeByte;
	}

	/**
	 * Replaces every occurrence by rebuilding the string and searching again from its start:
	 * strSwap("a-b-c", "-", "+") gives "a+b+c".
	 */
	public static String strSwap(String baseString, String swapString, String setString) {
		int fPos;
		String mBase = baseString;
		while (true) {
			fPos = mBase.indexOf(swapString);
			if (fPos < 0)
				break;
			mBase = mBase.substring(0, fPos) + setString + mBase.substring(fPos + swapString.length());
		}
		return mBase;
	}

	/**
	 * Right-pads to num by counting bytes in the default charset, so a multibyte character uses up
	 * more than one place: "ab" to 5 gives "ab" plus three spaces.
	 */
	public static String addSpace(String mozi, int num) {
		byte _workb[] = mozi.getBytes();
		int count = num - _workb.length;
		for (int i = 0; i < count; i++) {
			mozi += " ";
		}
		return mozi;
	}

	/**
	 * Left-pads the decimal form with spaces: 42 to 5 gives three spaces then 42; longer numbers
	 * come back unchanged.
	 */
	public static String addSSpace(int mozis, int num) {
		String mozi = "" + mozis;
		int count = num - mozi.length();
		for (int i = 0; i < count; i++) {
			mozi = " " + mozi;
		}
		return mozi;
	}

	/**
	 * Left-pads the decimal form with zeros: 7 to 3 gives "007".
	 */
	public static String addZero(int mozis, int num) {
		String mozi = "" + mozis;
		int count = num - mozi.length();
		for (int i = 0; i < count; i++) {
			mozi = "0" + mozi;
		}
		return mozi;
	}

	// --------------------------------------------------------------------------------------------------------------
	public static int maxSave(int valume, int max) {
		// Clamps from above: maxSave(120, 100) is 100; minSave below clamps from below.
		if ((valume) > max) {
			valume = max;
		}
		return valume;
	}

	public static int minSave(int valume, int min) {
		if ((valume) < min) {
			valume = min;
		}
		return valume;
	}

	public HpLib_Image createImage(byte[] buffer, int pos, int size) {
		return createImage(buffer, pos, size, 0);
	}

	/**
	 * createImage 画像を作成
	 * 
	 * @param buffer
	 *            読み込みバイトバッファ
	 * @param pos
	 *            読み込み開始位置
	 * @param size
	 *            読み込みサイズ
	 * @param saveType
	 *            保存タイプ
	 * @return 作成された画像
	 * 
	 */
	public HpLib_Image createImage(byte[] buffer, int pos, int size, int saveType) {
		// Decodes the bytes, builds the image through createFromBmp, uploads a texture with the
		// current make flags, then keeps a rebuild source by saveType: 0 keeps a copy of the
		// compressed bytes, 1 keeps the bitmap, and any other value keeps neither, leaving
		// remakeImage nothing to rebuild that image from.
		Bitmap bmp;

		bmp = BitmapFactory.decodeByteArray(buffer, pos, size);
		HpLib_Image image = new HpLib_Image();
		image.fullColorFlg = makeImageFullColorFlag;
		image.createFromBmp(bmp);
		bmp.recycle();
		image.antiFlag = makeImageAntiFlag;
		// テクスチャの作成
		image.texID = makeTexture(image.bmp);
		image.bmpID = 0;
		if (saveType == 0) {
			image.bmp.recycle();
			image.bmp = null;
			image.bmpBuffer = new byte[size];
			System.arraycopy(buffer, pos, image.bmpBuffer, 0, size);
		} else if (saveType == 1) {
			image.bmpBuffer = null;
		} else {
			image.bmp.recycle();
			image.bmp = null;
			image.bmpBuffer = null;
		}
		// Registers the image in the pool; listNumber is -1 when every slot is taken.
		image.listNumber = entryImageList(image);
		return image;
	}

	/**
	 * createImage ビットマップから画像を作成
	 * 
	 * @param bmp
	 *            bitmap
	 * 
	 */
	public HpLib_Image createImage(Bitmap bmp) {
		// Keeps image.bmp after upload and stores no byte copy, so remakeImage rebuilds this image
		// from that bitmap; the caller's bmp is not recycled here.
		HpLib_Image image = new HpLib_Image();
		image.fullColorFlg = makeImageFullColorFlag;
		image.createFromBmp(bmp);
		image.antiFlag = makeImageAntiFlag;
		// テクスチャの作成
		image.texID = makeTexture(image.bmp);
		image.bmpID = 0;
		image.bmpBuffer = null;
		image.listNumber = entryImageList(image);
		return image;
	}

	/**
	 * createResImage リソースから画像を作成
	 * 
	 * @param resnum
	 *            画像のあるメモリ番号
	 * @param datanum
	 *            メモリの中の画像番号
	 * @return 作成された画像
	 * 
	 */
	public HpLib_Image createResImage(int resnum, int datanum) {
		// Decodes entry datanum of slot resnum straight from the data block, keeping the
		// compressed bytes for rebuilding.
		return createImage(resourceData[resnum], resourcePos[resnum][datanum][0], resourcePos[resnum][datanum][1]);
	}

	/**
	 * createResIDImage リソースから画像を作成
	 * 
	 * @param id
	 *            画像のリソースID
	 * @return 作成された画像
	 * 
	 */
	public HpLib_Image createResIDImage(int id) {
		return createResIDImage(id, true);
	}

	/**
	 * Looks the name up among raw resources of the app's package.
	 */
	public HpLib_Image createResIDImage(String fileName) {
		int id = c.getResources().getIdentifier(fileName, "raw", c.getPackageName());
		return createResIDImage(id, true);
	}

	/**
	 * createResIDImage リソースから画像を作成
	 * 
	 * @param id
	 *            画像のリソースID
	 * @return 作成された画像
	 * 
	 */
	public HpLib_Image createResIDImage(int id, boolean loadSave) {
		// Copies the three make flags, then forces ScaleMiniFlg to 0 on API 14 and later so no
		// downsampling happens there.
		HpLib_Image image = new HpLib_Image();
		image.fullColorFlg = makeImageFullColorFlag;
		image.antiFlag = makeImageAntiFlag;
		image.ScaleMiniFlg = makeImageScaleMiniFlag;
		if (Build.VERSION.SDK_INT >= 14) {
			image.ScaleMiniFlg = 0;
		}
		// loadSave true keeps the resource id in bmpID so remakeImage can decode it again.
		makeResourceImage(image, id, loadSave);
		image.listNumber = entryImageList(image);
		return image;
	}

	public HpLib_Image createResIDImage_Android(int _id) {
		return createResIDImage(_id, true);
	}

	public HpLib_Image createResIDImage_Android(String fileName) {
		int id = c.getResources().getIdentifier(fileName, "raw", c.getPackageName());
		return createResIDImage(id, true);
	}

	/**
	 * makeResourceImage リソースから画像を作成
	 * 
	 * @param image
	 *            作成先
	 * @param id
	 *            リソースID
	 * @param loadSave
	 *            リロード可能なようにするか否か
	 */
	private void makeResourceImage(HpLib_Image image, int id, boolean loadSave) {
		int width, height;
		int textureWidth, textureHeight;
		Bitmap bmp, defBitmap;
		BitmapFactory.Options options;

		// Decodes twice: first with inJustDecodeBounds to read only the dimensions, then for real
		// with a config chosen from the rounded texture sizes.
		options = new BitmapFactory.Options();
		// 基本的なコンフィグ
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// サイズのみ取得
		options.inJustDecodeBounds = true;
		// 画像の読み込み
		defBitmap = BitmapFactory.decodeResource(c.getResources(), id, options);
		width = options.outHeight;
		height = options.outWidth;
		// A ScaleMiniFlg of 1 or more halves the measured sizes and sets inSampleSize to flag+1,
		// so flag 1 decodes at half size.
		if (image.ScaleMiniFlg >= 1) {
			width /= 2;
			height /= 2;
			options.inSampleSize = image.ScaleMiniFlg + 1;
		}
		textureWidth = image.getTexSize(width);
		textureHeight = image.getTexSize(height);
		options.inJustDecodeBounds = false;
		// Full-colour images use ARGB_8888 only on API 14 and later and ARGB_4444 before. Other
		// images whose rounded sizes reach 512 by 512, 1024 by 512 or 512 by 1024 use ARGB_4444,
		// at two bytes per pixel instead of four, and smaller ones use ARGB_8888.
		if (image.fullColorFlg == 1) {
			if (Build.VERSION.SDK_INT >= 14) {
				// ICS（バージョンアップ後）のみ専用
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			} else {
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			}
		} else {
			if (textureWidth >= 2048 && textureHeight >= 1024) {
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			} else if (textureWidth >= 1024 && textureHeight >= 512 || textureWidth >= 512 && textureHeight >= 1024) {
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			} else if (textureWidth >= 512 && textureHeight >= 512) {
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			} else {
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			}
		}
		// The bounds-only decode normally returns no bitmap, so this recycle runs only if one came
		// back.
		if (defBitmap != null) {
			defBitmap.recycle();
		}
		// オプション適用後で再読み込み
		bmp = BitmapFactory.decodeResource(c.getResources(), id, options);
		image.createFromBmp(bmp);
		if (image.ScaleMiniFlg >= 1) {
		}
		bmp.recycle();
		// テクスチャの作成
		image.texID = makeTexture(image.bmp, image.antiFlag);
		if (loadSave) {
			image.bmpID = id;
		} else {
			image.bmpID = 0;
		}
		// The bitmap is dropped after upload, so rebuilding relies on bmpID; with loadSave false
		// the image has no rebuild source.
		image.bmpBuffer = null;
		image.bmp.recycle();
		image.bmp = null;
	}

	/**
	 * freeImage 画像の解体
	 * 
	 * @param image
	 *            解体予定画像
	 * 
	 */
	public void freeImage(HpLib_Image image) {
		// Deletes the GL texture, unlinks the pool node and lets the image release its own data;
		// null is ignored, and setGL must have run first.
		if (image != null) {
			if (image.texID != 0) {
				// ハードウェア上から解体
				int textures[] = { image.texID };
				gl.glDeleteTextures(1, textures, 0);
			}
			// テクスチャ空間から解体
			deleteImageList(image);
			image.release();
		}
	}

	/**
	 * remakeImage ビットマップから画像を再構成
	 * 
	 */
	protected void remakeImage() {
		Bitmap bmp;
		// Walks the pool from the head sentinel to the tail and gives each image a new texture
		// from the first source it still has: a kept bitmap, the kept compressed bytes, or the
		// resource id. Images with none keep their old texID.
		HpLib_ImageList imageList = startIList.next;
		while (imageList != endIList) {
			if (imageList.image.bmp != null) {
				imageList.image.texID = makeTexture(imageList.image.bmp, imageList.image.antiFlag);
			} else if (imageList.image.bmpBuffer != null) {
				bmp = BitmapFactory.decodeByteArray(imageList.image.bmpBuffer, 0, imageList.image.bmpBuffer.length);
				imageList.image.createFromBmp(bmp);
				bmp.recycle();
				// テクスチャの作成
				imageList.image.texID = makeTexture(imageList.image.bmp, imageList.image.antiFlag);
				// The decoded bitmap is dropped again after upload, leaving the image holding only
				// its byte copy as before.
				imageList.image.bmp.recycle();
				imageList.image.bmp = null;
			} else if (imageList.image.bmpID != 0) {
				makeResourceImage(imageList.image, imageList.image.bmpID, true);
			}
			imageList = imageList.next;
		}
	}

	/**
	 * freeAllImage ハードウェアから解体
	 * 
	 */
	protected void freeAllImage() {
		// Deletes every pooled texture on the GPU but keeps the nodes and texIDs, so remakeImage
		// can later assign new ones.
		HpLib_ImageList imageList = startIList.next;
		while (imageList != endIList) {
			if (imageList.image.texID != 0) {
				// ハードウェア上から解体
				int textures[] = { imageList.image.texID };
				gl.glDeleteTextures(1, textures, 0);
			}
			imageList = imageList.next;
		}
	}

	/**
	 * releaseAllImage テクスチャ空間から解体
	 * 
	 */
	protected void releaseAllImage() {
		// Releases each pooled image and clears its node's image field, which entryImageList
		// treats as a free slot.
		HpLib_ImageList imageList = startIList.next;
		while (imageList != endIList) {
			imageList.image.release();
			imageList.image = null;
			imageList = imageList.next;
		}
	}

	/**
	 * makeTexture テクスチャの作成
	 * 
	 * @param bmp
	 *            ビットマップ
	 * @return テクスチャID
	 * 
	 */
	public int makeTexture(Bitmap bmp) {
		// Uses makeImageAntiFlag to choose the filtering.
		return makeTexture(bmp, makeImageAntiFlag);
	}

	/**
	 * makeTexture テクスチャの作成
	 * 
	 * @param bmp
	 *            ビットマップ
	 * @param _type
	 *            テクスチャの拡大縮小タイプ
	 * @return テクスチャID
	 * 
	 */
	public int makeTexture(Bitmap bmp, int _type) {
		int[] textureIds = new int[1];

		// Allocates one texture name, binds it on unit 0 and uploads the bitmap as level 0 in its
		// own format. _type 0 gives nearest-neighbour sampling and any other value bilinear, and
		// both axes clamp to the edge so sampling at the border does not wrap around.
		gl.glGenTextures(1, textureIds, 0);
		gl.glActiveTexture(GL10.GL_TEXTURE0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		gl.glHint(0x0C53, GL10.GL_NICEST);
		if (_type == 0) {
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		} else {
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		}
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// テクスチャを割り当てます。
		return textureIds[0];

	}

	protected void setGrayScale(boolean grayScale) {
		isGrayScale = grayScale;
	}

	// リスト構造テクスチャ ----------------------------------------------------------------------------------------------
	private HpLib_ImageList[] imageList;

	/**
	 * Sentinel nodes of a doubly linked list threaded through the imageList pool; live images sit
	 * between them in registration order.
	 */
	private HpLib_ImageList startIList;
	private HpLib_ImageList endIList;

	/**
	 * Must be changed before initImageList, which sizes the pool from it.
	 */
	protected int imageListLength = 2048;

	/**
	 * Must run before any image is created, since entryImageList links new nodes in front of
	 * endIList.
	 */
	protected void initImageList() {
		startIList = new HpLib_ImageList();
		endIList = new HpLib_ImageList();

		startIList.next = endIList;
		startIList.prev = null;

		endIList.next = null;
		endIList.prev = startIList;

		imageList = new HpLib_ImageList[imageListLength];
		for (int i = 0; i < imageListLength; i++) {
			imageList[i] = new HpLib_ImageList();
		}
	}

	private int entryImageList(HpLib_Image image) {
		int i;
		// Takes the first node with no image, starting at index 1, so slot 0 is never handed out;
		// the search is linear over the pool.
		for (i = 1; i < imageListLength; i++) {
			if (imageList[i].image == null) {
				break;
			}
		}
		// A full pool returns -1 and leaves the image unlinked, so remakeImage and freeAllImage
		// will not see it.
		if (i >= imageListLength) {
			i = -1;
		} else {
			// Links the node just before the tail sentinel: the old last node's next, the node's
			// prev and next, then the tail's prev.
			endIList.prev.next = imageList[i];
			imageList[i].prev = endIList.prev;
			imageList[i].next = endIList;
			endIList.prev = imageList[i];
			imageList[i].image = image;
		}
		return i;
	}

	protected void deleteImageList(HpLib_Image image) {
		// Splices the node out by joining its neighbours and clears its image, which frees the
		// slot for entryImageList.
		if (image.listNumber >= 0) {
			// これからデリートするデータは、今のところテクスチャＩＤが流動的
			// つまり０が多発するのでリストへの格納は、リスト自体基本的にはパーでいい
			imageList[image.listNumber].image = null;
			// prev.next is set first so the next line reaches the old next node through it and
			// points its prev back.
			imageList[image.listNumber].prev.next = imageList[image.listNumber].next;
			imageList[image.listNumber].prev.next.prev = imageList[image.listNumber].prev;
			imageList[image.listNumber].prev = null;
			imageList[image.listNumber].next = null;
			image.listNumber = 0;
		}
	}

	/**
	 * Drops the pool and sentinels; initImageList must run again before any image is created.
	 */
	protected void releaseImageList() {
		startIList = null;
		endIList = null;
		for (int i = 0; i < imageListLength; i++) {
			imageList[i] = null;
		}
		imageList = null;
	}

	// -----------------------------------------------------------

	public int clickTime = 500;
	/**
	 * Gesture thresholds: a click must end within clickTime ms with less than clickPremissible
	 * pixels of drift on each axis, and a release counts for push checks within tapTime ms.
	 */
	public int clickPremissible = 20;
	public int tapTime = 750;

	private long[] checkInteger = new long[TOUCH_MAX];

	/**
	 * Clears published clicks and releases so later checks in the same frame no longer see them.
	 */
	public void ppClr() {
		for (int i = 0; i < TOUCH_MAX; i++) {
			ppClicked[i] = false;
			ppReleased[i] = false;
		}
	}

	/**
	 * Claims slot pos for pointer id, resets every position to the touch-down point and zeroes the
	 * summed movement; the nonzero timer marks the slot as pressed.
	 */
	protected void touchesBegan(int pos, int id, int x, int y) {
		mTouch[pos] = id;
		ppSx[pos] = x;
		ppSy[pos] = y;
		ppOldX[pos] = ppSx[pos];
		ppOldY[pos] = ppSy[pos];
		ppEx[pos] = ppSx[pos];
		ppEy[pos] = ppSy[pos];

		ppMx[pos] = 0;
		ppMy[pos] = 0;

		ppTimer[pos] = System.currentTimeMillis();
		ppEnd[pos] = false;
	}

	/**
	 * Zeroing the start times makes every touch unpressed for the check* queries, and a later end
	 * measures its time from 0, so it exceeds every threshold and raises no click, release or
	 * flick.
	 */
	protected void clickCancel() {
		for (int i = 0; i < TOUCH_MAX; i++) {
			ppTimer[i] = 0;
		}
	}

	protected void touchesEnded(int pos, int id, int x, int y) {
		// Ignores ends for slots that no touch has claimed.
		if (mTouch[pos] < 0)
			return;
		// The drift test uses ppEx, the last moved point, before it is overwritten with the end
		// point; e.g. start 100,100, last move 110,105 and lift after 300 ms counts as a click.
		if (System.currentTimeMillis() - ppTimer[pos] < clickTime
				&& Math.abs(ppEx[pos] - ppSx[pos]) < clickPremissible // ズレが少ない
				&& Math.abs(ppEy[pos] - ppSy[pos]) < clickPremissible) {
			ppClick[pos] = true;
			ppClickX[pos] = x;
			ppClickY[pos] = y;
		}

		// Treats the end point as a final move so ppMx and ppMy include it.
		ppOldX[pos] = ppEx[pos];
		ppOldY[pos] = ppEy[pos];

		ppEx[pos] = x;
		ppEy[pos] = y;

		ppMx[pos] += ppEx[pos] - ppOldX[pos];
		ppMy[pos] += ppEy[pos] - ppOldY[pos];

		// A lift within tapTime is reported as a release for checkPushRect.
		if (System.currentTimeMillis() - ppTimer[pos] < tapTime) {
			ppRelease[pos] = true;

			checkInteger[0] = ppTimer[pos];
			checkInteger[1] = System.currentTimeMillis();
		}

		// A flick needs click timing and an end point different from the start, so a quick tap
		// that drifts a few pixels is both a click and a flick.
		if (System.currentTimeMillis() - ppTimer[pos] < clickTime && (ppEx[pos] != ppSx[pos] || ppEy[pos] != ppSy[pos])) {
			ppFlick[pos] = true;
		}

		// setClicked frees the slot once this end has been published.
		ppEnd[pos] = true;
	}

	/**
	 * id here is the slot index, not the pointer id; each step adds its delta to ppMx and ppMy.
	 */
	protected void touchesMoved(int id, int x, int y) {
		ppOldX[id] = ppEx[id];
		ppOldY[id] = ppEy[id];

		ppEx[id] = x;
		ppEy[id] = y;

		ppMx[id] += ppEx[id] - ppOldX[id];
		ppMy[id] += ppEy[id] - ppOldY[id];
	}

	/**
	 * Frees the slot without raising any gesture.
	 */
	protected void touchesCancelled(int id) {
		if (mTouch[id] >= 0) {
			mTouch[id] = -1;
			ppTimer[id] = 0;
		}
	}

	/**
	 * Publishes the pending flags and clears them; a slot whose end was published is freed here,
	 * so its touch stops counting as pressed from this frame. Calling it once per frame keeps each
	 * gesture visible for one frame.
	 */
	protected void setClicked() {
		for (int i = 0; i < TOUCH_MAX; i++) {
			ppFlicked[i] = false;
			if (ppFlick[i] == true) {
				ppFlicked[i] = true;
			}
			ppFlick[i] = false;
			// ---------------
			ppClicked[i] = false;
			if (ppClick[i] == true) {
				ppClicked[i] = true;
			}
			ppClick[i] = false;
			// ---------------
			ppReleased[i] = false;
			if (ppRelease[i] == true) {
				ppReleased[i] = true;
			}
			ppRelease[i] = false;
			// ---------------
			ppEnded[i] = false;
			if (ppEnd[i] == true) {
				ppEnded[i] = true;
				ppTimer[i] = 0;
				mTouch[i] = -1;
			}
			ppEnd[i] = false;
		}
	}

	/**
	 * When false, the queries that test it report no touch, while drSet recording still happens.
	 */
	public boolean isEnableTouch = true;

	public void enableTouch() {
		isEnableTouch = true;
	}

	public void disableTouch() {
		isEnableTouch = false;
	}

	/**
	 * クリックされたかのチェック
	 * 
	 * @param x
	 *            X
	 * @param y
	 *            Y
	 * @param w
	 *            W
	 * @param h
	 *            H
	 * @return ヒットしていればtrue
	 */
	public boolean checkClickRect(int x, int y, int w, int h) {
		// Records a type 1 debug rectangle when enabled, then reports whether any published click
		// landed inside.
		if (drCheck) {
			drSet(1, x, y, w, h);
		}
		if (isEnableTouch) {
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (checkClickRectOne(j, x, y, w, h)) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean checkClickRectOne(int j, int x, int y, int w, int h) {
		if (isEnableTouch) {
			if (ppClicked[j] == true) {
				// Bounds are inclusive: a rectangle at x 10 with w 20 accepts x from 10 through
				// 30.
				if (ppClickX[j] >= x && ppClickX[j] <= x + w && ppClickY[j] >= y && ppClickY[j] <= y + h) {
					ctPP = j;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True for any click published this frame, wherever it landed.
	 */
	public boolean checkClick() {
		if (isEnableTouch) {
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (ppClicked[j] == true) {
					ctPP = j;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True while any slot is pressed.
	 */
	public boolean checkTouch() {
		if (isEnableTouch) {
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (ppTimer[j] != 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 押されているかのチェック
	 * 
	 * @param x
	 *            X
	 * @param y
	 *            Y
	 * @param w
	 *            W
	 * @param h
	 *            H
	 * @return ヒットしていればtrue
	 */
	public boolean checkPushRect(int x, int y, int w, int h, boolean bigFlag) {
		// Enlarges the hit area: for w 100 and h 40, x moves 5 left and w grows by 30, while y
		// moves 1 down and h grows by 18.
		if (bigFlag) {
			x -= (w * 1 / 10 - 5);
			y -= (h * 1 / 10 - 5);
			w += (w * 2 / 10 + 10);
			h += (h * 2 / 10 + 10);
		}
		return checkPushRect(x, y, w, h);
	}

	/**
	 * Records a type 2 debug rectangle and tests each slot with checkPushRectOne.
	 */
	public boolean checkPushRect(int x, int y, int w, int h) {
		if (drCheck) {
			drSet(2, x, y, w, h);
		}
		for (int j = 0; j < TOUCH_MAX; j++) {
			if (checkPushRectOne(j, x, y, w, h)) {
				return true;
			}
		}
		return false;
	}

	public boolean checkPushRectOne(int j, int x, int y, int w, int h) {
		if (isEnableTouch) {
			if (j >= 0 && j < TOUCH_MAX) {
				if (ppReleased[j] == true) {
					// A push needs a published release whose start point and end point both lie
					// inside, so sliding off the rectangle before lifting does not count.
					if (ppSx[j] >= x && ppSx[j] <= x + w && ppSy[j] >= y && ppSy[j] <= y + h) {
						if (ppEx[j] >= x && ppEx[j] <= x + w && ppEy[j] >= y && ppEy[j] <= y + h) {
							ctPP = j;
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Matches any touch that ended this frame with its last point inside, whatever its duration or
	 * start point.
	 */
	public boolean checkEnded(int x, int y, int w, int h) {
		if (isEnableTouch) {
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (ppEnded[j] == true) {
					if (ppEx[j] >= x && ppEx[j] <= x + w && ppEy[j] >= y && ppEy[j] <= y + h) {
						ctPP = j;
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 時フリック等のように押している時間が関係ない押しをチェックする
	 * 
	 * @param x
	 *            X
	 * @param y
	 *            Y
	 * @param w
	 *            W
	 * @param h
	 *            H
	 * @return ヒットしていればtrue
	 */
	public boolean checkStartRect(int x, int y, int w, int h) {
		// Records a type 3 debug rectangle and matches any pressed slot whose touch-down point is
		// inside, however far it has moved since.
		if (drCheck) {
			drSet(3, x, y, w, h);
		}
		if (isEnableTouch) {
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (checkStartRectOne(j, x, y, w, h)) {
					ctPP = j;
					return true;
				}
			}
		}
		return false;
	}

	public boolean checkStartRectOne(int j, int x, int y, int w, int h) {
		if (isEnableTouch) {
			if (j >= 0 && j < TOUCH_MAX) {
				if (ppTimer[j] != 0) {
					if (ppSx[j] >= x && ppSx[j] <= x + w && ppSy[j] >= y && ppSy[j] <= y + h) {
						ctPP = j;
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Works as checkStartRect and also writes the matching touch's current point into _vec.
	 */
	public boolean checkStartRectPosition(int x, int y, int w, int h, Vector2 _vec) {
		if (drCheck) {
			drSet(3, x, y, w, h);
		}
		if (isEnableTouch) {
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (checkStartRectOne(j, x, y, w, h)) {
					ctPP = j;
					_vec.setValue(ppEx[j], ppEy[j]);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * タッチされているかのチェック ただし位置は四角の入力位置ではなく現在位置から算出される
	 * 
	 * @param x
	 *            X
	 * @param y
	 *            Y
	 * @param w
	 *            W
	 * @param h
	 *            H
	 * @return ヒットしていればtrue
	 */
	public boolean checkTouchRect(int x, int y, int w, int h) {

		// Records a type 0 debug rectangle; matches a pressed slot whose current point is inside.
		if (drCheck) {
			drSet(0, x, y, w, h);
		}
		for (int j = 0; j < TOUCH_MAX; j++) {
			if (checkTouchRectOne(j, x, y, w, h)) {
				ctPP = j;
				return true;
			}
		}
		return false;
	}

	/**
	 * Works as checkTouchRect and also writes the matching touch's current point into touch_vec.
	 */
	public boolean checkTouchRectPosition(int x, int y, int w, int h, Vector2 touch_vec) {

		if (drCheck) {
			drSet(0, x, y, w, h);
		}
		for (int j = 0; j < TOUCH_MAX; j++) {
			if (checkTouchRectOne(j, x, y, w, h)) {
				ctPP = j;
				touch_vec.setValue(ppEx[j], ppEy[j]);
				return true;
			}
		}
		return false;
	}

	public boolean checkTouchRectOne(int j, int x, int y, int w, int h) {
		if (j >= 0 && j < TOUCH_MAX) {
			if (isEnableTouch) {
				if (ppTimer[j] != 0) {
					if (ppEx[j] >= x && ppEx[j] <= x + w && ppEy[j] >= y && ppEy[j] <= y + h) {
						ctPP = j;
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns 2 when a click landed inside this frame, else 1 when a pressed touch is currently
	 * inside, else 0; the click test also records a type 1 debug rectangle.
	 */
	public int checkTouchTapRect(int x, int y, int w, int h) {
		if (drCheck) {
			drSet(0, x, y, w, h);
		}
		if (isEnableTouch) {
			if (checkClickRect(x, y, w, h)) {
				return 2;
			}
			for (int j = 0; j < TOUCH_MAX; j++) {
				if (ppTimer[j] != 0) {
					if (ppEx[j] >= x && ppEx[j] <= x + w && ppEy[j] >= y && ppEy[j] <= y + h) {
						ctPP = j;
						return 1;
					}
				}
			}
		}
		return 0;
	}

	public int checkStartRectMulti(int x, int y, int w, int h) {
		if (isEnableTouch) {
			int i, j, k, m;
			// Inserts each matching slot into ppNow ordered by start time: i carries the candidate
			// and swaps with any stored slot that started later, which then moves further down.
			// E.g. slot 0 pressed at 300 and slot 1 at 100 yields ppNow 1, 0.
			ppNowNumber = 0;
			for (j = 0; j < TOUCH_MAX; j++) {
				if (ppTimer[j] != 0) {
					if (ppSx[j] >= x && ppSx[j] <= x + w && ppSy[j] >= y && ppSy[j] <= y + h) {
						i = j;
						for (k = 0; k < ppNowNumber; k++) {
							if (ppTimer[ppNow[k]] > ppTimer[i]) {
								m = ppNow[k];
								ppNow[k] = i;
								i = m;
							}
						}

						ppNow[k] = i;
						ppNowNumber++;
					}
				}
			}
			return ppNowNumber;
		}
		return 0;
	}

	// -------------------------------------------------------------

	public void drSet(int col, int x, int y, int w, int h) {

		// Appends one debug rectangle; drReset must run before 256 entries accumulate.
		drRect[drRectNumber][0] = col;
		drRect[drRectNumber][1] = x;
		drRect[drRectNumber][2] = y;
		drRect[drRectNumber][3] = w;
		drRect[drRectNumber][4] = h;
		drRectNumber++;
	}

	protected void drReset() {
		drRectNumber = 0;
	}

	/**
	 * Outlines each queued rectangle in its type colour at alpha 196, then restores full alpha.
	 */
	protected void drDraw(HpLib_Graphics g) {
		int n;
		for (n = 0; n < drRectNumber; n++) {
			g.setColor(drCol[drRect[n][0]][0], drCol[drRect[n][0]][1], drCol[drRect[n][0]][2], 196);
			g.drawRect(drRect[n][1], drRect[n][2], drRect[n][3], drRect[n][4]);
		}
		g.setAlpha(255);
	}

	public void setDebugRect(boolean b) {
		drCheck = b;
	}

	// Push
	// ---------------------------------------------------------------------------------------------------------------
	public int getKeyPadState() {
		// Returns the pending one-shot bits only on the first call after a press and then clears
		// them, ORed with the bits of keys still held. E.g. pressing L2 gives push1 on the next
		// call and 0 after, since L2 sets no held bit.
		int ret = 0;
		if (fPBtn) {
			ret |= button;
			button = 0;
		}
		ret |= pressing;
		fPBtn = false;
		return ret;
	}

	/**
	 * Clears pending and held bits; a key still physically down shows again only after its next
	 * press event.
	 */
	public void flushKeyState() {
		button = 0;
		pressing = 0;
	}

	/**
	 * Direction keys OR into button so several can wait together; the other keys overwrite button,
	 * so the last such press wins. Back, delete, B, X and L1 all map to pushBack, and L2 and R2
	 * set only one-shot bits.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_DEL:
		case KeyEvent.KEYCODE_BUTTON_B:
			button = pushBack;
			pressing |= pushBack;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			button |= pushLeft;
			pressing |= pushLeft;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			button |= pushUp;
			pressing |= pushUp;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			button |= pushRight;
			pressing |= pushRight;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			button |= pushDown;
			pressing |= pushDown;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_BUTTON_A:
			button = pushStart;
			pressing |= pushStart;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_MENU:
			button = pushMenu;
			pressing |= pushMenu;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_BUTTON_X:
		case KeyEvent.KEYCODE_BUTTON_L1:
			button = pushBack;
			pressing |= pushBack;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_BUTTON_Y:
		case KeyEvent.KEYCODE_BUTTON_R1:
			button = pushMenu;
			pressing |= pushMenu;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_BUTTON_L2:
			button = push1;
			fPBtn = true;
			break;
		case KeyEvent.KEYCODE_BUTTON_R2:
			button = push0;
			fPBtn = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Clears held bits only; one-shot bits already in button are still delivered once.
	 */
	protected void keyReleased(int keyCode) {
		// 単発用
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_BUTTON_B:
		case KeyEvent.KEYCODE_DEL:
			pressing &= ~pushBack;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			pressing &= ~pushLeft;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			pressing &= ~pushUp;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			pressing &= ~pushRight;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			pressing &= ~pushDown;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_BUTTON_A:
			pressing &= ~pushStart;
			break;
		case KeyEvent.KEYCODE_MENU:
			pressing &= ~pushMenu;
			break;
		case KeyEvent.KEYCODE_BUTTON_X:
		case KeyEvent.KEYCODE_BUTTON_L1:
			pressing &= ~pushBack;
			break;
		case KeyEvent.KEYCODE_BUTTON_Y:
		case KeyEvent.KEYCODE_BUTTON_R1:
			pressing &= ~pushMenu;
			break;

		default:
			break;
		}
	}

	// ----------------------------------------------------------------
	public int getReturnPos(int timer, int max) {
		// Bounces between 0 and max-1: for max 4, timer 0 to 3 gives 0,1,2,3 and timer 4 to 7
		// gives 3,2,1,0, because odd passes use the mirrored value (max-1)-(timer%max).
		return (timer % max) * (1 - (timer / max) % 2) + ((max - 1) - (timer % max)) * ((timer / max) % 2);
	}

	public boolean SaveDataFile(String fileName, byte[] buffer) {
		boolean ret = false;
		FileOutputStream fos = null;

		try {
			// Writes the whole buffer to the app's private file fileName.sav, replacing earlier
			// contents; true only if the write finished.
			fos = c.openFileOutput(fileName + ".sav", Context.MODE_PRIVATE);
			fos.write(buffer);
			ret = true;
		} catch (Exception e) {
			ret = false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
		return ret;
	}

	public boolean LoadDataFile(String fileName, byte[] buffer, boolean t_createFlag) {
		boolean ret = false;
		FileInputStream fin = null;
		int i, readLen = 0;
		byte[] w = new byte[1024];

		try {
			// Copies fileName.sav from the files directory into the caller's buffer in 1 KB reads;
			// a file longer than buffer throws inside the loop and returns false, and a shorter
			// one leaves the rest of buffer as it was.
			String path = c.getFilesDir() + "/" + fileName + ".sav";
			fin = new FileInputStream(path);
			while (true) {
				i = fin.read(w);
				if (i <= 0) {
					break;
				}

				System.arraycopy(w, 0, buffer, readLen, i);
				readLen += i;
			}
			ret = true;
		} catch (FileNotFoundException e) {
			// A missing file with t_createFlag zero-fills buffer and saves it, so the result is
			// whether that save succeeded.
			if (fin != null) {

				try {
					fin.close();
				} catch (Exception e2) {
				}
				fin = null;
			}
			if (t_createFlag) {
				java.util.Arrays.fill(buffer, (byte) 0);
				ret = SaveDataFile(fileName, buffer);
			}
		} catch (Exception e) {
			ret = false;
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (Exception e) {
				}
			}
		}
		return ret;
	}

	/**
	 * True only when the file existed and was removed.
	 */
	public boolean deleteDataFile(String fileName) {
		String path = c.getFilesDir() + "/" + fileName + ".sav";
		File file = new File(path);
		return file.delete();
	}

	// Light Work -----------------------------------------
	public boolean WWSaveDataFile(String fileName, byte[] buffer, String key) {
		boolean ret = false;
		FileOutputStream fos = null;
		// Writes 2n+1 bytes: a header byte combining a random per-save value with a fixed
		// constant, then two copies of the data, each XORed with key bytes from a different
		// starting offset. E.g. with ukey 5, byte i of the first copy uses key byte (5+i) mod key
		// length, and of the second (105+i) mod key length.
		byte[] keyBuffer = key.getBytes();
		byte ukey = (byte) (rnd.nextInt() & 0xff);
		byte[] sbuffer = new byte[buffer.length * 2 + 1];
		int i;
		sbuffer[0] = (byte) (ukey ^ 0x6b);

		System.arraycopy(buffer, 0, sbuffer, 1, buffer.length);
		System.arraycopy(buffer, 0, sbuffer, buffer.length + 1, buffer.length);
		for (i = 0; i < buffer.length; i++) {
			sbuffer[i + 1] ^= keyBuffer[(((ukey & 0xff) + i) % keyBuffer.length)];
		}
		for (i = 0; i < buffer.length; i++) {
			// (ukey + 100) & 0xff gives the same index whether ukey is read signed here or
			// unsigned when loading, since only the low eight bits are kept.
			sbuffer[i + 1 + buffer.length] ^= keyBuffer[(((ukey + 100) & 0xff) + i) % keyBuffer.length];
		}
		try {
			fos = c.openFileOutput(fileName + ".wsv", Context.MODE_PRIVATE);
			fos.write(sbuffer);
			ret = true;
		} catch (Exception e) {
			ret = false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
		return ret;
	}

	public boolean WWLoadDataFile(String fileName, byte[] buffer, String key) {
		boolean ret = false;
		FileInputStream fin = null;
		int i, readLen = 0;
		byte[] w = new byte[1024];
		byte[] keyBuffer = key.getBytes();
		// Reverses WWSaveDataFile: recovers ukey from the header, XORs both copies with the same
		// key offsets, and accepts the data only if the two copies agree; otherwise buffer is
		// zero-filled and false is returned. buffer must have the length used when saving, because
		// that length sets where the second copy starts.
		byte[] sbuffer = new byte[buffer.length * 2 + 1];
		byte[] bBuffer = new byte[buffer.length];
		int ukey;

		try {
			String path = c.getFilesDir() + "/" + fileName + ".wsv";
			fin = new FileInputStream(path);
			while (true) {
				i = fin.read(w);
				if (i <= 0) {
					break;
				}

				System.arraycopy(w, 0, sbuffer, readLen, i);
				readLen += i;
			}

			ukey = (sbuffer[0] ^ 0x6b) & 0xff;
			for (i = 0; i < buffer.length; i++) {
				sbuffer[i + 1] ^= keyBuffer[(((ukey & 0xff) + i)) % keyBuffer.length];
			}
			for (i = 0; i < buffer.length; i++) {
				sbuffer[i + 1 + buffer.length] ^= keyBuffer[(((ukey + 100) & 0xff) + i) % keyBuffer.length];
			}
			System.arraycopy(sbuffer, 1, buffer, 0, buffer.length);
			System.arraycopy(sbuffer, buffer.length + 1, bBuffer, 0, buffer.length);
			if (Arrays.equals(buffer, bBuffer)) {
				// 正常
				ret = true;
			} else {
				java.util.Arrays.fill(buffer, (byte) 0);
			}

		} catch (Exception e) {
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (Exception e) {
				}
			}
		}
		return ret;
	}

	public void setExFile(int version, Context c) {

	}

	// システム系----------
	public boolean checkHitRect(Rect recA, Rect recB) {
		// Edges are exclusive, so rectangles that only touch do not hit.
		if ((recA.left < recB.right) && (recA.right > recB.left) && (recA.top < recB.bottom) && (recA.bottom > recB.top)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sorts ascending in place by pairwise exchange, taking O(n squared) comparisons.
	 */
	public void sortIntSmall(int[] buffer) {
		int i, j, tp;
		for (i = 0; i < buffer.length - 1; i++) {
			for (j = i + 1; j < buffer.length; j++) {
				if (buffer[i] > buffer[j]) {
					tp = buffer[i];
					buffer[i] = buffer[j];
					buffer[j] = tp;
				}
			}
		}
	}

	/**
	 * Same exchange sort, descending.
	 */
	public void sortIntBig(int[] buffer) {
		int i, j, tp;
		for (i = 0; i < buffer.length - 1; i++) {
			for (j = i + 1; j < buffer.length; j++) {
				if (buffer[i] < buffer[j]) {
					tp = buffer[i];
					buffer[i] = buffer[j];
					buffer[j] = tp;
				}
			}
		}
	}

	/**
	 * Builds a bitmap of the scaled size from raw pixels, mirrored top to bottom with red and blue
	 * swapped. The matrix scales by (_scale, -_scale) and then shifts down by h*_scale, so source
	 * row 0 lands at the bottom; e.g. w 100, h 50, _scale 2 gives a 200 by 100 bitmap.
	 */
	public static Bitmap createBitmap(int[] pixels, int w, int h, Bitmap.Config config, float _scale) {
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// Matrix rows take red from blue, green from green, blue from red and alpha from alpha.
		ColorMatrix cm = new ColorMatrix(new float[] { 0, 0, 1f, 0, 0, 0, 1f, 0, 0, 0, 1f, 0, 0, 0, 0, 0, 0, 0, 1f, 0, });
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		Bitmap bitmap = Bitmap.createBitmap((int) (w * _scale), (int) (h * _scale), config);
		Canvas canvas = new Canvas(bitmap);
		final Matrix matrix = new Matrix();
		matrix.postScale(1 * _scale, -1 * _scale);
		matrix.postTranslate(0, h * _scale);
		canvas.concat(matrix);
		canvas.drawBitmap(pixels, 0, w, 0, 0, w, h, false, paint);

		return bitmap;
	}

	/**
	 * Defaults read by the image builders: anti 0 picks nearest filtering, full colour 1 asks for
	 * ARGB_8888 on API 14 and later, and scale-mini at 1 or more downsamples decodes before API
	 * 14.
	 */
	public int makeImageAntiFlag = 0;
	public int makeImageFullColorFlag = 0;
	public int makeImageScaleMiniFlag = 0;

	public boolean isExternalStorageAvailableAndWriteable() {
		String state = Environment.getExternalStorageState();
		boolean externalStorageAvailable = false;
		boolean externalStorageWriteable = false;
		// True only when the state is MEDIA_MOUNTED; read-only media gives false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			externalStorageAvailable = externalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			externalStorageAvailable = true;
			externalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but all we need
			// to know is we can neither read nor write
			externalStorageAvailable = externalStorageWriteable = false;
		}
		return (externalStorageAvailable && externalStorageWriteable);
	}

	/**
	 * Takes centres with half sizes. On overlap, each axis keeps the smaller of the two signed
	 * gaps between opposite edges, and the low byte of X goes to bits 8 to 15 and of Y to bits 0
	 * to 7; no overlap gives 0. E.g. s at 0,0 and d at 15,0, all half sizes 10: X is -5, Y has
	 * equal gaps and takes 20, giving 0xFB14.
	 */
	public int CheckRectHit(int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
		if ((sx + sw > dx - dw && sx - sw < dx + dw)) {
			if (sy + sh > dy - dh && sy - sh < dy + dh) {
				int hitSizeX, hitSizeY;
				if (Math.abs((dx - dw) - (sx + sw)) < Math.abs((dx + dw) - (sx - sw))) {
					hitSizeX = (dx - dw) - (sx + sw);
				} else {
					hitSizeX = (dx + dw) - (sx - sw);
				}

				if (Math.abs((dy - dh) - (sy + sh)) < Math.abs((dy + dh) - (sy - sh))) {
					hitSizeY = (dy - dh) - (sy + sh);
				} else {
					hitSizeY = (dy + dh) - (sy - sh);
				}

				return ((hitSizeX & 0xff) << 8) | (hitSizeY & 0xff);
			}
		}
		return 0;
	}

	/**
	 * Same packing with top-left corners and full sizes; when the x or y positions are equal that
	 * axis reports 1 instead of a gap.
	 */
	public int CheckRectHit_obj(int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
		// 補正付きの機能を作成
		if ((sx + sw > dx && sx < dx + dw)) {
			if (sy + sh > dy && sy < dy + dh) {
				int hitSizeX, hitSizeY;
				if (sx == dx) {
					hitSizeX = 1;
				} else if (Math.abs((dx) - (sx + sw)) < Math.abs((dx + dw) - (sx))) {
					hitSizeX = (dx) - (sx + sw);
				} else {
					hitSizeX = (dx + dw) - (sx);
				}

				if (sy == dy) {
					hitSizeY = 1;
				} else if (Math.abs((dy) - (sy + sh)) < Math.abs((dy + dh) - (sy))) {
					hitSizeY = (dy) - (sy + sh);
				} else {
					hitSizeY = (dy + dh) - (sy);
				}

				return ((hitSizeX & 0xff) << 8) | (hitSizeY & 0xff);
			}
		}
		return 0;
	}

	/**
	 * Works as CheckRectHit_obj, but equal positions report 0 on that axis.
	 */
	public int CheckRectHit_Notobj(int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
		if ((sx + sw > dx && sx < dx + dw)) {
			if (sy + sh > dy && sy < dy + dh) {
				int hitSizeX, hitSizeY;
				if (sx == dx) {
					hitSizeX = 0;
				} else if (Math.abs((dx) - (sx + sw)) < Math.abs((dx + dw) - (sx))) {
					hitSizeX = (dx) - (sx + sw);
				} else {
					hitSizeX = (dx + dw) - (sx);
				}

				if (sy == dy) {
					hitSizeY = 0;
				} else if (Math.abs((dy) - (sy + sh)) < Math.abs((dy + dh) - (sy))) {
					hitSizeY = (dy) - (sy + sh);
				} else {
					hitSizeY = (dy + dh) - (sy);
				}

				return ((hitSizeX & 0xff) << 8) | (hitSizeY & 0xff);
			}
		}
		return 0;
	}

	public static char[] returnShiftJisString(byte[] buffer, int pos, int length_byte) {
		String checkEventerName;
		char[] cs = null;
		try {
			// Decodes length_byte bytes from pos as Shift_JIS; returns null if decoding fails.
			checkEventerName = new String(buffer, pos, length_byte, "SJIS");
			cs = checkEventerName.toCharArray();
		} catch (Exception e) {
		}

		return cs;
	}

	public static byte[] returnShiftJisBytes(String str) {
		// Encodes the text as Shift_JIS bytes.
		return str.getBytes(java.nio.charset.Charset.forName("SJIS"));
	}

	/**
	 * Sends a GET with 1-second connect and read timeouts; returns the body with line breaks
	 * removed for statuses below 400, an empty string for 400 and above, and null on an I/O
	 * failure.
	 */
	public String httpGetData(String sUrl) {
		HttpClient objHttp = new DefaultHttpClient();
		HttpParams objParams = objHttp.getParams();

		HttpConnectionParams.setConnectionTimeout(objParams, 1000); // 接続タイムアウト
		HttpConnectionParams.setSoTimeout(objParams, 1000); // 受信タイムアウト

		InputStream objStream = null;

		String sReturn;
		try {
			sReturn = "";

			HttpGet objGet = new HttpGet(sUrl);
			HttpResponse objResponse = objHttp.execute(objGet);
			// サーバーから応答があれば、データを取得する
			if (objResponse.getStatusLine().getStatusCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
				objStream = objResponse.getEntity().getContent();

				InputStreamReader objReader = new InputStreamReader(objStream);
				BufferedReader objBuf = new BufferedReader(objReader);

				StringBuilder objJson = new StringBuilder();
				String sLine;
				while ((sLine = objBuf.readLine()) != null) {
					objJson.append(sLine);
				}
				sReturn = objJson.toString();

				objStream.close();
			}
		} catch (IOException e) {
			sReturn = null;
		}

		return sReturn;
	}

	/**
	 * Returns 1 when an active network exists and is connected, else 0.
	 */
	public static int reachable(Context _context) {
		ConnectivityManager manager = (ConnectivityManager) _context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = manager.getActiveNetworkInfo();
		if (ni == null || !manager.getActiveNetworkInfo().isConnected()) {
			return 0;
		} else {
			return 1;
		}
	}

	public static long retuCurTimeMill() {
		return System.currentTimeMillis();
	}

	/**
	 * Stacks _length resource entries, picked through _pos from index _startnum, into one
	 * 240-pixel-wide image in 60-pixel bands; e.g. _length 3 gives 240 by 180, with band i
	 * starting at pixel i*14400. Each entry must decode to at least 240 by 60, since getPixels
	 * reads that fixed region. The result is PNG-encoded and passed to createImage, which keeps
	 * the PNG for rebuilding.
	 */
	public HpLib_Image createResImage(int _resnum, short[] _pos, int _startnum, int _length) {
		// 画像の幅と高さを格納。この数値をかえると連結画像のサイズが変える
		int m_bmpWidth = 240;
		int m_bmpHeight = 60;
		int m_bmpLength = m_bmpWidth * m_bmpHeight;

		// 描画するイメージ画像の画像サイズを決める
		int m_imageWidth = m_bmpWidth;
		int m_imageHeight = m_bmpHeight * _length;
		int m_imageLength = m_imageWidth * m_imageHeight;

		// 描画するイメージ画像
		Bitmap m_bmp = Bitmap.createBitmap(m_imageWidth, m_imageHeight, Bitmap.Config.ARGB_8888);

		// イメージ画像のピクセル配列
		int[] m_pixel = new int[m_imageLength];
		// コピー先のビットマップ画像のピクセル配列
		int[] m_copyPixel = new int[m_bmpLength];
		// テクスチャ画像を1枚カウント
		for (int i = 0; i < _length; i++) {
			// 最初のカウント以外はピクセル配列を0で初期化させる
			if (i > 0) {
				Arrays.fill(m_copyPixel, 0);
			}
			// リソースから必要な画像を取り込んで配列に格納させる
			Bitmap m_copyBmp = BitmapFactory.decodeByteArray(resourceData[_resnum], resourcePos[_resnum][_pos[_startnum + i]][0], resourcePos[_resnum][_pos[_startnum + i]][1]);
			m_copyBmp.getPixels(m_copyPixel, 0, m_bmpWidth, 0, 0, m_bmpWidth, m_bmpHeight);
			// イメージ画像の配列に縦に並べてコピー
			System.arraycopy(m_copyPixel, 0, m_pixel, i * 60 * 240, m_copyPixel.length);
			// メモリ解放
			m_copyBmp.recycle();
		}
		// イメージ画像にピクセル配列をセット
		m_bmp.setPixels(m_pixel, 0, m_imageWidth, 0, 0, m_imageWidth, m_imageHeight);

		// メモリにあるBitmapをPNGに圧縮する
		ByteArrayOutputStream m_baos = new ByteArrayOutputStream();
		m_bmp.compress(Bitmap.CompressFormat.PNG, 100, m_baos);
		byte[] m_bytes = m_baos.toByteArray();
		m_bmp.recycle();

		return createImage(m_bytes, 0, m_bytes.length);
	}

	/**
	 * Stacks tiles of any size vertically, left-aligned: width is the widest tile and height the
	 * sum, so tiles of 100x20 and 80x30 give 100 by 50. Entries are located by _data offset/length
	 * pairs chosen through _pos.
	 */
	public HpLib_Image createImage(byte[] _buffer, int[][] _data, short[] _pos, int _startnum, int _length) {

		Bitmap[] m_tile = new Bitmap[_length];
		int i;
		int m_width = 0;
		int m_size = 0;

		for (i = 0; i < _length; i++) {

			m_tile[i] = BitmapFactory.decodeByteArray(_buffer, _data[_pos[_startnum + i]][0], _data[_pos[_startnum + i]][1]);
			m_width = Math.max(m_width, m_tile[i].getWidth());
			m_size += m_tile[i].getHeight();
		}

		// 画像を縦に並べて1枚のビットマップにする
		Bitmap m_bmp = Bitmap.createBitmap(m_width, m_size, Bitmap.Config.ARGB_8888);
		Canvas m_canvas = new Canvas(m_bmp);
		m_size = 0;
		for (i = 0; i < _length; i++) {
			m_canvas.drawBitmap(m_tile[i], 0, m_size, null);
			m_size += m_tile[i].getHeight();
			m_tile[i].recycle();
		}

		// メモリにあるBitmapをPNGに圧縮する
		ByteArrayOutputStream m_baos = new ByteArrayOutputStream();
		m_bmp.compress(Bitmap.CompressFormat.PNG, 100, m_baos);
		byte[] m_imageByte = m_baos.toByteArray();
		m_bmp.recycle();

		return createImage(m_imageByte, 0, m_imageByte.length);
	}

	/**
	 * Logs and frees a non-null image; the caller's own reference is not cleared.
	 */
	public void checkImageRelease(String _name, HpLib_Image _image) {
		if (_image != null) {
			Log.e("CHECK_IMAGE_RELEASE", _name + "RELEASE!!!");
			freeImage(_image);
		}
	}

	/**
	 * Frees each non-null element and nulls it, so a second call frees nothing twice.
	 */
	public void checkImageRelease(String _name, HpLib_Image[] _image) {
		if (_image != null) {
			Log.e("CHECK_IMAGE_RELEASE", _name + "RELEASE!!!");
			for (int i = 0; i < _image.length; i++) {
				if (_image[i] != null) {
					freeImage(_image[i]);
					_image[i] = null;
				}
			}
		}
	}

	/**
	 * Frees every element of every row, nulling elements and rows.
	 */
	public void checkImageRelease(String _name, HpLib_Image[][] _image) {
		if (_image != null) {
			Log.e("CHECK_IMAGE_RELEASE", _name + "RELEASE!!!");
			for (int i = 0; i < _image.length; i++) {
				if (_image[i] != null) {

					for (int j = 0; j < _image[i].length; j++) {
						if (_image[i][j] != null) {
							freeImage(_image[i][j]);
							_image[i][j] = null;
						}
					}
					_image[i] = null;
				}
			}
			_image = null;
		}
	}

}
