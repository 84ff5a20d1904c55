package coop.kyushu.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * サーバーエラー用のListクラス
 */
public class ServerErrorList extends ArrayList<ServerErrorEntity>{
	/**
	 * 追加メソッド（MESSAGE_IDのみ）
	 * @param messageId
	 */
	public void add(String messageId) {
		this.add(new ServerErrorEntity(messageId));
	}

	/**
	 * 追加メソッド（MESSAGE_ID & 項目）
	 * @param messageId
	 * @param item
	 */
	public void add(String messageId, String item) {
		// Passes null message params, so getMsgParams returns null for entries added this way.
		this.add(new ServerErrorEntity(messageId, null, item));
	}

	/**
	 * 追加メソッド（MESSAGE_ID & MESSAGEパラメタ & 項目）
	 * @param messageId
	 * @param messageParam1
	 * @param item
	 */
	public void add(String messageId, String messageParam1, String item) {
		List<String> messageParamList = new ArrayList<String>();
		messageParamList.add(messageParam1);
		this.add(new ServerErrorEntity(messageId, messageParamList, item));
	}

	/**
	 * 追加メソッド（MESSAGE_ID & MESSAGEパラメタ（可変個） & 項目）
	 * @param messageId
	 * @param messageParamList
	 * @param item
	 */
	public void add(String messageId, String[] messageParamList, String item) {
		List<String> paramList = new ArrayList<String>();
		// A null array throws NullPointerException here; an empty array gives an empty parameter
		// list.
		for (String param: messageParamList) {
			paramList.add(param);
		}
		this.add(new ServerErrorEntity(messageId, paramList, item));
	}

	/**
	 * エラー件数有無取得
	 * @return true:エラー有, false:エラー無
	 */
	public boolean hasError() {
		// True when at least one entry exists; an empty list means no error.
		return this.size() == 0 ? false : true;
	}
}
