/*
 * Exposes POST /common/envParams, which returns the EnvEntity built by EnvService without reading
 * anything from the request.
 */
package coop.kyushu.common.controller;

import coop.kyushu.common.entity.EnvEntity;
import coop.kyushu.common.service.EnvService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 環境Controllerクラス。
 *
 */
@RestController
@RequestMapping("common")
public class EnvController {

	/** サービス */
	@Autowired
    EnvService service;

    /**
     * 環境の取得を行う。
     *
     * @return 環境
     */
    @RequestMapping(value = "/envParams", method = RequestMethod.POST)
	public EnvEntity getEnvParams() {
        // No request data is read, so every caller gets whatever the service returns.
        return service.getEnvParams();
    }
}
