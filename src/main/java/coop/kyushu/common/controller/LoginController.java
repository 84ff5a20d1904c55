/*
 * Serves the HTML login flow and is the one controller in its package that the session check
 * aspect skips. POST /login authenticates through LoginService, replaces any old session, stores
 * the user under TantoshaEntity's class name and redirects to /top. On failure it stores an
 * AuthenticationException and the entered userId in the session and redirects to
 * /login/init?error. getInitialData reads them back to show the message and prefill the user ID.
 * /top renders only when the session holds a user and otherwise goes back to the login page.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.LoginEntity;
import coop.kyushu.common.entity.ServerErrorEntity;
import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.exception.AuthenticationException;
import coop.kyushu.common.exception.ExclusiveException;
import coop.kyushu.common.form.LoginForm;
import coop.kyushu.common.service.LoginService;
import coop.kyushu.common.util.BeanUtil;
import coop.kyushu.common.util.MessageUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.CannotAcquireLockException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * ログインControllerクラス。
 *
 */
@Controller
public class LoginController implements LoginLogoutController {

	/** サービス */
	@Autowired
	LoginService service;

	/** メッセージユーティリティ */
	@Autowired
	private MessageUtil messageUtil;

	/** アプリケーション名 */
	@Value("${WEBAPP_NAME}") private String appName;

    /**<p>デフォルト画面の表示
     *
     * @param request リクエスト
     * @return HTMLテンプレート名
     */
    @RequestMapping(value = {"/", "/default"}, method = RequestMethod.GET)
    @ResponseStatus(HttpStatus.OK)
	public String show(HttpServletRequest request) {

		// The request is not used; both the root and /default paths always render the default
		// template.
		return "default";
    }

    /**<p>ログイン画面の初期表示
     * <ul>
     * <li>エラーがある場合はエラーメッセージと入力されたユーザIDを表示します。
     * </ul>
     *
     * @param error エラー有無
     * @param model モデル
     * @param session セッション
     * @return HTMLテンプレート名
     * @throws IOException
     */
    @RequestMapping(value = "/login/init", method = RequestMethod.GET)
    @ResponseStatus(HttpStatus.OK)
    public String getInitialData(
    		@RequestParam(value = "error", required = false) String error
    	    ,Model model
    	    ,HttpSession session) throws IOException {
    	// A fresh, empty form is built on each call; the user ID is filled in only on the error
    	// path below.
    	LoginForm form = new LoginForm();

		// appName comes from the WEBAPP_NAME property and is added whether or not there is an
		// error.
		model.addAttribute("appName", appName);
    	//エラーが発生した場合のみセッションを参照
	    if(error != null && session != null) {
	    	// Reads the exception stored by login's failure handling; with ?error but no stored
	    	// exception, nothing extra is shown.
	    	AuthenticationException ex =
	    			(AuthenticationException)session.getAttribute(AuthenticationException.class.getName());

	    	if(ex != null) {
	    		//エラーが発生したら、エラーメッセージとユーザIDをセット
	    		model.addAttribute("showErrorMsg", true);
	    		model.addAttribute("errorMsg", ex.getMessage());
	    		// Prefills the user ID the failed login attempt stored in the session.
	    		form.setUserId(BeanUtil.toStringOrDefault(session.getAttribute("userId"), ""));
	    	}
	    }
    	// The login page information is loaded on every call, independent of the error path.
    	LoginEntity entity = service.getInitialData();
		model.addAttribute("information", entity);
    	model.addAttribute("LoginForm", form);

    	// Psys010 is the login page template.
    	return "Psys010";
    }

    /**<p>ログイン処理
     * <ul>
     * <li>エラーがある場合はログイン画面に遷移、正常時はトップ画面に遷移します。
     * </ul>
     *
     * @param form ログインフォーム
     * @param request リクエスト
     * @param model モデル
     * @return HTMLテンプレート名
     */
    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public String login(LoginForm form,
    		HttpServletRequest request,
    		Model model) throws NoSuchAlgorithmException {

    	// service.login reports a bad login, an exclusive error or a lock failure by throwing, and
    	// each is caught below. NoSuchAlgorithmException is not caught and propagates.
    	try {
        	//ログイン処理
        	TantoshaEntity user = service.login(form);

        	//以前のセッションを取得
        	HttpSession sessionOld = request.getSession(false);
        	//以前のセッションを無効
        	if (sessionOld != null) {
        		// The old session is invalidated before a new one is created, so after login the
        		// user works in a new session rather than the one used before login.
        		sessionOld.invalidate();
            }
        	//新しいセッションを生成
        	HttpSession session = request.getSession(true);
        	// Same key that SecurityAspect and viewTop read to recognise a logged-in user.
        	session.setAttribute(TantoshaEntity.class.getName(), user);

        	// A redirect after the POST means refreshing /top issues a GET rather than resending
        	// the login form.
        	return "redirect:/top";
    	} catch (AuthenticationException e) {
    		// getSession(true) makes sure a session exists to carry the error across the redirect;
    		// both calls return the same session.
    		request.getSession(true).setAttribute(AuthenticationException.class.getName(), e);
    		request.getSession(true).setAttribute("userId", form.getUserId());

    		// The error flag is what makes getInitialData look in the session for the stored
    		// exception.
    		return "redirect:/login/init?error";
    	} catch (ExclusiveException ex) {
    		//排他エラーの場合は排他エラーのメッセージを表示する
    		ServerErrorEntity errorEnt = ex.getErrorList().get(0);
    		// The exclusive error is rewrapped as an AuthenticationException, built from the first
    		// error's message ID and first parameter, so getInitialData treats all failures alike.
    		// An empty error list or parameter list makes get(0) throw here.
    		request.getSession(true).setAttribute(AuthenticationException.class.getName(), new AuthenticationException(messageUtil.getMessage(errorEnt.getMsgId(), errorEnt.getMsgParams().get(0))));
    		request.getSession(true).setAttribute("userId", form.getUserId());

    		return "redirect:/login/init?error";
    	} catch (CannotAcquireLockException exx) {
    		//ロック取得エラーの時
    		request.getSession(true).setAttribute(AuthenticationException.class.getName(), new AuthenticationException(messageUtil.getMessage("CMS0041E")));
    		// Lock failures are handled the same way but use the fixed message ID CMS0041E, with
    		// no parameters.
    		request.getSession(true).setAttribute("userId", form.getUserId());

    		return "redirect:/login/init?error";
        	}
    	}

    /**<p>トップ画面の表示
     * <ul>
     * <li>ログインしていない場合はログイン画面に遷移、ログイン済みの場合はトップ画面に遷移します。
     * </ul>
     *
     * @param request リクエスト
     * @param model モデル
     * @return HTMLテンプレート名
     */
    @RequestMapping(value = "/top", method = RequestMethod.GET)
    public String viewTop(HttpServletRequest request, Model model) {

    	// Passing false means visiting /top without a session does not create one.
    	HttpSession session = request.getSession(false);
    	model.addAttribute("appName", appName);

        if (session != null) {
        	// The user is the one stored by login under the TantoshaEntity class name.
        	TantoshaEntity userNew = (TantoshaEntity) session.getAttribute(TantoshaEntity.class.getName());
        	if (userNew != null) {
        		//ログインユーザに応じて表示する画面を取得する
        		model.addAttribute("show_component", service.getForwardToUrl(userNew));

    			// The top template receives show_component, which the service chooses from the
    			// logged-in user.
    			return "top";
        	}
        }

        // Reached when there is no session or no stored user.
        return "redirect:/login/init";
    }


}
