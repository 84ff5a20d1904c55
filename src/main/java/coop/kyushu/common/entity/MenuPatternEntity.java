/*
 * Describes one menu entry as a Serializable bean holding a display order, a screen name, a
 * function ID and name, a display flag and an authority category. All six values are kept as
 * String.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;

/**
 * No field has a default, so each getter returns null until its setter has run.
 */
public class MenuPatternEntity implements Serializable {
/*======================================
 * 定数宣言
 *======================================*/
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
/*======================================
 * フィールド宣言
 *======================================*/
	/** 表示順 */
	private String page;
	/** 画面名 */
	private String pageName;
	/** IDナンバ */
	private String funcId;
	/** ファンクション名 */
	private String funcName;
	/** 表示メニューフラグ */
	private String displayMenuFlg;
	/** 権限区分 */
	private String kengenKbn;
/*======================================
 * ゲッターメソッド
 *======================================*/
	public String getPage() {
		// The display order comes back as text, so sorting on it as a string puts "10" ahead of
		// "2".
		return page;
	}
	public String getPageName() {
		return pageName;
	}
	public String getFuncId() {
		return funcId;
	}
	public String getFuncName() {
		return funcName;
	}
	public String getDisplayMenuFlg() {
		return displayMenuFlg;
	}
	public String getKengenKbn() {
		return kengenKbn;
	}
/*======================================
 * セッターメソッド
 *======================================*/
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}
	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}
	/**
	 * The display flag is not checked against any set of values here.
	 */
	public void setDisplayMenuFlg(String displayMenuFlg) {
		this.displayMenuFlg = displayMenuFlg;
	}
	public void setKengenKbn(String kengenKbn) {
		this.kengenKbn = kengenKbn;
	}
}
