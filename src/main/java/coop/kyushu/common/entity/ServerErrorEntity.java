package coop.kyushu.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * サーバーエラーのEntityクラス
 */
public class ServerErrorEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
/*======================================
 * フィールド宣言
 *======================================*/
	/** MESSAGE_ID */
	private String msgId;
	/** MESSAGEに対してパラメタがある場合は逐次格納する */
	private List<String> msgParams;
	/** エラー項目 */
	private List<String> errorItems;
/*======================================
 * コンストラクタ
 *======================================*/
	/**
	 * コンストラクタ
	 */
	public ServerErrorEntity() {
	}
	/**
	 * コンストラクタ
	 * @param msgId MESSAGE_ID
	 */
	public ServerErrorEntity(String msgId) {
		this.msgId = msgId;
	}
	/**
	 * コンストラクタ
	 * @param msgId MESSAGE_ID
	 * @param msgParams MESSAGEに対するパラメタ
	 */
	public ServerErrorEntity(String msgId, List<String> msgParams) {
		this.msgId = msgId;
		this.msgParams = msgParams;
	}
	/**
	 * コンストラクタ
	 * @param msgId MESSAGE_ID
	 * @param msgParams MESSAGEに対するパラメタ
	 * @param errorItem エラー項目
	 */
	public ServerErrorEntity(String msgId, List<String> msgParams, String errorItem) {
		this.msgId = msgId;
		this.msgParams = msgParams;
		// Wraps the single item in a mutable ArrayList so setErrorItem can add more later; a null
		// item becomes a one-element list holding null.
		this.errorItems = new ArrayList<String>(Arrays.asList(errorItem));
	}
	/**
	 * コンストラクタ
	 * @param msgId MESSAGE_ID
	 * @param msgParams MESSAGEに対するパラメタ
	 * @param errorItems エラー項目
	 */
	public ServerErrorEntity(String msgId, List<String> msgParams, List<String> errorItems) {
		this.msgId = msgId;
		this.msgParams = msgParams;
		// The caller's list reference is stored, so later changes to it show up here.
		this.errorItems = errorItems;
	}
/*======================================
 * メソッド
 *======================================*/
	public String getMsgId() {
		return msgId;
	}
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
	public List<String> getMsgParams() {
		return msgParams;
	}
	public void setMsgParams(List<String> msgParams) {
		this.msgParams = msgParams;
	}
	/**
	 * エラー項目設定
	 * @param errorItem エラー項目
	 */
	public void setErrorItem(String errorItem) {
		// 未設定の場合はListを作成する
		if (this.errorItems == null) {
			this.errorItems = new ArrayList<String>();
		}
		this.errorItems.add(errorItem);
	}
	/**
	 * エラー項目設定
	 * @param errorItems エラー項目
	 */
	public void setErrorItems(List<String> errorItems) {
		// Replaces any items already added; passing null resets the list so the next setErrorItem
		// creates a new one.
		this.errorItems = errorItems;
	}
	/**
	 * エラー項目取得
	 * @return エラー項目
	 */
	public List<String> getErrorItems() {
		return errorItems;
	}
}
