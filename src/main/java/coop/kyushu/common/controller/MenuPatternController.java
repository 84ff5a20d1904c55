/*
 * Exposes POST /common/menuPatternInfo, which hands the caller's HttpSession to MenuPatternService
 * and returns the list of MenuPatternEntity entries it builds. The session check aspect runs
 * first, so the session reaching the service holds a user with a non-null code.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.MenuPatternEntity;
import coop.kyushu.common.service.MenuPatternService;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * メニューパターンControllerクラス。
 *
 */
@RestController
@RequestMapping("common")
public class MenuPatternController {

	/** サービス */
	@Autowired
    MenuPatternService service;

    /**
     * メニューパターン情報の取得を行う。
     *
     * @param session セッション情報
     * @return メニューパターン情報
     */
    @RequestMapping(value = "/menuPatternInfo", method = RequestMethod.POST)
	public List<MenuPatternEntity> getMenuPatternInfo(HttpSession session) {
        // The whole session is passed, so the service decides which attributes it reads.
        return service.getMenuPatternInfo(session);
    }
}
