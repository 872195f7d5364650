/*
 * Wraps HttpURLConnection for text and binary requests and runs them off the main thread through
 * AsyncTask. queryAsync and queryAsyncStream build a task, start it on the UI thread when an
 * Activity is given, and pass the HttpResult to the HttpCallback in onPostExecute. query sends GET
 * or POST with optional headers and a form-encoded or raw string body, then reads a text reply.
 * queryStream POSTs raw bytes and reads a binary reply. Apart from an unsupported method, failures
 * don't throw: they come back as an HttpResult whose result flag is false.
 */
package jp.syronor.backup;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

public class HttpUtil {

    /**
     * When used through queryAsync or queryAsyncStream, this receives the outcome on the UI thread
     * from onPostExecute.
     */
    public static abstract class HttpCallback {
        public abstract void callback(HttpResult result);
    }

    /**
     * result becomes true only after a reply body was read. statusCode is filled only by query and
     * stays 0 when no response was obtained. isByteArrayResult marks queryStream replies, whose
     * raw bytes are in byteArrayBody.
     */
    public static class HttpResult {
        public int statusCode;
        public String body;
        public byte[] byteArrayBody;
        public HashMap<String, String> header;
        public boolean result = false;
        public boolean isByteArrayResult = false;
    }

    /**
     * 端末のネットワークの接続状態を確認
     *
     * @param context コンテキスト
     * @return 接続できた true 接続できなかった false
     */
    public static boolean reachable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        // With no active network the answer is false; otherwise that network's connected flag
        // decides, so a network still connecting counts as unreachable.
        return ni != null ? manager.getActiveNetworkInfo().isConnected() : false;
    }

    /**
     * Android2.2以下向けの事前処理
     */
    static {
        // Runs once when the class loads: on API 8 and below it turns off HTTP keep-alive for the
        // whole process through the system property.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    // エンコード方式
    public static String Encode = "UTF-8";

    /**
     * パラメータをURLエンコードしてキーバリュー形式に変換
     *
     * @param param キーバリュー情報
     * @return キーバリューに変換後のデータ
     */
    public static String encodePostParam(HashMap<String, String> param) {
        // Joins entries as key=value with '&' in the HashMap's iteration order, which is
        // unspecified. URLEncoder turns spaces into '+', so {"a": "x y"} becomes "a=x+y".
        StringBuilder q = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : param.entrySet()) {
            if (first) {
                first = false;
            } else {
                q.append("&");
            }
            try {
                q.append(URLEncoder.encode(entry.getKey(), Encode));
                q.append("=");
                q.append(URLEncoder.encode(entry.getValue(), Encode));
            } catch (UnsupportedEncodingException e) {
                // 何もしない
            }
        }
        return q.toString();
    }

    /**
     * GETリクエストの非同期化
     *
     * @param activity  タスク開始に使うアクティビティ
     * @param callback  コールバック
     * @param url       URL
     * @param header    ヘッダ情報
     * @param entity    GETリクエストで指定する変数
     */
    public static void getAsync(final Activity activity, final HttpCallback callback,
            final String url, final HashMap<String, String> header, final HashMap<String, String> entity) {
        // For GET the entity becomes a query string appended to url, never a body.
        queryAsync(activity, callback, url, "GET", header, entity, null);
    }

    /**
     * POSTリクエストの非同期化
     *
     * @param activity  タスク開始に使うアクティビティ
     * @param callback  コールバック
     * @param url       URL
     * @param header    ヘッダ情報
     * @param body      送信する本文
     */
    public static void postAsync(final Activity activity, final HttpCallback callback, final String url,
                                 final HashMap<String, String> header, final String body) {
        // The string body is sent as given, converted to bytes with the Encode charset.
        queryAsync(activity, callback, url, "POST", header, null, body);
    }

    public static void postAsync(final Activity activity, final HttpCallback callback, final String url,
                                 final HashMap<String, String> header, final HashMap<String, String> entity) {
        // Form variant: entity goes through encodePostParam and becomes the POST body.
        queryAsync(activity, callback, url, "POST", header, entity, null);
    }

    /**
     * 非同期のHTTPリクエスト
     *
     * @param activity  タスク開始に使うアクティビティ
     * @param callback  コールバック
     * @param url       URL
     * @param method    処理（GET POST）
     * @param header    ヘッダ情報
     * @param entity    固有変数
     * @param body      送信する本文
     */
    public static void queryAsync(final Activity activity, final HttpCallback callback, final String url,
                                  final String method, final HashMap<String, String> header,
                                  final HashMap<String, String> entity, final String body) {
        // doInBackground runs query on a worker thread, and onPostExecute passes its non-null
        // result to the callback on the UI thread.
        final AsyncTask<Void, Void, HttpResult> task = new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... params) {
                return query(method, url, header, entity, body);
            }

            @Override
            protected void onPostExecute(HttpResult result) {
                callback.callback(result);
                super.onPostExecute(result);
            }
        };
        // AsyncTask.execute must be called on the main thread. With an Activity it is posted
        // through runOnUiThread; without one, the caller must already be on the main thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            });
        } else {
            task.execute();
        }
    }

    /**
     * ネットワーク通信の処理
     *
     * @param method    処理（GET POST）
     * @param sUrl      URL
     * @param header    ヘッダ情報
     * @param entity    固有変数
     * @param body      送信する本文
     * @return 通信結果
     */
    public static HttpResult query(String method, String sUrl, HashMap<String, String> header,
                                   HashMap<String, String> entity, String body) {
        HttpResult result = new HttpResult();
        // Only GET and POST are supported. Anything else throws before a connection opens, and
        // through queryAsync that happens inside the background task.
        if (!(method.equals("GET") || method.equals("POST"))) {
            throw new IllegalArgumentException("Not implemented Method");
        }

        HttpURLConnection con;
        InputStream objStream;
        BufferedReader objBuf;

        try {
            // For GET the url gains "?" plus the encoded pairs, e.g. "?a=1&b=2"; body is ignored.
            if (method.equals("GET") && entity != null) {
                sUrl = sUrl + "?" + encodePostParam(entity);
            }
            URL u = new URL(sUrl);
            con = (HttpURLConnection) u.openConnection();

            con.setRequestMethod(method);

            // Both connecting and reading wait at most 10 seconds.
            con.setReadTimeout(10 * 1000);
            con.setConnectTimeout(10 * 1000);

            // Redirects are not followed, so a 3xx reply counts as below 400 and its own body is
            // read.
            con.setInstanceFollowRedirects(false);

            // Output is enabled only for POST, since HttpURLConnection turns a GET with output
            // enabled into a POST.
            con.setDoOutput(method.equals("POST"));
            con.setDoInput(true);

            if (header != null) {
                for (String s : header.keySet()) {
                    con.setRequestProperty(s, header.get(s));
                }
            }

            // entity takes priority over body when both are given. With neither, no bytes are
            // written and the POST body is empty.
            if (method.equals("POST")) {
                byte[] postData = null;
                if (entity != null) {
                    postData = encodePostParam(entity).getBytes(Encode);
                } else if (body != null) {
                    postData = body.getBytes(Encode);
                }
                if (postData != null) {
                    DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                    wr.write(postData);
                    wr.close();
                }
            }

        } catch (SSLException e) {
            // Any failure while preparing the request returns an empty HttpResult: result false,
            // statusCode 0, no body.
            return new HttpResult();
        } catch (IOException e) {
            return new HttpResult();
        } catch (Exception e) {
            return new HttpResult();
        }

        try {
            con.connect();

            result.statusCode = con.getResponseCode();
            // Replies of 400 and above keep their statusCode but leave body null and result false;
            // the error stream is never read.
            if (result.statusCode < 400) {

                objStream = con.getInputStream();
                // The reply is decoded with the platform default charset, not Encode.
                InputStreamReader objReader = new InputStreamReader(objStream);
                objBuf = new BufferedReader(objReader);
                StringBuilder str = new StringBuilder();
                String sLine;
                // readLine drops line breaks, so a multi-line reply is joined into one line:
                // "a\nb" comes back as "ab".
                while ((sLine = objBuf.readLine()) != null) {
                    str.append(sLine);
                }
                String sReturn = str.toString();
                objStream.close();

                Map<String, List<String>> headers = con.getHeaderFields();
                Iterator<String> headerIt = headers.keySet().iterator();
                result.header = new HashMap<String, String>();
                while (headerIt.hasNext()) {
                    String headerKey = headerIt.next();
                    // Only the first value of each header name is kept; HttpURLConnection also
                    // lists the status line under a null key, which HashMap accepts.
                    result.header.put(headerKey, headers.get(headerKey).get(0));
                }
                result.body = sReturn;
                result.result = true;
                return result;
            }
        } catch (SSLException e) {
            return new HttpResult();
        } catch (IOException e) {
            return new HttpResult();
        } catch (Exception e) {
            return new HttpResult();
        } finally {
            // disconnect runs on every path out of this block, including the early success return.
            con.disconnect();
        }

        // Reached only for status codes of 400 or more.
        return result;
    }

    /**
     * バイナリデータの非同期通信
     *
     * @param url      URL
     * @param input    送信バイナリデータ
     * @param callback コールバック
     * @param activity タスク開始に使うアクティビティ
     */
    public static void queryAsyncStream(final String url, final byte[] input, final HttpCallback callback,
                                        final Activity activity) {
        // Same threading as queryAsync, but the worker runs queryStream.
        final AsyncTask<Void, Void, HttpResult> task = new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... params) {
                return queryStream(url, input);
            }

            @Override
            protected void onPostExecute(HttpResult result) {
                callback.callback(result);
            }
        };
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            });
        } else {
            task.execute();
        }
    }

    /**
     * バイナリデータの通信処理
     *
     * @param url    URL
     * @param input  送信バイナリデータ
     * @return 通信結果
     */
    public static HttpResult queryStream(String url, byte[] input) {
        // Always POSTs input as the raw body, with 20-second timeouts (twice those of query) and
        // no request headers.
        HttpURLConnection httpClient = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        HttpResult result = new HttpResult();
        try {
            URL u = new URL(url);
            httpClient = (HttpURLConnection) u.openConnection();
            httpClient.setRequestMethod("POST");
            httpClient.setConnectTimeout(20 * 1000);
            httpClient.setReadTimeout(20 * 1000);
            httpClient.setInstanceFollowRedirects(false);
            httpClient.setDoInput(true);
            httpClient.setDoOutput(true);
            // A null input sends no body bytes.
            if (input != null) {
                DataOutputStream os = new DataOutputStream(httpClient.getOutputStream());
                os.write(input);
            }
            httpClient.connect();

            final int responseCode = httpClient.getResponseCode();
            // Success is any 2xx code or 304. Every other code returns the empty result, and
            // unlike query the status code is never recorded.
            if ((HttpURLConnection.HTTP_OK <= responseCode && responseCode < 300) ||
                    responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                InputStream inputStream = httpClient.getInputStream();
                // Reads the reply in chunks of at most 10 KB until read returns -1, appending each
                // chunk to output.
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 10 * 1024);
                final byte[] buffer = new byte[10 * 1024];
                int size;
                while (-1 != (size = bufferedInputStream.read(buffer))) {
                    output.write(buffer, 0, size);
                }
                bufferedInputStream.close();
            } else {
                return result;
            }
        } catch (IOException e) {
            // Failures are logged and return the empty result, whose result flag is false.
            e.printStackTrace();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            if (httpClient != null) {
                httpClient.disconnect();
            }
        }
        // 結果を返す
        if (output != null) {
            // Both body forms are filled: body decodes the bytes with the platform default
            // charset, and byteArrayBody keeps them unchanged. An empty 2xx reply gives an empty
            // array, not null.
            result.result = true;
            result.isByteArrayResult = true;
            result.body = new String(output.toByteArray());
            result.byteArrayBody = output.toByteArray();
        }

        return result;
    }
}
