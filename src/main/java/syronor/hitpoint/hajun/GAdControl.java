/*
 * Decides whether an ad should be shown: each ViewCount call adds one to a counter, and once it
 * reaches min the display flag is set with a chance of rnd percent per call. The flag stays set
 * until ResetCount; setNumber configures min and rnd, which both start at 0.
 */
package syronor.hitpoint.hajun;

import java.util.Random;

/* ------------------------------------ */
/*  hajun用クラス                        */
/*  広告表示コントロールクラス            */
/*                                      */
/* ------------------------------------ */
public class GAdControl {
  int count;
  boolean viewflag;
  int min;
  int rnd;
  public GAdControl(){
    init_set();
  }

  public void init_set(){
    count = 0;
    viewflag = false;
    min = 0;
    rnd = 0;
  }

  // 広告数カウントメソッド
  public void ViewCount(Random _random){
    count++;
    // With min=3 and rnd=25, the first two calls never trigger; from the third on, each call
    // succeeds when nextInt(100), 0 to 99, is below 25. rnd=0 never triggers and rnd=100 always
    // does.
    if(count>=min && _random.nextInt(100)<rnd){
      viewflag = true;
    }
  }

  // カウントのリセット
  public void ResetCount(){
    count = 0;
    viewflag = false;
  }

  // 広告表示のチェック
  public boolean checkDisp(){
    return viewflag;
  }

  public void setNumber(int _min,int _rnd){
    min = _min;
    rnd = _rnd;
  }
};
