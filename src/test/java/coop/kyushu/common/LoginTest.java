/*
 * Tests form login and the top page. A right password redirects to /top and stores the
 * TantoshaEntity in the session under its class name. A wrong or unknown user redirects to
 * /login/init?error, and a user row with no password gives the systemError view. /top picks its
 * screen from the password date. errorCount reads the login error counter straight from MSKTANTM.
 */
package coop.kyushu.common;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import coop.kyushu.common.entity.TantoshaEntity;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

/**
 * ログイン・トップ画面のテスト
 */
class LoginTest extends WebTestBase {

	private int errorCount() {
		return jdbc.queryForObject("SELECT LOGIN_ERR_COUNT FROM MSKTANTM WHERE TANS_CD = ?", Integer.class, USER);
	}

	@Test
	void loginSucceeds() throws Exception {
		insertUser("pass1234", "CURRENT_DATE - 1");
		MvcResult result = mvc.perform(post("/login").param("userId", USER).param("password", "pass1234").with(csrf()))
				.andExpect(redirectedUrl("/top")).andReturn();
		// getSession(false) returns the existing session without making one. The user is read back
		// under the fully qualified class name key.
		TantoshaEntity user = (TantoshaEntity) result.getRequest().getSession(false).getAttribute(TantoshaEntity.class.getName());
		assertEquals("テスト担当", user.getTansNm());
		// A successful login leaves the error counter at 0.
		assertEquals(0, errorCount());
	}

	@Test
	void loginFails() throws Exception {
		insertUser("pass1234", "NULL");
		MvcResult result = mvc.perform(post("/login").param("userId", USER).param("password", "wrong").with(csrf()))
				.andExpect(redirectedUrl("/login/init?error")).andReturn();
		assertEquals(3, errorCount());
		// The error page is requested with the session from the failed post. It must show the
		// message and keep the entered user ID in the form.
		mvc.perform(get("/login/init").param("error", "").session((MockHttpSession) result.getRequest().getSession(false)))
				.andExpect(content().string(containsString("ユーザID、又はパスワードが正しくありません。")))
				.andExpect(content().string(containsString("value=\"" + USER + "\"")));

		// An unknown ID and an empty ID fail the same way. A session still exists afterwards,
		// since getSession(false) would otherwise give null, but it holds no user.
		for (String userId : new String[] {"ZZNOUSER", ""}) {
			MvcResult unknown = mvc.perform(post("/login").param("userId", userId).param("password", "pass1234").with(csrf()))
					.andExpect(redirectedUrl("/login/init?error")).andReturn();
			assertNull(unknown.getRequest().getSession(false).getAttribute(TantoshaEntity.class.getName()));
		}
	}

	@Test
	void loginErrorShowsSystemError() throws Exception {
		// A null password in the user row makes login end in 500 and the systemError view instead
		// of the usual error redirect.
		insertUser(null, "NULL");
		mvc.perform(post("/login").param("userId", USER).param("password", "pass1234").with(csrf()))
				.andExpect(status().isInternalServerError()).andExpect(view().name("systemError"));
	}

	@Test
	void topChoosesScreenByPasswordAge() throws Exception {
		// Each case pairs a password date expression with the expected screen. 89 days ago gives
		// PSYS020, while 90 days ago or no date gives PSYS030, so 90 days is the boundary.
		String[][] cases = {{"CURRENT_DATE - 89", "PSYS020"}, {"NULL", "PSYS030"}, {"CURRENT_DATE - 90", "PSYS030"}};
		for (String[] c : cases) {
			insertUser("pass1234", c[0]);
			// The page must also carry a hidden _csrf field so its later posts pass the CSRF
			// check.
			mvc.perform(get("/top").session(login("pass1234")))
					.andExpect(content().string(containsString("data-component=\"" + c[1] + "\"")))
					.andExpect(content().string(containsString("name=\"_csrf\"")));
			// cleanUp runs before the next case inserts the same USER again.
			cleanUp();
		}
	}
}
