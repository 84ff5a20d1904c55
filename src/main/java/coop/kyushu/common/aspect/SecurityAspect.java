/*
 * Runs before every method in the common controller package except those of LoginController. It
 * throws SessionTimeoutException unless the current request already has a session holding a
 * TantoshaEntity whose getTansCd() is non-null. @Order(0) ranks it ahead of aspects with a higher
 * or no order value, such as the logging aspect.
 */
package coop.kyushu.common.aspect;

import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.exception.SessionTimeoutException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * セキュリティAspectクラス。
 *
 */
@Aspect
@Component
@Order(0)
public class SecurityAspect  {

	/** リクエスト */
    @Autowired
    private HttpServletRequest request;

    /**
     * pointCut
     */
    @Pointcut("execution(* coop.kyushu.common.controller..*.*(..))")
    public void targetPattern() {
    }

    /**
     * pointCut（ログイン画面は対象外）
     */
    @Pointcut("execution(* coop.kyushu.common.controller.LoginController.*(..))")
    public void ignorePattern() {

    }

    /**
     * check double login.
     */
    @Before("targetPattern() && !ignorePattern()")
	public void checkDoubleLogin() {
		// Passing false means a request without a session fails here instead of getting a new,
		// empty session that would pass the later checks.
		HttpSession session = request.getSession(false);
		if (session == null) {
			throw new SessionTimeoutException();
		}
		// The key is the class's full name, the same key LoginController.login uses when it stores
		// the logged-in user.
		TantoshaEntity sessionUserInfo = (TantoshaEntity) session.getAttribute(TantoshaEntity.class.getName());
		if (sessionUserInfo == null) {
			throw new SessionTimeoutException();
		}
		String tantoshaId = sessionUserInfo.getTansCd();

		if (tantoshaId == null) {
			throw new SessionTimeoutException();
		}
	}

}
