/*
 * Maps one staff master row into a Serializable bean. It holds a code, a name, a password and its
 * change date, a login error count, and the current control category, control, store, supplier and
 * menu pattern codes. Parallel new* values sit beside two dates, newKbnAppDay and
 * newMenuPtnAppDay. Nothing here compares those dates to the current day or copies new values over
 * current ones.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;

/**
 *
 * TANTO_MSKのスキーマ
 *
 */
public class MsktantmEntity implements Serializable {
//=========================================================
//定数宣言
//=========================================================
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
//=========================================================
//フィールド宣言
//=========================================================
	/** 担当者マスタ 担当者コード */
	private String tansCd;
	/** 担当者マスタ 担当者名 */
	private String tansNm;
	/** 担当者マスタ パスワード */
	private String pass;
	/** 担当者マスタ パスワード変更日 */
	private java.util.Date passChngDay;
	/** 担当者マスタ ログインエラー回数 */
	private int loginErrCount;
	/** 担当者マスタ 管理区分 */
	private String ctrlKbn;
	/** 担当者マスタ 制御コード */
	private String seikyCd;
	/** 担当者マスタ 店舗コード */
	private String tempoCd;
	/** 担当者マスタ 取引先コード */
	private String toriCd;
	/** 担当者マスタ 新管理区分設定日 */
	private java.util.Date newKbnAppDay;
	/** 担当者マスタ 新管理区分 */
	private String newCtrlKbn;
	/** 担当者マスタ 新制御コード */
	private String newSeikyCd;
	/** 担当者マスタ 新店舗コード */
	private String newTempoCd;
	/** 担当者マスタ 新取引先コード */
	private String newToriCd;
	/** 担当者マスタ メニューパターンコード */
	private String menuPtnCd;
	/** 担当者マスタ 新メニューパターンコード設定日 */
	private java.util.Date newMenuPtnAppDay;
	/** 担当者マスタ 新メニューパターンコード */
	private String newMenuPtnCd;
//=========================================================
//ゲッター/セッターメソッド
//=========================================================
	public String getTansCd() {
		return tansCd;
	}
	public String getTansNm() {
		return tansNm;
	}
	/**
	 * Returns the password string exactly as stored, and this bean neither hashes nor compares it.
	 */
	public String getPass() {
		return pass;
	}
	public java.util.Date getPassChngDay() {
		return passChngDay;
	}
	/**
	 * The count is a primitive int, so it starts at 0 and can never be null, unlike the Date and
	 * String fields.
	 */
	public int getLoginErrCount() {
		return loginErrCount;
	}
	public String getCtrlKbn() {
		return ctrlKbn;
	}
	public String getSeikyCd() {
		return seikyCd;
	}
	public String getTempoCd() {
		return tempoCd;
	}
	public String getToriCd() {
		return toriCd;
	}
	/**
	 * Returns the stored Date reference itself, so changing the returned object changes this
	 * entity too.
	 */
	public java.util.Date getNewKbnAppDay() {
		return newKbnAppDay;
	}
	public String getNewCtrlKbn() {
		return newCtrlKbn;
	}
	public String getNewSeikyCd() {
		return newSeikyCd;
	}
	public String getNewTempoCd() {
		return newTempoCd;
	}
	public String getNewToriCd() {
		return newToriCd;
	}
	public String getMenuPtnCd() {
		return menuPtnCd;
	}
	public java.util.Date getNewMenuPtnAppDay() {
		return newMenuPtnAppDay;
	}
	public String getNewMenuPtnCd() {
		return newMenuPtnCd;
	}
	public void setTansCd(String tansCd) {
		this.tansCd = tansCd;
	}
	public void setTansNm(String tansNm) {
		this.tansNm = tansNm;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public void setPassChngDay(java.util.Date passChngDay) {
		this.passChngDay = passChngDay;
	}
	/**
	 * Any int is accepted, negatives included, and no bound or increment logic lives here.
	 */
	public void setLoginErrCount(int loginErrCount) {
		this.loginErrCount = loginErrCount;
	}
	public void setCtrlKbn(String ctrlKbn) {
		this.ctrlKbn = ctrlKbn;
	}
	public void setSeikyCd(String seikyCd) {
		this.seikyCd = seikyCd;
	}
	public void setTempoCd(String tempoCd) {
		this.tempoCd = tempoCd;
	}
	public void setToriCd(String toriCd) {
		this.toriCd = toriCd;
	}
	public void setNewKbnAppDay(java.util.Date newKbnAppDay) {
		this.newKbnAppDay = newKbnAppDay;
	}
	public void setNewCtrlKbn(String newCtrlKbn) {
		this.newCtrlKbn = newCtrlKbn;
	}
	public void setNewSeikyCd(String newSeikyCd) {
		this.newSeikyCd = newSeikyCd;
	}
	public void setNewTempoCd(String newTempoCd) {
		this.newTempoCd = newTempoCd;
	}
	public void setNewToriCd(String newToriCd) {
		this.newToriCd = newToriCd;
	}
	/**
	 * The current and new menu pattern codes are separate fields, so setting one never changes the
	 * other.
	 */
	public void setMenuPtnCd(String menuPtnCd) {
		this.menuPtnCd = menuPtnCd;
	}
	/**
	 * A null date is accepted and stored as is.
	 */
	public void setNewMenuPtnAppDay(java.util.Date newMenuPtnAppDay) {
		this.newMenuPtnAppDay = newMenuPtnAppDay;
	}
	public void setNewMenuPtnCd(String newMenuPtnCd) {
		this.newMenuPtnCd = newMenuPtnCd;
	}
}
