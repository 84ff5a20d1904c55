/*
 * Exception resolver that answers any exception it receives in the same way. It logs the request,
 * session and headers, logs the exception at error level, and renders the systemError view with
 * status 500.
 */
package coop.kyushu.common.handler;

import coop.kyushu.common.controller.LoginLogoutController;
import coop.kyushu.common.util.WebUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * ログイン/ログアウト用例外ハンドラ
 *
 */
@ControllerAdvice(assignableTypes = LoginLogoutController.class)
public class LoginExceptionHandler implements HandlerExceptionResolver {

    /**
     * 操作ログ出力用ロガー
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(LoginExceptionHandler.class);

    /**
     * Neither the handler object nor the exception type is examined, so every exception leads to
     * the same page; the status is set before the view is returned, so that page is sent as a 500.
     */
    public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object object, Exception ex) {

        // ログ出力用にリクエスト情報やHTTPヘッダを出力
        LOGGER.info(WebUtil.requestToString(request));
        LOGGER.info(WebUtil.sessionToString(request));
        LOGGER.info(WebUtil.headerToString(request));

        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        ModelAndView mav = new ModelAndView();

        // エラーログを出力し、システムエラー画面を返す
        LOGGER.error("サーバ側で予期しないエラーが発生しました。" + ex, ex);
        mav.setViewName("systemError");
        return mav;
    }
}
