/*
 * Serializable form bean bound from JSON for a password change request, holding the user id, the
 * current and new passwords, an update timestamp, a date definition string and an employment
 * number. All members are plain get/set pairs with no checks. The update timestamp carries the
 * pattern yyyy/MM/dd HH:mm:ss.SSS on both the field and its setter, so Jackson reads and writes it
 * as slash-separated text with milliseconds rather than as an epoch number.
 */
package coop.kyushu.common.form;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * パスワード変更フォーム
 * 
 */
public class ChangePasswordForm implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * ユーザーID
     */
    private String userId;

    /**
     * 現パスワード
     */
    private String currentPassWord;

    /**
     * 新パスワード
     */
    private String newPassWord;

    /**
     * 更新日
     */
    @JsonFormat(pattern = "yyyy/MM/dd HH:mm:ss.SSS")
    private Timestamp updDate;

    /**
     * 日付定義
     */
    private String dateDef;

    /**
     * 雇用№
     */
    private String koyoNo;

    // 以下 getter/setter
    public String getUserId() {
        return userId;
    }


    public String getCurrentPassWord() {
        return currentPassWord;
    }


    public String getNewPassWord() {
        return newPassWord;
    }


    public Timestamp getUpdDate() {
        return updDate;
    }


    public String getDateDef() {
        return dateDef;
    }

    public String getKoyoNo() {
        return koyoNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setCurrentPassWord(String currentPassWord) {
        this.currentPassWord = currentPassWord;
    }


    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }


    /**
     * Repeating the pattern on the setter makes binding through it use the same format as the
     * field; a string in any other layout fails to parse into the timestamp.
     */
    @JsonFormat(pattern = "yyyy/MM/dd HH:mm:ss.SSS")
    public void setUpdDate(Timestamp updDate) {
        this.updDate = updDate;
    }


    public void setDateDef(String dateDef) {
        this.dateDef = dateDef;
    }


    public void setKoyoNo(String koyoNo) {
        this.koyoNo = koyoNo;
    }
}
