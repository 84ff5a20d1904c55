/*
 * Spring Security access-denied handler that logs the rejected request and then either redirects
 * to the system error page or answers with a 403 JSON error list. CSRF failures are told apart: an
 * invalid token and a missing token each get their own warning and message id. Plain GET requests
 * without a Content-Type and requests to the login URI get the redirect; every other request gets
 * the JSON body.
 */
package coop.kyushu.common.handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import coop.kyushu.common.entity.ServerErrorEntity;
import coop.kyushu.common.util.WebUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.access.AccessDeniedHandler;
import org.springframework.security.web.csrf.InvalidCsrfTokenException;
import org.springframework.security.web.csrf.MissingCsrfTokenException;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * スプリングセキュリティ用アクセスエラーハンドラ
 * 
 */
public class GlobalAccessDeniedHandler implements AccessDeniedHandler {

    /**
     * 操作ログ出力用ロガー
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalAccessDeniedHandler.class);

    public void handle(HttpServletRequest request, HttpServletResponse response,
        AccessDeniedException ex) throws IOException, ServletException {

        // すでにレスポンスが処理済みの場合は終了
        if (response.isCommitted()) {
            // Once the response is committed, neither a redirect nor a new status can be written,
            // so the handler returns without even logging.
            return;
        }

        //=======================================================================
        // エラーリクエストの情報をログに出力
        //=======================================================================
        // ログ出力用にリクエスト情報をトレース
        LOGGER.info(WebUtil.requestToString(request));
        LOGGER.info(WebUtil.sessionToString(request));
        LOGGER.info(WebUtil.headerToString(request));

        //=======================================================================
        // ログ出力
        //=======================================================================
        String msgId = "";
        // Only the two CSRF exception types set a message id; any other AccessDeniedException gets
        // no warning and yields an entity that keeps the initial empty id.
        if (ex instanceof InvalidCsrfTokenException) {
            LOGGER.warn("不正なリクエストを検知しました。", ex);
            msgId = "CMS0038E";
        } else if (ex instanceof MissingCsrfTokenException) {
            LOGGER.warn("不正なリクエストを検知しました。（セッションタイムアウト）", ex);
            msgId = "CMS0039E";
        }

        //=======================================================================
        // エラーレスポンスを設定
        //=======================================================================
        // ＜条件＞
        //     ブラウザからURLを直接リクエストされた場合（GETかつContent-Typeなし）
        //     又は、ログイン時のエラーの場合
        // ＜レスポンス＞
        //     システムエラー画面へリダイレクト
        if ((request.getMethod().equals(RequestMethod.GET.toString()) && request.getContentType() == null)
            || request.getRequestURI().equals(request.getContextPath() + "/login")) {

            // システムエラー画面へリダイレクトをセット
            DefaultRedirectStrategy redirectStrategy = new DefaultRedirectStrategy();
            // DefaultRedirectStrategy prefixes the context path to this relative target, so with
            // context /app the browser is sent to /app/systemError; the login test above likewise
            // compares the URI against the context path plus /login.
            redirectStrategy.sendRedirect(request, response, "/systemError");

            return;
        }

        // セッションタイムアウト・不正リクエスト時のJSONエラーを作成
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        // The body is a one-element list of the same entity type that GlobalExceptionHandler
        // returns, so clients can read both error replies the same way.
        List<ServerErrorEntity> list = new ArrayList<>();
        ServerErrorEntity entity = new ServerErrorEntity();
        entity.setMsgId(msgId);
        list.add(entity);

        // JSONに変換
        ObjectMapper objectMapper = new ObjectMapper();
        String json = objectMapper.writeValueAsString(list);

        // レスポンスにJSONを書き出し
        PrintWriter out = response.getWriter();
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        out.print(json);
        // Flushing commits the response, so later code can no longer change its status or headers.
        out.flush();
    }
}
