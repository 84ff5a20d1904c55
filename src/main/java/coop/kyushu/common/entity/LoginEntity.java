/*
 * Carries the notice text for the login screen as one HTML string inside a Serializable bean.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;

/**
 * ログイン画面情報格納Entityクラス
 */
public class LoginEntity implements Serializable {
//=========================================================
//定数宣言
//=========================================================
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
//=========================================================
//フィールド宣言
//=========================================================
	/** お知らせ */
	private String oshiraseHtml;
//=========================================================
//ゲッター/セッターメソッド
//=========================================================
	public String getOshiraseHtml() {
		return oshiraseHtml;
	}
	/**
	 * The HTML is kept and returned exactly as passed in, and this class neither escapes nor
	 * validates it.
	 */
	public void setOshiraseHtml(String oshiraseHtml) {
		this.oshiraseHtml = oshiraseHtml;
	}
}
