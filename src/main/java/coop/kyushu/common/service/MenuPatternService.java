/*
 * Looks up the menu pattern rows for the logged-in staff member, taking the menu pattern code from
 * the TantoshaEntity held in the session.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.MenuPatternEntity;
import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.mapper.MskmemptmMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * メニュー情報サービスクラス
 */
@Service
public class MenuPatternService {

	@Autowired
	private MskmemptmMapper menuPatternMapper;

	/**
	 * メニューパターン情報の取得
	 * @param session HttpSession
	 * @return メニューパターンEntity
	 */
	public List<MenuPatternEntity> getMenuPatternInfo(HttpSession session) {
		// Requires that login has stored a TantoshaEntity under its class name; if the attribute
		// is absent, the next line throws NullPointerException.
		TantoshaEntity tantosha = (TantoshaEntity) session.getAttribute(TantoshaEntity.class.getName());
		Map<String, Object> params = new HashMap<>();
		params.put("menuPtnCd", tantosha.getMenuPtnCd());
		return menuPatternMapper.getMenuPatternInfo(params);
	}
}
