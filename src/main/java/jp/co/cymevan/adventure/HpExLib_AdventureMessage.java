/*
 * Extends the base message handling with script commands for sound and faces. checkCustomScript
 * reads the two-character codes ps, pb and fc with their arguments, then plays a sound effect,
 * plays background music or changes a face through gAd; it skips the effect while nowAnalyze is
 * set. gAp comes in through the constructor, while gAd must be assigned before an fc command runs
 * outside analysis.
 */
package jp.co.cymevan.adventure;

import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Message;

public class HpExLib_AdventureMessage extends HpLib_Message implements HpExLib_AdventureHeader{

	public HpExLib_Adventure		gAd;
	public HpLib_Audio				gAp;
	public int				talkMode;

	public HpExLib_AdventureMessage(HpLib_Graphics g, HpLib_Audio p, int maltiTalkMax,
										int maxX, int minY, int rows, int lineSpace){
		super(g, maltiTalkMax, maxX, minY, rows, lineSpace);
		gAp = p;
		talkMode = TALK_MODE_WINDOW;
	}

	/**
	 * Returns false when it consumed a command and true when the first character is not p or f.
	 * After p, an unmatched second character moves checkCount back two and returns true. After f,
	 * any second character other than c returns false without reading arguments.
	 */
	public boolean checkCustomScript(boolean repair){
		boolean fpReturn = true;
		if (checkingMozi.equals("p")){
			checkingMozi = getNextMozi(true);
			if (checkingMozi.equals("s")){
				checkCount++;
				int senum = this.getNextInt();
				if (nowAnalyze==false){
					gAp.playSE( senum );
				}
			}
			else if (checkingMozi.equals("b")){
				checkCount++;
				String bgmName = this.getNextString();
				if (nowAnalyze==false){
					gAp.playBGM( bgmName, 0 );
				}
			}
			else{
				checkCount -= 2;
				return true;
			}
			fpReturn = false;
		}
		else if (checkingMozi.equals("f")){
			checkingMozi = getNextMozi(true);
			if (checkingMozi.equals("c")){
				checkCount++;
				int cnum = this.getNextInt();
				int eye = this.getNextInt();
				int mouth = this.getNextInt();
				if (nowAnalyze==false){
					gAd.exFace[ cnum ].changeFace( eye, mouth );
				}
				fpReturn = false;
			}
			else{
				fpReturn = false;
			}
		}
		return fpReturn;
	}

	public void setTalkMode( int mode){
		this.talkMode = mode;
	}

}
