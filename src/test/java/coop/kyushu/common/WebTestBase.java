/*
 * Base class for screen and API tests. It boots the full application with MockMvc and uses the
 * real database through JdbcTemplate. Subclasses create the fixed test user with insertUser and
 * call login to get an authenticated session. cleanUp then deletes the rows for that user and the
 * 'ZZ' codes after each test.
 */
package coop.kyushu.common;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import coop.kyushu.common.util.EncryptUtil;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 画面・APIテストの共通部品（アプリケーションの設定のまま起動し、実DBを使う）
 */
@SpringBootTest(properties = "LOGIN_OSHIRASE_FILEPATH=src/test/resources/oshirase.html")
@AutoConfigureMockMvc
public abstract class WebTestBase {

	/** テスト用ユーザーID */
	protected static final String USER = "ZZTEST01";

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected JdbcTemplate jdbc;

	/**
	 * テスト用ユーザーを登録する
	 * @param password パスワード
	 * @param passChngDay パスワード変更日（SQLの式）
	 */
	protected void insertUser(String password, String passChngDay) throws Exception {
		// passChngDay is joined into the SQL as an expression rather than bound as a parameter, so
		// callers pass SQL text. The password is hashed with the user ID, and a null password
		// stores a null PASS. The error count starts at 2 and the menu pattern 'ZZ' is removed by
		// cleanUp.
		jdbc.update("INSERT INTO MSKTANTM (TANS_CD, TANS_NM, PASS, PASS_CHNG_DAY, LOGIN_ERR_COUNT, MENU_PTN_CD)"
				+ " VALUES (?, 'テスト担当', ?, " + passChngDay + ", 2, 'ZZ')", USER,
				password == null ? null : EncryptUtil.hashedPassword(password, USER));
	}

	/**
	 * ログインしてセッションを返す
	 * @param password パスワード
	 * @return ログイン後のセッション
	 */
	protected MockHttpSession login(String password) throws Exception {
		// The CSRF token is needed for the POST to be accepted. getSession(false) returns null if
		// the login created no session.
		return (MockHttpSession) mvc.perform(post("/login").param("userId", USER).param("password", password).with(csrf()))
				.andReturn().getRequest().getSession(false);
	}

	@AfterEach
	void cleanUp() {
		// The deletes also run when a test inserted nothing, since deleting missing rows is
		// harmless.
		jdbc.update("DELETE FROM MSKTANTM WHERE TANS_CD = ?", USER);
		jdbc.update("DELETE FROM MSKPASRM WHERE TANS_CD = ?", USER);
		jdbc.update("DELETE FROM MSKMEMPTM WHERE MENU_PTN_CD = 'ZZ'");
		jdbc.update("DELETE FROM MSTMEISM WHERE RECKB = 'ZZ'");
		jdbc.update("DELETE FROM MSTDAIBS WHERE RECKB = 'ZZ'");
	}
}
