/*
 * Holds one message row as a Serializable bean: an ID, its text and a deletion marker.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;

/**
* MSG_MSKのスキーマ
*/
public class MskmesgmEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
/*======================================
 * フィールド宣言
 *======================================*/
	/** MESSAGE_ID */
	private String msgId;
	/** MESSAGE */
	private String message;
	/** 削除識別子 */
	private String delFlg;
/*======================================
 * ゲッター/セッターメソッド
 *======================================*/
	public String getMsgId() {
		return msgId;
	}
	public String getMessage() {
		return message;
	}
	/**
	 * The deletion marker is only stored, and this bean does not hide or filter anything based on
	 * it.
	 */
	public String getDelFlg() {
		return delFlg;
	}
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
	/**
	 * Message text is stored as given, and nothing here handles placeholders.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	public void setDelFlg(String delFlg) {
		this.delFlg = delFlg;
	}
}
