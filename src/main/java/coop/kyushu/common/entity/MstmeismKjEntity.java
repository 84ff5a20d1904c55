/*
 * Serializable bean holding one code and its name. Both fields start null and the setters accept
 * any value without checks.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;

/**
 * 名称マスタ（コード・名称）Entityクラス
 */
public class MstmeismKjEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
/*======================================
 * フィールド宣言
 *======================================*/
	/** コード */
	private String code;
	/** 名称 */
	private String name;
/*======================================
 * ゲッター/セッターメソッド
 *======================================*/
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
}
