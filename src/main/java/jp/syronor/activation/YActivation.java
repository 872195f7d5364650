/*
 * Runs a secret-delivery activation flow through YSecretDeliver. On each resume, eventHandler
 * reads the deliverer's status and does one of four things: starts activation, requests the
 * secret, hands the deliverer to SyronorContainer, or shows an error dialog. The secret arrives
 * asynchronously through SecretReceiver. That callback stores the bytes and posts a re-run of
 * eventHandler onto the handler made in onCreate, so the status is examined again. Error dialogs
 * show a TextView whose help label is a clickable span that opens a web page.
 */
package jp.syronor.activation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.yahoo.android.ymarket.secretdeliver.YSecretDeliver;
import jp.co.yahoo.android.ymarket.secretdeliver.common.IYSecretDeliverStatus;
import jp.co.yahoo.android.ymarket.secretdeliver.common.IYSecretReceiver;

public class YActivation extends Activity {
    
    /**
     * Created on the UI thread in onCreate, so runnables posted by SecretReceiver run eventHandler
     * on that thread.
     */
    private Handler mHandler;
    private YSecretDeliver mSecretDeliver;
    /**
     * Bytes from the most recent SecretReceiver callback, stored before eventHandler is re-run.
     */
    private byte[] mSecret;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must exist before the first onResume, because eventHandler reads its status and error
        // code.
        this.mSecretDeliver = new YSecretDeliver(this);
        
