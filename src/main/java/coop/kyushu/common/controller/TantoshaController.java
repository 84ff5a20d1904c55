/*
 * Exposes POST /common/tantoshaInfo, which hands the caller's HttpSession to TantoshaService and
 * returns the TantoshaEntity it produces. Because the session check aspect runs first, this is
 * reached only when the session holds a user with a non-null code.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.service.TantoshaService;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 担当者Controllerクラス。
 *
 */
@RestController
@RequestMapping("common")
public class TantoshaController {

	/** サービス */
	@Autowired
    TantoshaService service;

    /**
     * 担当者情報の取得を行う。
     *
     * @param session セッション情報
     * @return 担当者
     */
    @RequestMapping(value = "/tantoshaInfo", method = RequestMethod.POST)
	public TantoshaEntity getTantoshaInfo(HttpSession session) {
        // The service receives the whole session and decides which attributes it uses.
        return service.getTantoshaInfo(session);
    }
}
