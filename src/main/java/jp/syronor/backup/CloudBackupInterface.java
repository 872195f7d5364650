package jp.syronor.backup;

/**
 * クラウドバックアップからの通知受け取り用インターフェース
 */
public interface CloudBackupInterface {
    /**
     * ダウンロードしたデータの受取
     *
     * @param data     データ本体
     * @param savePath DL先のパス
     */
    public void requestDownload(byte[] data, String savePath);

    /**
     * デバイスチェンジ用データのアップロード要求
     */
    public void requestDeviceChangeUpload();

    /**
     * クラウドバックアップの終了通知
     */
    public void onFinish();

    /**
     * セーブデータの削除要求
     */
    public void requestClearAllData();
}
