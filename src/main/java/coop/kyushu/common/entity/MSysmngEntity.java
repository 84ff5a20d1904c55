/*
 * Maps one row of the M_SYSMNG table into a Serializable bean. The row holds a system update
 * number and date, a fiscal year and closing month, password and account lock settings, the
 * status, count and start and end times of a koro61 registration run, and creation and update
 * audit columns. Numeric columns use BigDecimal and may be null. Jackson writes and reads the five
 * date-time fields through @JsonFormat patterns placed on both the field and the setter.
 */
package coop.kyushu.common.entity;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * M_SYSMNGテーブルのEntityクラス
 */
public class MSysmngEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
//=========================================================
//フィールド宣言
//=========================================================
	/** システム更新番号 */
	private BigDecimal sysmngNo;
	/** システム更新日付 */
	@JsonFormat(pattern="yyyy/MM/dd")
	private Date sysmngYmd;
	/** 年度 */
	private BigDecimal sysmngNendo;
	/** 締め月度 */
	private BigDecimal sysmngShimeGetsudo;
	/** パスワード変更ﾀｲﾒﾘﾐｯﾄ日 */
	private BigDecimal sysmngPwDd;
	/** アカウントロック */
	private BigDecimal sysmngAcLk;
	/** 側６１登録状態 */
	private String koro61TorokuStatus;
	/** 側６１登録処理数 */
	private BigDecimal koro61TorokuSyorisu;
	/** 側６１登録開始日時 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	private Timestamp koro61TorokuKaishiDate;
	/** 側６１登録終了日時 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	private Timestamp koro61TorokuSyuryoDate;
	/** 作成利用者ID */
	private String creRiyoshaId;
	/** 作成日時 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	private Timestamp creDate;
	/** 更新利用者ID */
	private String updRiyoshaId;
	/** 更新日時 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	private Timestamp updDate;
//=========================================================
//ゲッター/セッターメソッド
//=========================================================
	public BigDecimal getSysmngNo() {
		return sysmngNo;
	}
	/**
	 * Returns a java.util.Date whose JSON form keeps only year, month and day, so any time part is
	 * lost when the bean passes through JSON.
	 */
	public Date getSysmngYmd() {
		return sysmngYmd;
	}
	public BigDecimal getSysmngNendo() {
		return sysmngNendo;
	}
	public BigDecimal getSysmngShimeGetsudo() {
		return sysmngShimeGetsudo;
	}
	/**
	 * Kept as BigDecimal rather than a primitive, so an unset value reads as null, and calling a
	 * method on it then throws NullPointerException.
	 */
	public BigDecimal getSysmngPwDd() {
		return sysmngPwDd;
	}
	public BigDecimal getSysmngAcLk() {
		return sysmngAcLk;
	}
	/**
	 * The registration status is free text, and this bean sets no allowed values for it.
	 */
	public String getKoro61TorokuStatus() {
		return koro61TorokuStatus;
	}
	public BigDecimal getKoro61TorokuSyorisu() {
		return koro61TorokuSyorisu;
	}
	/**
	 * The start and end times are independent fields, and nothing here keeps the end after the
	 * start.
	 */
	public Timestamp getKoro61TorokuKaishiDate() {
		return koro61TorokuKaishiDate;
	}
	public Timestamp getKoro61TorokuSyuryoDate() {
		return koro61TorokuSyuryoDate;
	}
	public String getCreRiyoshaId() {
		return creRiyoshaId;
	}
	public Timestamp getCreDate() {
		return creDate;
	}
	public String getUpdRiyoshaId() {
		return updRiyoshaId;
	}
	public Timestamp getUpdDate() {
		return updDate;
	}
	public void setSysmngNo(BigDecimal sysmngNo) {
		this.sysmngNo = sysmngNo;
	}
	/**
	 * Carries the same date-only pattern as the field, so JSON input for this property is parsed
	 * as year/month/day.
	 */
	@JsonFormat(pattern="yyyy/MM/dd")
	public void setSysmngYmd(Date sysmngYmd) {
		this.sysmngYmd = sysmngYmd;
	}
	public void setSysmngNendo(BigDecimal sysmngNendo) {
		this.sysmngNendo = sysmngNendo;
	}
	public void setSysmngShimeGetsudo(BigDecimal sysmngShimeGetsudo) {
		this.sysmngShimeGetsudo = sysmngShimeGetsudo;
	}
	public void setSysmngPwDd(BigDecimal sysmngPwDd) {
		this.sysmngPwDd = sysmngPwDd;
	}
	public void setSysmngAcLk(BigDecimal sysmngAcLk) {
		this.sysmngAcLk = sysmngAcLk;
	}
	public void setKoro61TorokuStatus(String koro61TorokuStatus) {
		this.koro61TorokuStatus = koro61TorokuStatus;
	}
	public void setKoro61TorokuSyorisu(BigDecimal koro61TorokuSyorisu) {
		this.koro61TorokuSyorisu = koro61TorokuSyorisu;
	}
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	public void setKoro61TorokuKaishiDate(Timestamp koro61TorokuKaishiDate) {
		this.koro61TorokuKaishiDate = koro61TorokuKaishiDate;
	}
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	public void setKoro61TorokuSyuryoDate(Timestamp koro61TorokuSyuryoDate) {
		this.koro61TorokuSyuryoDate = koro61TorokuSyuryoDate;
	}
	public void setCreRiyoshaId(String creRiyoshaId) {
		this.creRiyoshaId = creRiyoshaId;
	}
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	public void setCreDate(Timestamp creDate) {
		this.creDate = creDate;
	}
	/**
	 * The audit IDs and times are plain setters, and this bean fills none of them itself.
	 */
	public void setUpdRiyoshaId(String updRiyoshaId) {
		this.updRiyoshaId = updRiyoshaId;
	}
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
	public void setUpdDate(Timestamp updDate) {
		this.updDate = updDate;
	}
}
