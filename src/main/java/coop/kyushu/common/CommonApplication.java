/*
 * Starts the Spring Boot application and scans coop.kyushu.common.mapper for MyBatis mappers. It
 * wires the web layer. LogFilter is registered on every URL ahead of all other filters. The
 * security chain lets every URL through, so Spring Security mainly enforces its default CSRF
 * check, and denials go to GlobalAccessDeniedHandler. /systemError is mapped straight to its view.
 */
package coop.kyushu.common;

import coop.kyushu.common.filter.LogFilter;
import coop.kyushu.common.handler.GlobalAccessDeniedHandler;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.core.Ordered;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 共通モジュールのアプリケーションクラス
 *
 */
@SpringBootApplication
@MapperScan("coop.kyushu.common.mapper")
public class CommonApplication implements WebMvcConfigurer {

	/**
	 * アプリケーションを起動する。
	 *
	 * @param args 起動引数
	 */
	public static void main(String[] args) {
		SpringApplication.run(CommonApplication.class, args);
	}

	/**
	 * 全リクエストにログ出力用フィルタを登録する。
	 *
	 * @return フィルタ登録情報
	 */
	@Bean
	public FilterRegistrationBean<LogFilter> logFilter() {
		FilterRegistrationBean<LogFilter> bean = new FilterRegistrationBean<>(new LogFilter());
		bean.addUrlPatterns("/*");
		// HIGHEST_PRECEDENCE places LogFilter ahead of every other registered filter, the Spring
		// Security chain included, so it also sees requests that security rejects.
		bean.setOrder(Ordered.HIGHEST_PRECEDENCE);
		return bean;
	}

	/**
	 * スプリングセキュリティの設定（CSRF有効、認可はSecurityAspectとLoginControllerが行う）
	 *
	 * @param http HttpSecurity
	 * @return セキュリティフィルタチェーン
	 * @throws Exception 設定失敗
	 */
	@Bean
	public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
		// No URL needs authentication at filter level. CSRF is not disabled, so a missing or wrong
		// token on a POST still ends in the access denied handler, as StartTest checks.
		http.authorizeRequests().anyRequest().permitAll()
			.and().exceptionHandling().accessDeniedHandler(new GlobalAccessDeniedHandler());
		return http.build();
	}

	/**
	 * システムエラー画面を登録する。
	 */
	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		// /systemError renders the systemError template with no controller. StartTest reaches it
		// after a login post with a bad CSRF token.
		registry.addViewController("/systemError").setViewName("systemError");
	}
}
