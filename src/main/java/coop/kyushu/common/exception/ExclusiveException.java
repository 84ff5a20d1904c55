/*
 * Unchecked exception for exclusive-control conflicts that carries a list of error entities for
 * the response; one constructor wraps a single entity in a new list, and the other keeps the list
 * it is given.
 */
package coop.kyushu.common.exception;

import coop.kyushu.common.entity.ServerErrorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排他チェック例外
 * 
 */
public class ExclusiveException extends RuntimeException {

    /**
     * エラー情報一覧
     */
    private List<ServerErrorEntity> errorList;

    public ExclusiveException(ServerErrorEntity errorInfo) {
        errorList = new ArrayList<>();
        errorList.add(errorInfo);
    }

    public ExclusiveException(List<ServerErrorEntity> errorList) {
        // The caller's list itself is stored, so later changes to that list show through
        // getErrorList.
        this.errorList = errorList;
    }

    public List<ServerErrorEntity> getErrorList() {
        return errorList;
    }

}