        this.mHandler = new Handler();
    }
    
    @Override
    protected void onResume() {
        // Running on every resume means the status is evaluated again whenever this activity
        // returns to the foreground, for example after the activation screen started by
        // startActivate.
        eventHandler();
        
        super.onResume();
    }
    
    private void returnTo(){
        // Hands the service object to SyronorContainer and reports success through its callback;
        // this activity does not finish itself here.
        Log.d("Yahoo認証成功、アプリケーションを起動します", mSecretDeliver.getStatus().toString());
        // The static flag is cleared and the deliverer stored on the shared container before the
        // success callback runs, so the callback can already read both.
        SyronorContainer.opened=false;
        SyronorContainer.getInstance().yahooSecretDeliver=mSecretDeliver;
        SyronorContainer.syronorCallback.onSuccessDialog(this);
        
    }
    /**
     * Each call maps the current status to a single action; statuses not listed fall through to
     * default and do nothing.
     */
    private void eventHandler() {
        IYSecretDeliverStatus.SecretDeliverStatus status = this.mSecretDeliver.getStatus(); // シークレット配信サービスのステータス
        int errorcode = this.mSecretDeliver.getErrorCode(); // エラーコード
        
        Log.d("YActivation", status.toString());
        
        switch(status){
            // 未アクティベート状態
            case NOT_ACTIVATED:
                // The same canonical class name is passed in the cancel dialog's retry button and
                // in CHECK_VERSION_UP.
                this.mSecretDeliver.startActivate(this.getClass().getCanonicalName());
                break;
            // アクティベート済み状態
            case ACTIVATED:
                // The call returns at once; the result comes back through SecretReceiver, which
                // re-runs this method so the new status is handled.
                this.mSecretDeliver.getSecret(new SecretReceiver());
                break;
            case SECRET_GETTED:
                // シークレット取得済み状態
                if(mSecret!=null){
                    // シークレット取得に成功した場合の処理
                }
                // Success is reported whatever mSecret holds.
                returnTo();
                break;
            case SECRET_CANNOT_GETTED:
                // エラー発生時の説明を表示
            {
                // The message is the error text, the error code in parentheses, a blank line, then
                // the help label on its own line.
                Spannable errorMessage = new SpannableString(
                        mSecretDeliver.getErrorMsg(errorcode)
                        + "\n(エラーコード" + mSecretDeliver.getErrorCode() + ")\n\n"
                        + " ヘルプ・お問い合わせ" + "\n");
                
                // The label occurs once in the built string, so the loop sets one
                // LinkClickableSpan covering exactly its characters.
                Pattern p1 = Pattern.compile("ヘルプ・お問い合わせ");
                Matcher m1 = p1.matcher(errorMessage);
                while (m1.find()) {
                    errorMessage.setSpan(new LinkClickableSpan(), m1.start(), m1.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
    
                // The only button finishes this activity.
                new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(this.mSecretDeliver.getErrorTitle(errorcode))
                    .setView(this.getErrorTextView(errorMessage))
                    .setPositiveButton("終了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    })
                    .show();
                break;
            }
            case ACTIVATE_CANCELLED:
            {
                // Same layout as the other error messages but with no error-code line.
                Spannable errorMessage = new SpannableString(
                        mSecretDeliver.getErrorMsg(errorcode) + "\n\n"
                        + " ヘルプ・お問い合わせ" + "\n");
                
                Pattern p1 = Pattern.compile("ヘルプ・お問い合わせ");
                Matcher m1 = p1.matcher(errorMessage);
                while (m1.find()) {
                    errorMessage.setSpan(new LinkClickableSpan(), m1.start(), m1.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
    
                // Offers two choices: retry activation or finish the activity.
                new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(this.mSecretDeliver.getErrorTitle(errorcode))
                    .setView(this.getErrorTextView(errorMessage))
                    .setPositiveButton("認証", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // 認証処理の開始
                            mSecretDeliver.startActivate(YActivation.this.getClass().getCanonicalName());
                        }
                    })
                    .setNegativeButton("終了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // 処理を終了
                            finish();
                        }
                    })
                    .show();
                break;
            }
            // Builds the same message and single-button dialog as SECRET_CANNOT_GETTED.
            case ACTIVATE_FAILED:
            {
                // エラー発生時の説明を表示
                Spannable errorMessage = new SpannableString(
                        mSecretDeliver.getErrorMsg(errorcode)
                        + "\n(エラーコード" + mSecretDeliver.getErrorCode() + ")\n\n"
                        + " ヘルプ・お問い合わせ" + "\n");
                
                Pattern p1 = Pattern.compile("ヘルプ・お問い合わせ");
                Matcher m1 = p1.matcher(errorMessage);
                while (m1.find()) {
                    errorMessage.setSpan(new LinkClickableSpan(), m1.start(), m1.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
    
                new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(this.mSecretDeliver.getErrorTitle(errorcode))
                    .setView(this.getErrorTextView(errorMessage))
                    .setPositiveButton("終了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    })
                    .show();
                break;
            }
            case CHECK_VERSION_UP:
                // 認証処理の開始
                this.mSecretDeliver.startActivate(this.getClass().getCanonicalName());
                break;
            default:
                break;
        }

    }
    
    /**
     * LinkMovementMethod is required for the ClickableSpan to receive taps. Text and links are
     * white at 18sp, and the padding is 6 pixels on each side horizontally.
     */
    private TextView getErrorTextView(Spannable errorMessage) {
        TextView textView = new TextView(this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextColor(Color.WHITE);
        textView.setLinkTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setPadding(6, 0, 6, 0);
        textView.setText(errorMessage);
        return textView;
    }
    
    /**
     * A tap on the help label fires an ACTION_VIEW intent for the help page.
     */
    private class LinkClickableSpan extends ClickableSpan{

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("http://srd.yahoo.jp/ymk/android/help/top")); // Webページの表示
            YActivation.this.startActivity(intent);
        }
        
    }

    /**
     * The callback may arrive off the UI thread, so the follow-up work is posted through mHandler
     * rather than run directly.
     */
    private class SecretReceiver implements IYSecretReceiver{
        
        @Override
        public void getSecret(byte[] fileSecret, int errorCode) {
            YActivation.this.mSecret = fileSecret;
            
            YActivation.this.mHandler.post(new Runnable() {
            
                public void run() {
                    YActivation.this.eventHandler();
                }
            
            });
        }
    
    }

}
