/*
 * Holds two row-count limits for Excel export, a warning value and a stop value, as a Serializable
 * bean.
 */
package coop.kyushu.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 環境ファイル情報Entityクラス
 */
public class EnvEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
/*======================================
 * フィールド宣言
 *======================================*/
	// エクセルエクスポート行数警告値
	private BigDecimal listWarningLimit;
	// エクセルエクスポート行数停止値
	private BigDecimal listStopLimit;
/*======================================
 * ゲッター/セッターメソッド
 *======================================*/
	public BigDecimal getListWarningLimit() {
		return listWarningLimit;
	}
	public BigDecimal getListStopLimit() {
		return listStopLimit;
	}
	/**
	 * Either limit may be null, and nothing here requires the warning value to stay below the stop
	 * value.
	 */
	public void setListWarningLimit(BigDecimal listWarningLimit) {
		this.listWarningLimit = listWarningLimit;
	}
	public void setListStopLimit(BigDecimal listStopLimit) {
		this.listStopLimit = listStopLimit;
	}
}
