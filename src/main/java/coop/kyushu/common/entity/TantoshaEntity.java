/*
 * Holds one staff member's data: a code, a name, a password change date, a login error count, and
 * the control category, control, supplier, store and menu pattern codes. It has the same
 * current-value fields as MsktantmEntity, but no password field and none of the new-value or
 * effective-date fields.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * 担当者マスタ
 *
 */
public class TantoshaEntity implements Serializable {
//=========================================================
//定数宣言
//=========================================================
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
//=========================================================
//フィールド宣言
//=========================================================
	/** 担当者コード */
	private String tansCd;
	/** 担当者名 */
	private String tansNm;
	/** パスワード変更日 */
	private Date passChngDay;
	/** ログインエラー回数 */
	private int loginErrCount;
	/** 管理区分 */
	private String ctrlKbn;
	/** 制御コード */
	private String seikyCd;
	/** 取引先コード */
	private String toriCd;
	/** 店舗コード */
	private String tempoCd;
	/** メニューパターンコード */
	private String menuPtnCd;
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
	 * Returns the stored Date reference, not a copy, so a caller that changes it changes this
	 * bean.
	 */
	public Date getPassChngDay() {
		return passChngDay;
	}
	/**
	 * The count is a primitive int that defaults to 0, so a freshly built bean reads 0 rather than
	 * null.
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
	public String getToriCd() {
		return toriCd;
	}
	public String getTempoCd() {
		return tempoCd;
	}
	public String getMenuPtnCd() {
		return menuPtnCd;
	}
	public void setTansCd(String tansCd) {
		this.tansCd = tansCd;
	}
	public void setTansNm(String tansNm) {
		this.tansNm = tansNm;
	}
	public void setPassChngDay(Date passChngDay) {
		this.passChngDay = passChngDay;
	}
	public void setLoginErrCount(int loginErrCount) {
		this.loginErrCount = loginErrCount;
	}
	public void setCtrlKbn(String ctrlKbn) {
		this.ctrlKbn = ctrlKbn;
	}
	public void setSeikyCd(String seikyCd) {
		this.seikyCd = seikyCd;
	}
	public void setToriCd(String toriCd) {
		this.toriCd = toriCd;
	}
	public void setTempoCd(String tempoCd) {
		this.tempoCd = tempoCd;
	}
	/**
	 * No value in this bean is checked against any other, so the fields can be set independently
	 * and in any order.
	 */
	public void setMenuPtnCd(String menuPtnCd) {
		this.menuPtnCd = menuPtnCd;
	}
}
