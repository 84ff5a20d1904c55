/*
 * Tests the password change flow. init answers the user ID. Both check and the PUT edit refuse a
 * wrong current password or a reused new one. A successful change makes the old password fail at
 * login and the new one work. Every call goes through send with a session from a fresh login.
 */
package coop.kyushu.common;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import coop.kyushu.common.util.EncryptUtil;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * パスワード変更のテスト
 */
class ChangePasswordTest extends WebTestBase {

	private ResultActions send(MockHttpServletRequestBuilder request, MockHttpSession session, String current, String next)
			throws Exception {
		// The body is built by plain concatenation with no escaping, so test values must not
		// contain quotes or backslashes. The same shape serves init, check and edit.
		String json = "{\"userId\":\"" + USER + "\",\"currentPassWord\":\"" + current + "\",\"newPassWord\":\"" + next + "\"}";
		return mvc.perform(request.session(session).with(csrf()).contentType(MediaType.APPLICATION_JSON).content(json));
	}

	@Test
	void initAnswersUserId() throws Exception {
		insertUser("pass1234", "NULL");
		send(post("/cn/passwords/init"), login("pass1234"), "", "").andExpect(status().isOk())
				.andExpect(jsonPath("$.userId").value(USER));
	}

	@Test
	void checkRejectsWrongOrUsedPasswords() throws Exception {
		insertUser("pass1234", "NULL");
		// A past password is stored as an EncryptUtil hash with SAISHIN_FLG '0'. Refusing older999
		// below therefore shows the reuse check also compares against non-latest history rows.
		jdbc.update("INSERT INTO MSKPASRM (TANS_CD, SAKUSEI_DATE, SAISHIN_FLG, PASS_WORD) VALUES (?, CURRENT_TIMESTAMP, '0', ?)",
				USER, EncryptUtil.hashedPassword("older999"));
		MockHttpSession session = login("pass1234");

		// A wrong current password gives 400 with the error pinned to the currentPassWord item.
		send(post("/cn/passwords/edit/check"), session, "wrong", "new5678").andExpect(status().isBadRequest())
				.andExpect(jsonPath("$[0].errorItems[0]").value("currentPassWord"));
		// Both the current password and the older history entry are refused as the new one,
		// flagged on newPassWord.
		for (String used : new String[] {"pass1234", "older999"}) {
			send(put("/cn/passwords/edit"), session, "pass1234", used).andExpect(status().isBadRequest())
					.andExpect(jsonPath("$[0].errorItems[0]").value("newPassWord"));
		}
		// The right current password with an unused new one passes the check with 200.
		send(post("/cn/passwords/edit/check"), session, "pass1234", "new5678").andExpect(status().isOk());
	}

	@Test
	void changeReplacesPassword() throws Exception {
		insertUser("pass1234", "NULL");
		// A successful change answers 201 Created.
		send(put("/cn/passwords/edit"), login("pass1234"), "pass1234", "new5678").andExpect(status().isCreated());

		// The old password is now refused at form login.
		mvc.perform(post("/login").param("userId", USER).param("password", "pass1234").with(csrf()))
				.andExpect(redirectedUrl("/login/init?error"));
		// The new password reaches the top page with PSYS020, the screen LoginTest expects for a
		// password under 90 days old.
		mvc.perform(get("/top").session(login("new5678"))).andExpect(content().string(containsString("PSYS020")));
		// 新パスワードは履歴に残り、再利用できない
		send(put("/cn/passwords/edit"), login("new5678"), "new5678", "pass1234").andExpect(status().isCreated());
		// pass1234 was accepted as the new password just above, and now switching back to new5678
		// gives 400.
		send(put("/cn/passwords/edit"), login("pass1234"), "pass1234", "new5678").andExpect(status().isBadRequest());
	}
}
