package coop.kyushu.common.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * ファイルダウンロード共通機能
 *
 */
public interface FileDownloadUtil {

    /**
     * ファイル名のエンコード時に先頭に付与する文字コード指定(RFC 5987)
     */
    String ENCODE_PREFIX = "UTF-8''";

    /**
     * サーバ上のファイルをダウンロードさせ、終了後にサーバ上のファイルを削除します
     *
     * @param serverFilePath サーバ上のファイルパス
     * @param downloadFileName ダウンロード時のファイル名
     */
    void downloadAndDelete(String serverFilePath, String downloadFileName);

    /**
     * サーバ上のファイルをダウンロードさせます
     *
     * @param serverFilePath サーバ上のファイルパス
     * @param downloadFileName ダウンロード時のファイル名
     */
    void download(String serverFilePath, String downloadFileName);

    /**
     * ファイル名をContent-Dispositionのfilename*の形式(UTF-8でパーセントエンコード)に変換します
     *
     * @param fileName ファイル名
     * @return エンコード済みファイル名
     */
    static String encodeFileName(String fileName) {
        return ENCODE_PREFIX + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * {@link #encodeFileName(String)}でエンコードされたファイル名を元に戻します
     *
     * @param encodedFileName エンコード済みファイル名
     * @return ファイル名（nullの場合はnull）
     */
    static String decodeFileName(String encodedFileName) {
        if (encodedFileName == null) {
            return null;
        }
        String value = encodedFileName.startsWith(ENCODE_PREFIX)
                ? encodedFileName.substring(ENCODE_PREFIX.length()) : encodedFileName;
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
