/*
 * Receives client-side error reports at POST /common/errorLogs. It logs the request, session and
 * header details through WebUtil at info level, then logs the client's message at error level.
 * Because it sits in the common controller package, the session check aspect runs first, so a
 * request without a valid login session is rejected before anything is logged.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.form.ClientErrorForm;
import coop.kyushu.common.util.WebUtil;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * ログ出力Controllerクラス。
 *
 */
@RestController
@RequestMapping("common")
public class LogController {

	/** ログ出力 */
	private static final Logger LOGGER = LoggerFactory.getLogger(LogController.class);

    /**
     * 予期しないエラーをエラーログに出力する。
     *
     * @param request HttpServletRequest
     * @param info ClientErrorForm
     * @throws UnsupportedEncodingException
     */
    @RequestMapping(value = "/errorLogs", method = RequestMethod.POST)
	public void outputErrorLogs(HttpServletRequest request,
			@RequestBody ClientErrorForm info) throws UnsupportedEncodingException {
        // These three info lines come before the error line, so the context is written even though
        // the error line is the one that matters. UnsupportedEncodingException from WebUtil
        // propagates to the caller.
        LOGGER.info(WebUtil.requestToString(request));
        LOGGER.info(WebUtil.sessionToString(request));
        LOGGER.info(WebUtil.headerToString(request));
        // The message is appended directly to the fixed text, so a null error message is logged as
        // the word null.
        LOGGER.error("クライアント側で予期しないエラーが発生しました。"
        + info.getErrorMessage());
    }

}
