/*
 * Reads the logged-in staff member's entity from the current request's HTTP session and exposes
 * its code, its name or the whole entity. Each getter goes through getSession, which never creates
 * a session, so a request without one raises SessionTimeoutException instead of returning empty
 * data.
 */
package coop.kyushu.common.util;

import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.exception.SessionTimeoutException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * セッションにアクセスするためのユーティリティクラス
 * <p>
 * セッションからログイン情報をエンティティに変換して取得します。
 *
 */
@Component
@RequestScope
public class TantoshaInfoUtilImpl implements TantoshaInfoUtil {

    /**
     * リクエスト
     */
    @Autowired
    private HttpServletRequest request;

    /**
     * セッションを取得します<br/>
     * nullの場合はセッションが切れているのでSessionTimeoutExceptionを投げます
     *
     * @return セッション
     * @throws SessionTimeoutException セッションが無い場合はSessionTimeoutExceptionを投げる
     */
    private HttpSession getSession() {
        // Passing false returns null instead of creating a new, empty session.
        HttpSession session = request.getSession(false);
        if(session == null) {
            throw new SessionTimeoutException("");
        }
        return session;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTansCd() {
        // The entity is stored under the fully qualified class name of TantoshaEntity, and these
        // getters expect a login to have stored it there.
        TantoshaEntity user = (TantoshaEntity)getSession().getAttribute(TantoshaEntity.class.getName());
        return user.getTansCd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTansNm() {
        TantoshaEntity user = (TantoshaEntity)getSession().getAttribute(TantoshaEntity.class.getName());
        return user.getTansNm();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TantoshaEntity getTantoshaInfo() {
        // Unlike the two getters above, this one does not dereference the entity, so it returns
        // null when the attribute is absent.
        TantoshaEntity user = (TantoshaEntity)getSession().getAttribute(TantoshaEntity.class.getName());
        return user;
    }

}
