/*
 * Holds one password record for the password change screen: a creation time, a latest flag kept as
 * text, and the password string. Jackson maps the creation time to and from JSON through a
 * millisecond-precision pattern on both the field and the setter.
 */
package coop.kyushu.common.entity;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *
 * パスワード変更画面情報格納Entityクラス
 *
 */
public class ChangePasswordInfo implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
//=========================================================
//フィールド宣言
//=========================================================
	/** 作成日時 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	private Timestamp sakuseiDate;
	/** 最新フラグ */
	private String saishinFlg;
	/** パスワード */
	private String passWord;
//=========================================================
//ゲッター/セッターメソッド
//=========================================================
	public Timestamp getSakuseiDate() {
		return sakuseiDate;
	}
	/**
	 * The flag is a free String, and nothing here limits or checks the value that is set.
	 */
	public String getSaishinFlg() {
		return saishinFlg;
	}
	public String getPassWord() {
		return passWord;
	}
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	public void setSakuseiDate(Timestamp sakuseiDate) {
		this.sakuseiDate = sakuseiDate;
	}
	public void setSaishinFlg(String saishinFlg) {
		this.saishinFlg = saishinFlg;
	}
	/**
	 * Stores the given string unchanged, and nothing in this class encodes, hashes or checks it.
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
}
