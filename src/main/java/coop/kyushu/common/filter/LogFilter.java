/*
 * Servlet filter that puts the client address, the logged-in user code and the session id into the
 * SLF4J MDC for the length of one request, so log lines written further down the chain on the same
 * thread can include them. The values are set before the chain runs and removed in a finally block
 * after it returns, even when it throws. init and destroy do nothing.
 */
package coop.kyushu.common.filter;

import coop.kyushu.common.entity.TantoshaEntity;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.MDC;

public class LogFilter implements Filter {

    @Override
    public void init(FilterConfig config) throws ServletException {
    }

    /**
     * MDCにIPアドレス、ユーザーID、セッションIDを設定します。
     */
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        // With a forwarding header the value is the direct peer followed by the header, so remote
        // address R and header H give "R, H"; without the header it is R alone.
        StringBuilder ipAddr = new StringBuilder();
        String xForwardedFor = ((HttpServletRequest) request).getHeader("X-Forwarded-For");
        if (StringUtils.isNotEmpty(xForwardedFor)) {
            // プロキシサーバ使用時は上流プロキシ＋フロントのリモートIPを記録
            ipAddr.append(request.getRemoteAddr());
            ipAddr.append(", ");
            ipAddr.append(xForwardedFor);
        } else {
            // プロキシサーバ未使用時はそのままリモートIP
            ipAddr.append(request.getRemoteAddr());
        }
        MDC.put("ipAddr", ipAddr.toString());

        // セッションが存在する場合は、セッションの担当者情報からユーザーIDを、セッションからセッションIDを取得
        // セッションが存在しない場合は、いずれも空文字
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        // getSession(false) above keeps logging from creating a session; when there is none, both
        // keys are still put, holding empty strings.
        String userId = "";
        String sessionId = "";
        if (session != null) {
            // The user entity is read from the session attribute named by its class's fully
            // qualified name; a missing entity or a null code leaves userId empty.
            TantoshaEntity userInfo = (TantoshaEntity) session.getAttribute(TantoshaEntity.class.getName());
            if (userInfo != null) {
                userId = StringUtils.defaultString(userInfo.getTansCd());
            }
            sessionId = session.getId();
        }
        MDC.put("userId", userId);
        MDC.put("sessionId", sessionId);

        // Removing the keys in finally keeps these values from carrying over to a later request
        // served by the same pooled thread.
        try {
            // 後続のフィルタを呼出す。
            chain.doFilter(request, response);
        } finally {
            // リクエスト処理中スレッド内でのみMDCに値を保持するため、処理完了後に削除。
            MDC.remove("ipAddr");
            MDC.remove("userId");
            MDC.remove("sessionId");
        }
    }

    @Override
    public void destroy() {
    }

}
