/*
 * Controller advice for REST controllers that turns any thrown exception into an HTTP status plus
 * a list of error entities, returned as the response body. Validation failures return the
 * exception's own list with 400, and a no-data signal returns an empty list with 204; neither of
 * these logs the request. Every other exception first logs the request, session and headers, then
 * maps a session timeout to 403, exclusive and lock acquisition conflicts to 409, and anything
 * else to 500 with an error log.
 */
package coop.kyushu.common.handler;

import coop.kyushu.common.entity.ServerErrorEntity;
import coop.kyushu.common.exception.ExclusiveException;
import coop.kyushu.common.exception.NoDataException;
import coop.kyushu.common.exception.SessionTimeoutException;
import coop.kyushu.common.exception.ValidationException;
import coop.kyushu.common.util.WebUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.CannotAcquireLockException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 共通例外ハンドラー
 * 
 */
@ControllerAdvice(annotations = RestController.class)
public class GlobalExceptionHandler {

    /**
     * 操作ログ出力用ロガー
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler({ Exception.class })
    @ResponseBody
    public List<ServerErrorEntity> handleException(HttpServletRequest request, HttpServletResponse response, Object object,
        Exception ex) {

        // The list starts empty; the validation and exclusive branches replace it with the
        // exception's own list, and the other error branches append one entity with a fixed
        // message id.
        List<ServerErrorEntity> errList = new ArrayList<>();
        // エラーレベルごとに処理を分岐
        if (ex instanceof ValidationException) {
            // 警告（例外処理は行わない）
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            // The list returned is the one the exception holds, not a copy.
            ValidationException vex = (ValidationException) ex;
            errList = vex.getErrorList();
        } else if (ex instanceof NoDataException) {
            // 警告（例外処理は行わない）
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
        } else {
            // エラーレベルに応じそれぞれの処理
            // ログ出力用にリクエスト情報をトレース
            LOGGER.info(WebUtil.requestToString(request));
            LOGGER.info(WebUtil.sessionToString(request));
            LOGGER.info(WebUtil.headerToString(request));

            if (ex instanceof SessionTimeoutException) {
                // セッションタイムアウト時は、セッションを破棄してエラー情報を返す
                LOGGER.warn("セッションタイムアウトが発生しました。", ex);
                // getSession(false) avoids creating a new session only to discard it.
                HttpSession session = request.getSession(false);
                if (session != null) {
                    try {
                        // Invalidation discards the session and its attributes; an
                        // IllegalStateException means the session was already invalidated, so it
                        // is ignored and the 403 reply is still built.
                        session.invalidate();
                    } catch (IllegalStateException e) {
                        // セッションがすでに無効化されている場合は、以後の処理を継続させる
                    }
                }
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                ServerErrorEntity ent = new ServerErrorEntity();
                // This is the same id GlobalAccessDeniedHandler uses for a missing CSRF token, so
                // both timeout paths give the client one message.
                ent.setMsgId("CMS0039E");
                errList.add(ent);
            } else if (ex instanceof ExclusiveException) {
                // 排他エラー発生時は、例外のエラー情報を返す
                LOGGER.warn("排他エラーが発生しました。", ex);
                response.setStatus(HttpServletResponse.SC_CONFLICT);
                ExclusiveException eex = (ExclusiveException) ex;
                // The conflict details come from the exception and may hold several entities.
                errList = eex.getErrorList();
            } else if (ex instanceof CannotAcquireLockException) {
                // ロック排他取得エラー時は、ロック排他エラーのメッセージを返す
                LOGGER.warn("ロック排他エラーが発生しました。", ex);
                // A lock acquisition failure from the data layer is also reported as 409, but with
                // its own fixed id.
                response.setStatus(HttpServletResponse.SC_CONFLICT);
                ServerErrorEntity ent = new ServerErrorEntity();
                ent.setMsgId("CMS0041E");
                errList.add(ent);
            } else {
                // 想定外のエラー発生時は、エラーログを出力してシステムエラーのメッセージを返す
                LOGGER.error("サーバ側で予期しないエラーが発生しました。" + ex, ex);
                // This branch is reached by any exception not matched above and is the only one
                // logged at error level with the exception text in the message.
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                ServerErrorEntity ent = new ServerErrorEntity();
                ent.setMsgId("CMS0042E");
                errList.add(ent);
            }
        }

        return errList;
    }
}
