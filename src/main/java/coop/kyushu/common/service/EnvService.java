/*
 * Exposes the APP_LIST_LIMIT_WARN and APP_LIST_LIMIT_STOP settings as BigDecimal values in a new
 * EnvEntity.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.EnvEntity;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 環境設定値サービスクラス
 */
@Service
public class EnvService {

	@Value("${APP_LIST_LIMIT_WARN}")
	private String listWarningLimit;

	@Value("${APP_LIST_LIMIT_STOP}")
	private String listStopLimit;

	/**
	 * 環境変数の値を取得する
	 * @return EnvEntity 環境変数情報
	 */
	public EnvEntity getEnvParams() {
		EnvEntity env = new EnvEntity();

		// The settings are parsed on every call, so a non-numeric value throws
		// NumberFormatException here, not at startup.
		env.setListWarningLimit(new BigDecimal(listWarningLimit));
		env.setListStopLimit(new BigDecimal(listStopLimit));

		return env;
	}
}
