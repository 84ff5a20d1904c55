/*
 * Holds one MSTMEI row as a Serializable bean with twenty-five fields. These are a record
 * category, a code, full, kana and short names, sixteen numbered attribute columns zok01 to zok16,
 * and a deletion marker. Every field is a String, so any numeric or date content in the attributes
 * arrives as text, and the caller has to convert it.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;

/**
* MSTMEIのスキーマ
*/
public class MstmeismEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
	/** 明細行s */
	private String reckb;
	/** コード */
	private String code;
	/** 名称 */
	private String name;
	/** カナ名 */
	private String knnm;
	/** 名称略称 */
	private String ryakuName;
	/** カナ略称 */
	private String knrm;
	/** 漢字略称３ */
	private String kjrm3;
	/** カナ略称３ */
	private String knrm3;
	/** 属性１ */
	private String zok01;
	/** 属性２ */
	private String zok02;
	/** 属性３ */
	private String zok03;
	/** 属性４ */
	private String zok04;
	/** 属性５ */
	private String zok05;
	/** 属性６ */
	private String zok06;
	/** 属性７ */
	private String zok07;
	/** 属性８ */
	private String zok08;
	/** 属性９ */
	private String zok09;
	/** 属性１０ */
	private String zok10;
	/** 属性１１ */
	private String zok11;
	/** 属性１２ */
	private String zok12;
	/** 属性１３ */
	private String zok13;
	/** 属性１４ */
	private String zok14;
	/** 属性１５ */
	private String zok15;
	/** 属性１６ */
	private String zok16;
	/** 削除識別子 */
	private String delflg;

	/**
	 * The record category and the code are kept apart, and this bean does not combine them into a
	 * key.
	 */
	public String getReckb() {
		return reckb;
	}
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public String getKnnm() {
		return knnm;
	}
	/**
	 * The short-name fields ryakuName, knrm, kjrm3 and knrm3 are independent, and none of them is
	 * derived from the full name.
	 */
	public String getRyakuName() {
		return ryakuName;
	}
	public String getKnrm() {
		return knrm;
	}
	public String getKjrm3() {
		return kjrm3;
	}
	public String getKnrm3() {
		return knrm3;
	}
	/**
	 * The getters zok01 to zok16 differ only in which field they return, and this class does not
	 * define what each attribute means.
	 */
	public String getZok01() {
		return zok01;
	}
	public String getZok02() {
		return zok02;
	}
	public String getZok03() {
		return zok03;
	}
	public String getZok04() {
		return zok04;
	}
	public String getZok05() {
		return zok05;
	}
	public String getZok06() {
		return zok06;
	}
	public String getZok07() {
		return zok07;
	}
	public String getZok08() {
		return zok08;
	}
	public String getZok09() {
		return zok09;
	}
	public String getZok10() {
		return zok10;
	}
	public String getZok11() {
		return zok11;
	}
	public String getZok12() {
		return zok12;
	}
	public String getZok13() {
		return zok13;
	}
	public String getZok14() {
		return zok14;
	}
	public String getZok15() {
		return zok15;
	}
	public String getZok16() {
		return zok16;
	}
	/**
	 * The deletion marker is only carried here; any handling of rows with it set belongs to the
	 * code that uses this bean.
	 */
	public String getDelflg() {
		return delflg;
	}
	public void setReckb(String reckb) {
		this.reckb = reckb;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * Names are stored exactly as passed, with no trimming or length check.
	 */
	public void setName(String name) {
		this.name = name;
	}
	public void setKnnm(String knnm) {
		this.knnm = knnm;
	}
	public void setRyakuName(String ryakuName) {
		this.ryakuName = ryakuName;
	}
	public void setKnrm(String knrm) {
		this.knrm = knrm;
	}
	public void setKjrm3(String kjrm3) {
		this.kjrm3 = kjrm3;
	}
	public void setKnrm3(String knrm3) {
		this.knrm3 = knrm3;
	}
	/**
	 * Each attribute setter stores its value without checks, and passing null leaves that
	 * attribute unset.
	 */
	public void setZok01(String zok01) {
		this.zok01 = zok01;
	}
	public void setZok02(String zok02) {
		this.zok02 = zok02;
	}
	public void setZok03(String zok03) {
		this.zok03 = zok03;
	}
	public void setZok04(String zok04) {
		this.zok04 = zok04;
	}
	public void setZok05(String zok05) {
		this.zok05 = zok05;
	}
	public void setZok06(String zok06) {
		this.zok06 = zok06;
	}
	public void setZok07(String zok07) {
		this.zok07 = zok07;
	}
	public void setZok08(String zok08) {
		this.zok08 = zok08;
	}
	public void setZok09(String zok09) {
		this.zok09 = zok09;
	}
	public void setZok10(String zok10) {
		this.zok10 = zok10;
	}
	public void setZok11(String zok11) {
		this.zok11 = zok11;
	}
	public void setZok12(String zok12) {
		this.zok12 = zok12;
	}
	public void setZok13(String zok13) {
		this.zok13 = zok13;
	}
	public void setZok14(String zok14) {
		this.zok14 = zok14;
	}
	public void setZok15(String zok15) {
		this.zok15 = zok15;
	}
	public void setZok16(String zok16) {
		this.zok16 = zok16;
	}
	/**
	 * Sets the deletion marker as free text, and no allowed values are enforced here.
	 */
	public void setDelflg(String delflg) {
		this.delflg = delflg;
	}
}
