/*
 * Serializable holder for the login form's userId and password. These match the request parameter
 * names the login tests post. Neither setter checks its value, so either field may stay null.
 */
package coop.kyushu.common.form;

import java.io.Serializable;

/**
 * ログインフォーム
 *
 */
public class LoginForm implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * ユーザーID
     */
    private String userId;

    /**
     * パスワード
     */
    private String password;

    // 以下 getter/setter
    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
