/*
 * Returns the staff entity stored in the session under the TantoshaEntity class name, or null when
 * login has not stored one.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.TantoshaEntity;

import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Service;

/**
 * 担当者情報サービスクラス
 */
@Service
public class TantoshaService {

	/**
	 * 担当者情報の取得
	 * @param session HttpSession
	 * @return 担当者Entity
	 */
	public TantoshaEntity getTantoshaInfo(HttpSession session) {
		return (TantoshaEntity) session.getAttribute(TantoshaEntity.class.getName());
	}
}
