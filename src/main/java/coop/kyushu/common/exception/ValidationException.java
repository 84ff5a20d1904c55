/*
 * Unchecked exception for input validation failures that carries a list of error entities; a
 * single entity is wrapped in a fresh list, and a passed list is held as given.
 */
package coop.kyushu.common.exception;

import coop.kyushu.common.entity.ServerErrorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * バリデーション例外
 * 
 */
public class ValidationException extends RuntimeException {

    /**
     * エラー情報一覧
     */
    private List<ServerErrorEntity> errorList;

    public ValidationException(ServerErrorEntity errorInfo) {
        errorList = new ArrayList<>();
        errorList.add(errorInfo);
    }

    public ValidationException(List<ServerErrorEntity> errorList) {
        // No copy is made, so the caller and this exception share the same list object.
        this.errorList = errorList;
    }

    public List<ServerErrorEntity> getErrorList() {
        return errorList;
    }

}
