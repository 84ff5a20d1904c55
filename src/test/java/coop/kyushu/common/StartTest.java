/*
 * Tests behaviour seen without a normal login: the public screens, the rule that REST calls need a
 * user in the session, and how CSRF failures are answered for JSON calls and for the login form.
 */
package coop.kyushu.common;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import coop.kyushu.common.entity.TantoshaEntity;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * 起動・画面・セッションチェック・CSRFのテスト
 */
class StartTest extends WebTestBase {

	@Test
	void screens() throws Exception {
		mvc.perform(get("/login/init")).andExpect(status().isOk())
				.andExpect(content().string(containsString("業務管理システム")))
				.andExpect(content().string(containsString("<p>本日のお知らせ</p>")))
				.andExpect(content().string(containsString("name=\"password\"")));
		// The root page answers with a link to /login/init.
		mvc.perform(get("/")).andExpect(status().isOk()).andExpect(content().string(containsString("/login/init")));
		// /top without a session user redirects to the login page.
		mvc.perform(get("/top")).andExpect(redirectedUrl("/login/init"));
	}

	@Test
	void restCallNeedsLoggedInUser() throws Exception {
		// A valid token with no session user gets 403 and CMS0039E, the id ApiTest reads as the
		// session timeout text.
		mvc.perform(post("/common/envParams").with(csrf()))
				.andExpect(status().isForbidden()).andExpect(jsonPath("$[0].msgId").value("CMS0039E"));

		// A new session holding a TantoshaEntity with only tansCd set is enough to pass; no login
		// is done.
		TantoshaEntity user = new TantoshaEntity();
		user.setTansCd(USER);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(TantoshaEntity.class.getName(), user);
		mvc.perform(post("/common/envParams").session(session).with(csrf())).andExpect(status().isOk())
				.andExpect(jsonPath("$.listWarningLimit").value(1000)).andExpect(jsonPath("$.listStopLimit").value(5000));
	}

	@Test
	void csrfErrors() throws Exception {
		// No token at all gives the same CMS0039E as a missing user, while a wrong token below
		// gives CMS0038E.
		mvc.perform(post("/common/envParams").contentType(MediaType.APPLICATION_JSON).content("{}"))
				.andExpect(status().isForbidden()).andExpect(jsonPath("$[0].msgId").value("CMS0039E"));
		mvc.perform(post("/common/envParams").contentType(MediaType.APPLICATION_JSON).with(csrf().useInvalidToken()))
				.andExpect(status().isForbidden()).andExpect(jsonPath("$[0].msgId").value("CMS0038E"));

		// A form post with a bad token is redirected to /systemError instead of getting a JSON
		// answer.
		mvc.perform(post("/login").param("userId", USER).param("password", "x").with(csrf().useInvalidToken()))
				.andExpect(redirectedUrl("/systemError"));
		// That page is served by the view controller registered in CommonApplication.
		mvc.perform(get("/systemError")).andExpect(status().isOk())
				.andExpect(content().string(containsString("システムエラーが発生しました。")));
	}
}
