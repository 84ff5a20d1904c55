/*
 * Carries a user ID and an update timestamp as a Serializable bean, and Jackson reads and writes
 * the timestamp with a year/month/day hour:minute:second.millisecond pattern.
 */
package coop.kyushu.common.entity;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *
 * パスワード変更画面Entityクラス
 *
 */
public class ChangePasswordEntity implements Serializable {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;
//=========================================================
//フィールド宣言
//=========================================================
	/** ユーザID */
	private String userId;
    /** 更新日時 */
    @JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
    private Timestamp updDate;
//=========================================================
//ゲッター/セッターメソッド
//=========================================================
	public String getUserId() {
		return userId;
	}
    /**
     * Returns the stored Timestamp reference itself, not a copy, so any change a caller makes to
     * it also changes this entity.
     */
    public Timestamp getUpdDate() {
        return updDate;
    }
	public void setUserId(String userId) {
		this.userId = userId;
	}
    /**
     * Repeats the field's pattern, so JSON text given for this property is parsed with the same
     * millisecond-precision format.
     */
    @JsonFormat(pattern="yyyy/MM/dd HH:mm:ss.SSS")
    public void setUpdDate(Timestamp updDate) {
        this.updDate = updDate;
    }
}
