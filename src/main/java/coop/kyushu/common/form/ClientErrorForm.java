/*
 * Serializable form bean that holds one error message reported from the client side.
 */
package coop.kyushu.common.form;

import java.io.Serializable;

/**
 * クライアント側エラーフォーム
 *
 */
public class ClientErrorForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * エラーメッセージ
     */
    private Object errorMessage;

    public Object getErrorMessage() {
        return errorMessage;
    }

    /**
     * The Object type lets the message be any JSON value, such as a string or an object.
     */
    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

}
