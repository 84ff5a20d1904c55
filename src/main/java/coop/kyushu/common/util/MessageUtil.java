package coop.kyushu.common.util;

import java.util.List;
import java.util.Map;

/**
 * メッセージマスタ操作ユーティリティ
 *
 */
public interface MessageUtil {

    /**
     * メッセージマップを取得します
     *
     * @return メッセージマップ
     */
    Map<String, String> getMessageMap();

    /**
     * メッセージを取得します
     *
     * @param msgId メッセージID
     * @return メッセージ
     */
    String getMessage(String msgId);

    /**
     * 置換対応メッセージを取得します
     *
     * @param msgId メッセージID
     * @param convertValue 置換文字列
     * @return メッセージ
     */
    String getMessage(String msgId, String... convertValue);

    /**
     * 置換対応メッセージを取得します
     *
     * @param msgId メッセージID
     * @param convertValue 置換文字列リスト
     * @return メッセージ
     */
    String getMessage(String msgId, List<String> convertValue);

    /**
     * メッセージを置換します
     * @param message 変換元のメッセージ
     * @param convertValue 置換文字列
     * @return 置換後のメッセージ
     */
    String convertMessage(String message, String... convertValue);

    /**
     * メッセージを置換します
     *
     * @param message 変換元のメッセージ
     * @param convertValue 置換文字列リスト
     * @return 置換後のメッセージ
     */
    String convertMessage(String message, List<String> convertValue);


}
