/*
 * Runs an HTTP POST on a background thread and hands the response body back. params[0] is the URL
 * and params[1] a command; only "duel_connect" actually sends a request, with an empty form body.
 * The result lands in the public result field and isActive is cleared in onPostExecute, so callers
 * poll those fields instead of getting a callback. Errors give an empty string.
 */
package syronor.hitpoint.hajun;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AsyncHttpRequest extends AsyncTask<String, String, String> {
  public String result;
  public boolean isActive;
  public byte[] resBuffer;
  public int readSize;

  private GMain gMain;

  public AsyncHttpRequest(GMain gMain) {
    this.gMain = gMain;
  }

  // 非同期処理
  @Override
  protected String doInBackground(String... params) {
    String ret = "";

    // 引数チェック（URL と param）
    URI url;
    try {
      // A malformed URL ends the task at once with an empty result.
      url = new URI(params[0]);
    } catch (URISyntaxException e) {
      return ret;
    }

    // Callers must pass at least two parameters; any command other than "duel_connect" skips the
    // network and returns "".
    if (params[1].equals("duel_connect")){
      // Postリクエストの準備
      HttpPost request = new HttpPost(url);

      // POSTパラメータ
      List<NameValuePair> post_params = new ArrayList<NameValuePair>();

      // パラメータエラー
      try {
        // The parameter list is empty, so the POST carries an encoded empty form body.
        request.setEntity(new UrlEncodedFormEntity(post_params, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        return ret;
      }

      // リクエストの実行と、レスポンスの受信
      DefaultHttpClient httpClient = new DefaultHttpClient();

      try {
        // The handler returns null for any status other than 200, so a 404 makes ret null and
        // onPostExecute receives null, not "".
        ret = httpClient.execute(request, new ResponseHandler<String>() {

          @Override
          public String handleResponse(HttpResponse response)
            throws IOException {
            String ret = null;
            // ステータスコードの確認とレスポンスデータの取得
            int ret2 = response.getStatusLine().getStatusCode();
            switch (ret2) {
              case HttpStatus.SC_OK: // 200
                // レスポンスデータを読み出し (Android 固有)
                ret = EntityUtils.toString(response.getEntity(), "UTF-8");
                break;

              default: // other
                break;
            }
            return ret;
          }
        });
      } catch (IOException e) {
        // 例外処理
        return ret;
      } catch (Exception e) {
        // 例外処理
        return ret;
      } finally {
        // Shutting down in finally releases the connection after success, exception or early
        // return.
        httpClient.getConnectionManager().shutdown();
      }
    }
    return ret;
  }

  // 同期処理
  @Override
  protected void onPostExecute(String param) {
    // Runs on the UI thread after doInBackground; a caller that sets isActive true before execute
    // can poll until it drops to false.
    result = param;
    isActive = false;
  }
}
